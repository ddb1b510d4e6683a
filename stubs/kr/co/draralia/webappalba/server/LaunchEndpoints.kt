/*
 * Part of the stand-in for the service's server (see StandInServer): what the launcher asks before the
 * main screen — service check, forced and optional upgrade, code and menu versions, the code lists,
 * the drawer and job menus, the CID cookie, device token registration, splash images (and their
 * pictures), promotion — and the code pickers' lists and the tracking collectors.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal class LaunchEndpoints(private val d: ServiceData) {

    fun register(s: StandInServer) {
        s.route("/common/ServiceCheck.asp") {
            if (d.underMaintenance) Reply(obj("result" to "N", "errMsg" to d.maintenanceMessage))
            else Reply(obj("result" to "Y", "errMsg" to ""))
        }
        s.route("/alba/init/appCheck.asp") { r ->
            val old = compareVersions(r["code"], d.minimumVersion) < 0
            Reply(obj("flag" to if (old) "Y" else "N",
                "msg" to if (old) "앱 버전 ${r["code"]}은(는) 더 이상 지원되지 않습니다. ${d.latestVersionName}(으)로 업데이트해 주세요." else ""))
        }
        s.route("/alba/init/verCheck.asp") { r ->
            val newer = d.latestBuild > (r["ver"].toIntOrNull() ?: 0)
            Reply(obj(
                "flag" to if (newer) "Y" else "N",
                "msg" to d.latestVersionName,
                "RightDrawer_v13" to d.versionOf(rightDrawer()),
                "leftdrawer_v13" to d.versionOf(leftDrawer()),
                "LastJobMenuList_v4" to d.versionOf(jobMenuList()),
                "NativeJobDetail" to "ALL", "NativeBizHome" to "ALL", "NativeLogin" to d.nativeLogin, "MbizLogin" to "Y",
                "NativeSearchBar" to "Y", "useTracking" to "Y", "SplashTime" to "2", "albaRoad" to "Y",
                "ChatBotJobUseYN" to d.chatBotJobUse
            ))
        }
        s.route("/alba/app_2.0/common/CodeVersionDataloader_V2.asp") {
            Reply(obj(
                "paycode" to d.versionOf(payCode()),
                "integrationcode" to d.versionOf(integrationCode()),
                "integrationoptioncode" to d.versionOf(integrationOptionCode()),
                "subwaycolorcode" to d.versionOf(subwayColorCode())
            ))
        }
        s.route("/js/app/PayCodeApp.asp") { Reply(payCode()) }
        s.route("/js/app/IntegrationCodeApp.asp") { Reply(integrationCode()) }
        s.route("/js/app/IntegrationoptionCodeApp.asp") { Reply(integrationOptionCode()) }
        s.route("/js/app/SubwayColorCodeApp.asp") { Reply(subwayColorCode()) }
        s.route("/alba/app_2.0/aside/LeftDrawerJson_v13.asp") { Reply(leftDrawer()) }
        s.route("/alba/app_2.0/aside/RightDrawerJson_v13.asp") { Reply(rightDrawer()) }
        s.route("/alba/app_2.0/aside/JobMenuListJson_v4.asp") { Reply(jobMenuList()) }

        s.route("/SetCID.asp") { r ->
            val cid = r.header("CID").ifEmpty { r["cid"] }
            if (cid.isEmpty()) Reply(obj("result" to "N", "errMsg" to "CID is missing"))
            else Reply(obj("result" to "Y", "errMsg" to ""), setCookies = listOf("CID=$cid; Path=/"))
        }
        s.route("/alba/app_2.0/mypage/Device/MngDeviceInfoInsert.asp") { r ->
            val token = r["token"]
            val deviceid = r["deviceid"]
            if (token.isEmpty() || deviceid.isEmpty()) {
                Reply(obj("result" to "false", "token" to "", "errorMsg" to "token and deviceid are required"))
            } else {
                val device = d.devices.getOrPut(deviceid) { ServiceData.Device(deviceid, token, r["cid"]) }
                device.token = token
                device.cid = r["cid"].ifEmpty { device.cid }
                if (r["use_stat"].isNotEmpty()) device.useStat = r["use_stat"]
                Reply(obj("result" to "true", "token" to device.token, "errorMsg" to ""))
            }
        }
        s.route("/alba/app_2.0/mypage/Device/MngDeviceInfoTokenChange.asp") { r ->
            val device = d.deviceByToken(r["prev_token"]) ?: d.devices[r["deviceid"]]
            if (device == null || r["token"].isEmpty()) {
                Reply(obj("result" to "false", "token" to "", "errorMsg" to "no device for that token"))
            } else {
                device.token = r["token"]
                Reply(obj("result" to "true", "token" to device.token, "errorMsg" to ""))
            }
        }
        s.route("/js/app/SplashImageAosJson.asp") { r ->
            // One splash per member type; each runs from today for a week, its image served here.
            // Only Android ("AOS", as the app names it) is served.
            val list = if (r["os"].isEmpty() || r["os"].equals("AOS", true) || r["os"].equals("android", true)) {
                splashColors.entries.mapIndexed { i, (t, color) ->
                    t to listOf(obj("IDX" to (i + 1).toString(), "TARGET" to t, "STARTDT" to d.dayStamp(0, "yyyy-MM-dd 00:00:00"),
                        "ENDDT" to d.dayStamp(7, "yyyy-MM-dd 23:59:59"),
                        "UPDDT" to d.today(), "BGCODE" to color, "AOSURL" to "http://${r.header("Host")}/img/splash/$t.png"))
                }
            } else emptyList()
            Reply(Json.of(list.toMap()))
        }
        splashColors.forEach { (t, color) ->
            s.route("/img/splash/$t.png") { Reply(obj(), body = solidPng(color), contentType = "image/png") }
        }
        s.route("/alba/app_2.0/PromotionDataLoader.asp") { r ->
            // A promotion for the open postings' count, shown to personal members and visitors only.
            val open = d.jobs.count { it.state == "OPEN" }
            if (r["usertype"].isNotEmpty() && r["usertype"] != "P") Reply(obj("idx" to ""))
            else Reply(obj("idx" to "P$open", "url" to "/event/Promotion.asp?count=$open", "modalurl" to "/event/PromotionModal.asp?count=$open",
                "murl" to "", "linkurl" to "/job/JobList.asp", "target" to "NEW_WINDOW", "type" to "F", "category" to "JOB"))
        }
        s.route("/alba/app_2.0/event/EventFirstStartLogDataLoader.asp") { r ->
            val first = d.firstStarts.add(r["registid"].ifEmpty { r["devicenm"] })
            Reply(obj("result" to if (first) 1 else 0))
        }

        // ---- code pickers --------------------------------------------------------------------------
        s.route("/alba/app_2.0/rsc/code/JkCodeJson.asp") { r ->
            val groups = d.jobKinds.groupBy { it.group }.filterKeys { r["cd"].isEmpty() || it == r["cd"] }
            Reply(obj("RESULT" to true, "COUNT" to groups.size, "STEP" to 1, "GROUPCD" to r["cd"],
                "GROUPNM" to (groups[r["cd"]]?.first()?.groupNm ?: ""),
                "ITEMS" to groups.entries.mapIndexed { i, (cd, kinds) ->
                    obj("CD" to cd, "NM" to kinds.first().groupNm, "SORT" to i + 1, "COUNT" to kinds.size,
                        "SUBITEMS" to kinds.mapIndexed { j, k -> obj("STEP" to 2, "SUBCD" to k.cd, "SUBNM" to k.nm, "SORT" to j + 1) })
                }))
        }
        s.route("/alba/app_2.0/rsc/code/AreaCodeJson.asp") { r ->
            val parent = d.areas.firstOrNull { it.cd == r["cd"] }
            // Step 3 asks for a district's towns: this service keeps none, so only the whole district ("전체").
            val towns = r["step"] == "3"
            val items = if (towns) listOfNotNull(parent?.let { ServiceData.Code(it.cd, "전체") }) else d.areas.filter { it.group == r["cd"] }
            val sido = if (towns) d.areas.firstOrNull { it.cd == parent?.group } else parent
            Reply(obj("RESULT" to (r["cd"].isEmpty() || parent != null), "COUNT" to items.size,
                "STEP" to if (towns) 3 else if (r["cd"].isEmpty()) 1 else 2,
                "GROUPSIDOCD" to (sido?.cd ?: ""), "GROUPSIDONM" to (sido?.nm ?: ""),
                "GROUPGUCD" to (if (towns) parent?.cd ?: "" else ""), "GROUPGUNM" to (if (towns) parent?.nm ?: "" else ""),
                "ITEMS" to items.mapIndexed { i, a -> obj("CD" to a.cd, "NM" to a.nm, "SORT" to i + 1) }))
        }
        s.route("/alba/app_2.0/rsc/code/SubwayCodeJson.asp") { r ->
            // Without a code: the lines; with a line's name: its stations.
            val items = if (r["cd"].isEmpty()) d.subwayLines.keys.map { it to it }
            else d.stations.filter { it.group == r["cd"] }.map { it.cd to it.nm }
            Reply(obj("RESULT" to true, "COUNT" to items.size, "STEP" to if (r["cd"].isEmpty()) 1 else 2,
                "GROUPLINECD" to r["cd"], "GROUPLINENM" to r["cd"],
                "ITEMS" to items.mapIndexed { i, (cd, nm) -> obj("CD" to cd, "NM" to nm, "SORT" to i + 1) }))
        }
        s.route("/alba/app_2.0/rsc/code/UnivCodeJson.asp") { r ->
            val items = d.univs.filter { r["cd"].isEmpty() || it.group == r["cd"] }
            Reply(obj("RESULT" to true, "COUNT" to items.size, "STEP" to 1, "GROUPCD" to r["cd"],
                "ITEMS" to items.mapIndexed { i, u -> obj("CD" to u.cd, "NM" to u.nm, "SORT" to i + 1) }))
        }

        // ---- tracking collectors: they count what they are sent ------------------------------------
        s.route("/Collect") { r -> d.tracked.add("collect:" + r["pageurl"]); Reply(obj("kind" to r["logtype"].ifEmpty { "collect" })) }
        s.route("/Impression") { r -> d.tracked.add("impression:" + r["ads"]); Reply(obj("kind" to r["logtype"].ifEmpty { "impression" })) }
    }

    /** The splash of each member type (T1 all, T2 visitors, T3 personal, T4 company members): its colour. */
    private val splashColors = linkedMapOf("T1" to "#FFED46", "T2" to "#FFFFFF", "T3" to "#E3F0FF", "T4" to "#E6F5E6")

    // ---- the lists whose versions the launcher compares -------------------------------------------

    private fun payCode() = obj(
        "PAY1" to d.payCodes.map { p -> obj("PAYCD" to p.cd, "PAYNM" to p.nm, "SECTIONCD" to "", "SECTIONNM" to "",
            "MINPAY" to d.minimumPay[p.cd].toString(), "MAXPAY" to "") },
        // Three ranges per pay unit, each starting at a multiple of that unit's legal minimum.
        "PAY2" to d.payCodes.flatMap { p ->
            val min = d.minimumPay[p.cd] ?: 0
            listOf(1.0 to 1.2, 1.2 to 1.5, 1.5 to 0.0).mapIndexed { i, (lo, hi) ->
                val from = (min * lo).toInt()
                val to = if (hi == 0.0) 0 else (min * hi).toInt()
                obj("PAYCD" to p.cd, "PAYNM" to p.nm, "SECTIONCD" to "${p.cd}${i + 1}",
                    "SECTIONNM" to if (to == 0) "${from}원 이상" else "${from}~${to}원",
                    "MINPAY" to from.toString(), "MAXPAY" to if (to == 0) "" else to.toString())
            }
        })

    private fun integrationCode() = Json.of(d.conditionCodes.mapValues { (_, codes) -> codes.map { obj("CD" to it.cd, "NM" to it.nm) } })

    private fun integrationOptionCode() = obj(
        "GRCD" to d.optionGroups.map { obj("GRCD" to it.cd, "GRNM" to it.nm) },
        "OPCD" to d.options.map { obj("GRCD" to it.group, "GRNM" to it.groupNm, "OPCD" to it.cd, "OPNM" to it.nm) })

    private fun subwayColorCode() = obj("SubwayColor" to d.subwayLines.map { (line, color) -> mapOf(line to color) })

    private fun menuLink(kind: ServiceData.Code) = "/job/JobList.asp?sch_jobkindmulti=${kind.cd}"

    private fun leftDrawer() = obj(
        "DEFAULT" to obj(
            "PERSON" to listOf(item("DEFAULT", "스크랩", "SCRAP", "/person/ScrapList.asp"),
                item("DEFAULT", "지원현황", "APPLICATION", "/person/ApplicationList.asp")),
            "COMPANY" to listOf(item("DEFAULT", "공고관리", "JOBMGR", "/biz/JobList.asp")),
            "NOMEMBER" to listOf(item("DEFAULT", "로그인", "LOGIN", "/login/Login.asp", "LOGIN")),
            "BRAND" to listOf<Any>(), "RESET" to listOf<Any>()),
        "LEFTDRAWER" to obj(
            "DEPTH1" to (d.jobKinds.map { it.groupNm }.distinct() + "동네알바").map { obj("MENUNM" to it, "ICONIMGON" to "", "USETYPE" to "A") },
            "DEPTH2" to d.jobKinds.map { k ->
                obj("MENUPARENT" to k.groupNm, "MENULABELNM" to k.nm, "MENUDEPTH" to 2, "MENUNM" to k.nm, "MENUCD" to "JK${k.cd}",
                    "MENULINK" to menuLink(k), "ACTION" to "NEW_WINDOW", "NEWYN" to "N", "USETYPE" to "A", "CODE" to k.cd,
                    "ICON" to "", "USEYN" to "Y")
            } + obj("MENUPARENT" to "동네알바", "MENULABELNM" to "동네알바맵", "MENUDEPTH" to 2, "MENUNM" to "동네알바맵", "MENUCD" to "MAP",
                // the job map (MapEndpoints): the open postings around the member
                "MENULINK" to "/job/LocationBasedJobList.asp?Native=All&menucd=MAP", "ACTION" to "NEW_WINDOW_TITLE_BACK", "NEWYN" to "N",
                "USETYPE" to "A", "CODE" to "", "ICON" to "", "USEYN" to "Y")))

    private fun item(parent: String, nm: String, cd: String, link: String, action: String = "NEW_WINDOW") =
        obj("MENUPARENT" to parent, "MENULABELNM" to nm, "MENUDEPTH" to 1, "MENUNM" to nm, "MENUCD" to cd, "MENULINK" to link,
            "ACTION" to action, "NEWYN" to "N", "USETYPE" to "A", "CODE" to "", "ICON" to "", "USEYN" to "Y")

    private fun rightItem(nm: String, cd: String, link: String, action: String = "NEW_WINDOW_TITLE_BACK") =
        obj("MENUNM" to nm, "MENUCD" to cd, "SUBMENUNM" to "", "MENULINK" to link, "ACTION" to action, "NEWYN" to "N",
            "ICONSRC" to "", "ICONRESORCE" to 0, "COUNT" to "0")

    private fun rightDrawer() = obj(
        "result" to "SUCCESS",
        "NOTLOGIN" to listOf(obj("MENU" to listOf(rightItem("로그인", "LOGIN", "/login/Login.asp", "LOGIN")),
            "MYMENU" to listOf(rightItem("최근 본 알바", "RECENT", "/person/TodayView.asp")))),
        "PERSON" to listOf(obj(
            "MENU" to listOf(rightItem("스크랩", "SCRAP", "/person/ScrapList.asp"), rightItem("채팅", "CHAT", "app://chat/list")),
            "SUBMENU" to listOf(rightItem("지원현황", "APPLICATION", "/person/ApplicationList.asp")),
            "RECOMMANDMENU" to listOf<Any>(),
            "MYMENU" to listOf(rightItem("최근 본 알바", "RECENT", "/person/TodayView.asp")),
            "ETCMENU" to listOf(rightItem("알림센터", "PUSH", "app://push_center")))),
        "COMPANY" to listOf(obj("MENU" to listOf(rightItem("공고관리", "JOBMGR", "/biz/JobList.asp")))),
        "BRAND" to listOf(obj("MENU" to listOf<Any>())))

    private fun jobMenuList() = obj(
        "JOBMENULIST" to d.jobKinds.map { it.group to it.groupNm }.distinct().map { (cd, nm) ->
            jobMenu(nm, "JOB$cd", "/job/JobList.asp?jobgroup=$cd", cd, "Y", "/search/Search.asp?menucd=JOB$cd")
        } + jobMenu("통합검색", "SEARCH", "/search/Search.asp", "", "N", "/search/Search.asp"),
        // the community: its search lands on its own page, the results for the words searched
        "STORYMENULIST" to listOf(jobMenu("동네알바톡", "ALBASTORY", "/story/Main.asp", "", "Y", "/story/Main.asp")))

    private fun jobMenu(nm: String, cd: String, link: String, category: String, native: String, searchUrl: String) =
        obj("MENUNM" to nm, "MENUCD" to cd, "MENULINK" to link, "PRODUCTCD" to "", "PRODUCTNM" to "", "PRODUCTENGNM" to "",
            "CATEGORYCD" to category, "PRODUCTTYPE" to "", "SEARCHNM" to nm, "BUTTONTYPE1" to "", "BUTTONTYPE2" to "",
            "NATIVEYN" to native, "DEFAULTSEARCHNM" to nm, "DEFAULTOPTIONCD" to "", "SEARCHURL" to searchUrl)

    companion object {
        /** Compares dotted versions number by number ("5.10.0" is newer than "5.9.9"); a missing part counts as 0. */
        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}

/** An image of one colour ("#RRGGBB"), portrait unless sized, as PNG. */
internal fun solidPng(color: String, width: Int = 90, height: Int = 160): ByteArray {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    image.setRGB(0, 0, width, height, IntArray(width * height) { color.removePrefix("#").toInt(16) }, 0, width)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
