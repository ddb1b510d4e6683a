/*
 * Part of the stand-in for the service's server (see StandInServer): the condition pickers' code
 * searches (area, job kind, subway station, university; hoped-for area and job kind with recommendations),
 * the validation of codes that a deep link carries, and coordinates to an address (the nearest kept
 * workplace within 5 km).
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.ServiceData.Code
import kr.co.draralia.webappalba.server.StandInServer.Reply
import kr.co.draralia.webappalba.server.StandInServer.Request
import com.google.gson.JsonObject
import kotlin.math.cos
import kotlin.math.sqrt

internal class CodeEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/rsc/code/"

    private fun sidoOf(a: Code) = if (a.group.isEmpty()) a else d.areas.firstOrNull { it.cd == a.group } ?: a
    private fun groupOf(k: Code) = Code(k.group, k.groupNm)

    private fun areaItem(a: Code, keyword: String): JsonObject {
        val sido = sidoOf(a)
        val gu = if (a.group.isEmpty()) null else a
        return obj("STEP" to if (gu == null) "1" else "2", "keyword" to keyword,
            "ADDRESS" to listOfNotNull(sido.nm, gu?.nm).joinToString(" "), "SIDOCD" to sido.cd, "SIDONM" to sido.nm,
            "GUCD" to (gu?.cd ?: ""), "GUNM" to (gu?.nm ?: ""), "codeType" to "AREA", "dataType" to "search")
    }

    private fun kindItem(k: Code, keyword: String) = obj("STEP" to "2", "keyword" to keyword,
        "JOBKIND" to "${k.groupNm} > ${k.nm}", "JK1CD" to k.group, "JK1NM" to k.groupNm, "JK2CD" to k.cd, "JK2NM" to k.nm,
        "codeType" to "JOBKIND", "dataType" to "search")

    private fun search(r: Request, items: (String) -> List<JsonObject>): Reply {
        val q = r["searchkeyword"].trim()
        if (q.isEmpty()) return Reply(obj("RESULT" to "FAIL", "COUNT" to "0", "ITEMS" to listOf<Any>(), "ERRORMSG" to "검색어를 입력해 주세요."))
        val found = items(q)
        return Reply(obj("RESULT" to "SUCCESS", "COUNT" to found.size.toString(), "ITEMS" to found))
    }

    /** Codes of the postings a member scrapped or applied to; else of all open postings. */
    private fun liked(userid: String): List<ServiceData.Job> {
        val m = d.member(userid)
        val mine = if (m == null) emptyList() else d.jobs.filter { d.scraps[m.userid]?.contains(it.adid) == true || m.userid in it.appliedBy }
        return mine.ifEmpty { d.jobs.filter { it.state == "OPEN" } }
    }

    private fun hope(r: Request, area: Boolean): Reply {
        val q = r["searchkeyword"].trim()
        val search = if (q.isEmpty()) emptyList() else if (area) d.areas.filter { it.nm.contains(q) }.map { areaItem(it, q) }
        else d.jobKinds.filter { it.nm.contains(q) || it.groupNm.contains(q) }.map { kindItem(it, q) }
        val recommend = liked(r["userid"]).let { jobs ->
            if (area) jobs.map { it.areacd }.distinct().mapNotNull { cd -> d.areas.firstOrNull { it.cd == cd } }.map { areaItem(it, "") }
            else jobs.map { it.jkcd }.distinct().mapNotNull { d.jobKind(it) }.map { kindItem(it, "") }
        }.map { it.apply { addProperty("dataType", "recommend") } }
        return Reply(obj("RESULT" to "SUCCESS", "ERRORMSG" to "", "COUNT" to recommend.size.toString(),
            "SEARCH" to obj("COUNT" to search.size.toString(), "ITEMS" to search),
            "AI" to obj("COUNT" to "0", "ITEMS" to listOf<Any>()),
            "RECOMMEND" to obj("COUNT" to recommend.size.toString(), "ITEMS" to recommend)))
    }

    private fun validate(r: Request, find: (String) -> JsonObject?): Reply {
        val codes = r["keywords"].split(',', '|').map { it.trim() }.filter { it.isNotEmpty() }
        val found = codes.mapNotNull(find)
        val ok = codes.isNotEmpty() && found.size == codes.size
        return Reply(obj("COUNT" to found.size, "RESULT" to ok, "ITEMS" to found,
            "ERRORMSG" to if (ok) "SUCCESS" else "없는 코드가 있습니다: " + codes.filter { find(it) == null }.joinToString(",")))
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = (lon2 - lon1) * 111.32 * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = (lat2 - lat1) * 110.57
        return sqrt(x * x + y * y)
    }

    private fun nearest(r: Request): ServiceData.Job? {
        val lat = r["lat"].toDoubleOrNull() ?: return null
        val lng = r["lng"].toDoubleOrNull() ?: return null
        return d.jobs.minByOrNull { distanceKm(lat, lng, it.lat, it.lon) }?.takeIf { distanceKm(lat, lng, it.lat, it.lon) <= 5.0 }
    }

    fun register(s: StandInServer) {
        s.route(base + "AreaCodeAutoComplete.asp") { r -> search(r) { q -> d.areas.filter { it.nm.contains(q) }.map { areaItem(it, q) } } }
        s.route(base + "JkCodeAutoComplete.asp") { r ->
            search(r) { q -> d.jobKinds.filter { it.nm.contains(q) || it.groupNm.contains(q) }.map { kindItem(it, q) } }
        }
        s.route(base + "SubwayCodeAutoComplete.asp") { r ->
            search(r) { q ->
                d.stations.filter { it.nm.contains(q) }.map { st ->
                    obj("STEP" to "2", "keyword" to q, "SUBWAY" to "${st.group} ${st.nm}", "LINECD" to st.group, "LINENM" to st.group,
                        "STATIONCD" to st.cd, "STATIONNM" to st.nm, "codeType" to "SUBWAY", "dataType" to "search")
                }
            }
        }
        s.route(base + "UnivCodeAutoComplete.asp") { r ->
            search(r) { q ->
                d.univs.filter { it.nm.contains(q) }.map { u ->
                    obj("STEP" to "1", "keyword" to q, "UNIVERSITY" to u.nm, "UNIVCD" to u.cd, "UNIVNM" to u.nm,
                        "REGIONCD" to u.group, "REGIONNM" to u.groupNm, "codeType" to "UNIV", "dataType" to "search")
                }
            }
        }
        s.route(base + "HopeAreaCodeAutoComplete.asp") { r -> hope(r, true) }
        s.route(base + "HopeJkCodeAutoComplete.asp") { r -> hope(r, false) }

        s.route(base + "AreaCodeValidation.asp") { r ->
            validate(r) { cd -> d.areas.firstOrNull { it.cd == cd }?.let { a ->
                val sido = sidoOf(a)
                obj("STEP" to if (a.group.isEmpty()) 1 else 2, "SIDOCD" to sido.cd, "SIDONM" to sido.nm,
                    "GUCD" to if (a.group.isEmpty()) "" else a.cd, "GUNM" to if (a.group.isEmpty()) "" else a.nm, "DONGCD" to "", "DONGNM" to "")
            } }
        }
        s.route(base + "JKCodeValidation.asp") { r ->
            validate(r) { cd ->
                d.jobKind(cd)?.let { obj("STEP" to 2, "JK1CD" to it.group, "JK1NM" to it.groupNm, "JK2CD" to it.cd, "JK2NM" to it.nm) }
                    ?: d.jobKinds.firstOrNull { it.group == cd }?.let { obj("STEP" to 1, "JK1CD" to it.group, "JK1NM" to it.groupNm, "JK2CD" to "", "JK2NM" to "") }
            }
        }
        s.route(base + "SubwayCodeValidation.asp") { r ->
            validate(r) { cd -> d.stations.firstOrNull { it.cd == cd }?.let {
                obj("STEP" to 2, "LINECD" to it.group, "LINENM" to it.group, "STATIONCD" to it.cd, "STATIONNM" to it.nm) } }
        }
        s.route(base + "UnivCodeValidation.asp") { r ->
            validate(r) { cd -> d.univs.firstOrNull { it.cd == cd }?.let {
                obj("STEP" to 1, "REGIONCD" to it.group, "REGIONNM" to it.groupNm, "UNIVCD" to it.cd, "UNIVNM" to it.nm) } }
        }

        s.route(base + "CoordToAddr.asp") { r ->
            val job = nearest(r) ?: return@route Reply(obj("RESULT" to false, "SERVICE" to true, "ERRORMSG" to "주소를 찾을 수 없는 위치입니다."))
            val parts = job.addr.split(' ')
            Reply(obj("RESULT" to true, "SERVICE" to true, "ROADREGION_1" to parts.getOrElse(0) { "" }, "ROADREGION_2" to parts.getOrElse(1) { "" },
                "ROADREGION_3" to "", "ROADNAME" to parts.drop(2).joinToString(" "), "FULLROAD" to job.addr,
                "JIBUNREGION_1" to parts.getOrElse(0) { "" }, "JIBUNREGION_2" to parts.getOrElse(1) { "" }, "JIBUNREGION_3" to "",
                "JIBUNREGION_4" to "", "FULLJIBUN" to job.addr, "COORDLOCAL" to job.workgugun,
                "LNG" to r["lng"], "LAT" to r["lat"], "ERRORMSG" to ""))
        }
        s.route(base + "AreaCoordToAddr.asp") { r ->
            val job = nearest(r) ?: return@route Reply(obj("RESULT" to false, "ERRORMSG" to "지역을 찾을 수 없는 위치입니다."))
            val gu = d.areas.first { it.cd == job.areacd }
            val sido = sidoOf(gu)
            Reply(obj("RESULT" to true, "STEP" to "2", "SIDOCD" to sido.cd, "SIDONM" to sido.nm, "GUCD" to gu.cd, "GUNM" to gu.nm,
                "DONGCD" to "", "DONGNM" to "", "LNG" to r["lng"], "LAT" to r["lat"], "ERRORMSG" to ""))
        }
    }
}
