/*
 * Part of the stand-in for the service's server (see StandInServer): the shift manager — an employee's
 * stores and staff record, the QR switch, the last commute and commute check-in/out (by GPS within 200 m
 * of the store, by the store's number code of the day, or by QR), and an employer's store info,
 * registration and change.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply
import java.util.Date
import kotlin.math.cos
import kotlin.math.sqrt

internal class ManagerEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/albamgr/"

    /**
     * The app sends the member's id SEED-encrypted (puserid, cuserid); this build's cipher has no key,
     * so the value arrives empty. An empty id then stands for the one member of that kind signed in
     * here, as the service would read it from the cipher.
     */
    private fun who(id: String, type: String): String =
        id.ifEmpty { d.members.filter { it.type == type && it.userid in d.signedIn }.singleOrNull()?.userid ?: "" }

    private fun staffOf(staffno: String, puserid: String) =
        d.staff.firstOrNull { it.staffno.toString() == staffno && it.puserid == who(puserid, "P") && d.actor(who(puserid, "P")) != null }

    private fun fail(text: String, code: Int = -1) = Reply(obj("resultcode" to code, "resulttext" to text))

    private fun meters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = (lon2 - lon1) * 111_320 * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = (lat2 - lat1) * 110_570
        return sqrt(x * x + y * y)
    }

    fun register(s: StandInServer) {
        s.route(base + "StaffStoreListDataLoader.asp") { r ->
            val puserid = who(r["puserid"], "P")
            if (d.actor(puserid) == null) return@route fail("로그인이 필요합니다.")
            Reply(obj("resultcode" to 1, "resulttext" to "", "list" to d.staff.filter { it.puserid == puserid }.mapNotNull { st ->
                d.stores.firstOrNull { it.storecd == st.storecd && !it.deleted }?.let { store ->
                    obj("storecd" to store.storecd, "storenm" to store.name, "staffno" to st.staffno, "workstime" to st.workstime, "worketime" to st.worketime)
                }
            }))
        }
        s.route(base + "StaffInfoDataLoader.asp") { r ->
            val st = d.staff.firstOrNull { it.staffno.toString() == r["staffno"] } ?: return@route fail("없는 직원입니다.")
            val m = d.actor(who(r["userid"], r["usertype"].ifEmpty { "P" })) ?: return@route fail("로그인이 필요합니다.")
            val store = d.stores.first { it.storecd == st.storecd }
            if (m.userid != st.puserid && m.userid != store.owner) return@route fail("볼 수 없는 직원입니다.", -2)
            // Several fields are fixed in this stub instead of kept per staff member: eventyn and
            // holidaybenefit are always "N" and status is always "Y". The staff record's
            // registration and update dates are copied from the store's own.
            Reply(obj("resultcode" to 1, "resulttext" to "", "staffno" to st.staffno, "puserid" to st.puserid, "cuserid" to store.owner,
                "storecd" to store.storecd, "storenm" to store.name, "storeaddr" to store.addr, "storelaty" to store.lat.toString(),
                "storelngx" to store.lng.toString(), "qruseyn" to st.qruse, "qrvalidterm" to store.qrvalidterm, "recordtype" to store.recordtype,
                "alarmyn" to store.alarmyn, "crewstoreyn" to store.crewstoreyn, "delyn" to if (store.deleted) "Y" else "N", "eventyn" to "N",
                "holidaybenefit" to "N", "pay" to st.pay, "paytype" to st.paytype, "status" to "Y", "workstime" to st.workstime,
                "worketime" to st.worketime, "regdt_staff" to store.regdt, "regdt_store" to store.regdt, "upddt_staff" to store.upddt,
                "upddt_store" to store.upddt))
        }
        s.route(base + "StaffQrUseModProc.asp") { r ->
            val st = staffOf(r["staffno"], r["puserid"]) ?: return@route fail("없는 직원입니다.")
            if (r["qruseyn"] != "Y" && r["qruseyn"] != "N") return@route fail("Y 또는 N만 설정할 수 있습니다.", -2)
            st.qruse = r["qruseyn"]
            Reply(obj("resultcode" to 1, "resulttext" to ""))
        }
        s.route(base + "CommuteLastInfoDataLoader.asp") { r ->
            val st = staffOf(r["staffno"], r["puserid"]) ?: return@route fail("없는 직원입니다.")
            val mine = d.commutes.filter { it.staffno == st.staffno }
            Reply(obj("resultcode" to 1, "resulttext" to "",
                "icmtdt" to mine.lastOrNull { it.inOut == "I" }?.let { d.stamp(it.at, "yyyy.MM.dd HH:mm") },
                "ocmtdt" to mine.lastOrNull { it.inOut == "O" }?.let { d.stamp(it.at, "yyyy.MM.dd HH:mm") }))
        }
        s.route(base + "CommuteRegProc.asp") { r ->
            val st = staffOf(r["staffno"], r["puserid"]) ?: return@route fail("없는 직원입니다.")
            val store = d.stores.first { it.storecd == st.storecd }
            // the app sends the commute moment as yyyyMMddkkmm; the day is its first eight digits
            val day = r["cmtyyyymmdd"].take(8).ifEmpty { d.today() }
            val inOut = if (r["cmtcd"] == "2" || r["cmtcd"].equals("O", true)) "O" else "I"
            when (r["cmtchktype"].uppercase()) {
                "NUM", "PIN", "PINCODE" -> if (r["pincode"] != d.pinCode(store.storecd, day)) return@route fail("출퇴근 번호가 맞지 않습니다.", -3)
                // the app checks the scanned code (store and issue time) itself and sends the kind only
                "QR", "QRCODE" -> if (st.qruse != "Y" && store.recordtype != "STRONG") return@route fail("QR 코드로 출퇴근하지 않는 매장입니다.", -3)
                else -> {
                    val lat = r["cmtlaty"].toDoubleOrNull()
                    val lng = r["cmtlngx"].toDoubleOrNull()
                    if (lat == null || lng == null || meters(lat, lng, store.lat, store.lng) > 200) return@route fail("매장 근처에서만 출퇴근할 수 있습니다.", -4)
                }
            }
            val today = d.commutes.filter { it.staffno == st.staffno && it.day == day }
            if (inOut == "I" && today.any { it.inOut == "I" }) return@route fail("이미 출근했습니다.", -5)
            if (inOut == "O" && today.none { it.inOut == "I" }) return@route fail("출근 기록이 없습니다.", -5)
            if (inOut == "O" && today.any { it.inOut == "O" }) return@route fail("이미 퇴근했습니다.", -5)
            val c = ServiceData.Commute(d.nextCommuteIdx(), st.staffno, inOut, day, Date())
            d.commutes.add(c)
            d.notify(store.owner, "ALBAMANAGER", store.name, "${d.member(st.puserid)?.name ?: st.puserid}님이 ${if (inOut == "I") "출근" else "퇴근"}했습니다.", "/albamgr/Main.asp")
            // pushresult is always "Y" and token is always empty here, whatever the notify call
            // did, so the app never sees a failed push from this stub.
            Reply(obj("resultcode" to 1, "resulttext" to "", "cmtidx" to c.idx, "pushresult" to "Y", "token" to ""))
        }
        s.route(base + "StoreInfoDataLoader.asp") { r ->
            val store = d.stores.firstOrNull { it.storecd.toString() == r["storecd"] && !it.deleted } ?: return@route fail("없는 매장입니다.")
            val cuserid = who(r["cuserid"], "C")
            if (store.owner != cuserid || d.actor(cuserid) == null) return@route fail("볼 수 없는 매장입니다.", -2)
            Reply(obj("resultcode" to 1, "resulttext" to "", "storecd" to store.storecd, "storenm" to store.name, "storeaddr" to store.addr,
                "storelaty" to store.lat.toString(), "storelngx" to store.lng.toString(), "qrvalidterm" to store.qrvalidterm,
                "cuserid" to store.owner, "delyn" to "N", "regdt" to store.regdt, "upddt" to store.upddt,
                "recordtype" to store.recordtype, "crewstoreyn" to store.crewstoreyn, "alarmyn" to store.alarmyn))
        }
        s.route(base + "StoreRegProc.asp") { r -> saveStore(r, null) }
        s.route(base + "StoreModProc.asp") { r -> saveStore(r, r["storecd"]) }
    }

    private fun saveStore(r: StandInServer.Request, storecd: String?): Reply {
        val m = d.actor(who(r["cuserid"], "C"))
        if (m == null || m.type != "C") return fail("기업회원 로그인이 필요합니다.")
        val lat = r["storelaty"].toDoubleOrNull()
        val lng = r["storelngx"].toDoubleOrNull()
        if (r["storenm"].isBlank() || r["storeaddr"].isBlank() || lat == null || lng == null) return fail("매장 이름, 주소와 위치를 입력해 주세요.", -2)
        val store = if (storecd == null) ServiceData.Store(d.nextStoreCd(), r["storenm"], r["storeaddr"], lat, lng, m.userid).also { d.stores.add(it) }
        else d.stores.firstOrNull { it.storecd.toString() == storecd && it.owner == m.userid && !it.deleted } ?: return fail("없는 매장입니다.", -3)
        store.name = r["storenm"]; store.addr = r["storeaddr"]; store.lat = lat; store.lng = lng
        r["qrvalidterm"].toIntOrNull()?.let { store.qrvalidterm = it }
        if (r["recordtype"].isNotEmpty()) store.recordtype = r["recordtype"]
        if (r["alarmyn"].isNotEmpty()) store.alarmyn = r["alarmyn"]
        store.upddt = d.stamp(Date(), "yyyy-MM-dd")
        return Reply(obj("resultcode" to 1, "resulttext" to "", "storecd" to store.storecd))
    }
}
