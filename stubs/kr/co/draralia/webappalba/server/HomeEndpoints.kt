/*
 * Part of the stand-in for the service's server (see StandInServer): the drawers' and home's data —
 * the person home (member, counts), smart-pick postings, banners and notices, a visitor's options,
 * left-drawer favourites — saved search conditions, recommended search words, a posting owner's close,
 * phone/SMS apply records, detail-page activity, and file uploads (to whatever path the page gave).
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply

internal class HomeEndpoints(private val d: ServiceData) {

    private val app = "/alba/app_2.0/"

    fun register(s: StandInServer) {
        s.route(app + "person/MainDataLoader.asp") { r ->
            val m = d.actor(r["userid"])
                ?: return@route Reply(obj("result" to "FAIL", "user" to obj(), "menu_infos" to listOf<Any>(), "layerurl" to ""))
            val applied = d.jobs.count { m.userid in it.appliedBy }
            val chats = d.chatRooms.count { (it.personNo == m.userno || it.companyNo == m.userno) && m.userno !in it.out }
            Reply(obj("result" to "SUCCESS", "layerurl" to d.memberHomeLayer,
                "user" to obj("username" to m.name, "level" to 1 + applied / 5, "profile_image" to "", "main_photo_yn" to "N"),
                "menu_infos" to listOf(
                    obj("id" to "SCRAP", "cnt" to (d.scraps[m.userid]?.size ?: 0), "unit" to "건"),
                    obj("id" to "LIKE", "cnt" to (d.likes[m.userid]?.size ?: 0), "unit" to "건"),
                    obj("id" to "APPLY", "cnt" to applied, "unit" to "건"),
                    obj("id" to "CHAT", "cnt" to chats, "unit" to "건"),
                    obj("id" to "PUSH", "cnt" to d.notices.count { it.userid == m.userid }, "unit" to "건"))))
        }
        s.route(app + "job/SmartPickDataLoader.asp") { r ->
            // Open postings of the job kinds the member scrapped or applied to, not yet scrapped or applied to.
            val m = d.actor(r["userid"])
            val mine = if (m == null) emptyList() else d.jobs.filter { d.scraps[m.userid]?.contains(it.adid) == true || m.userid in it.appliedBy }
            val kinds = mine.map { it.jkcd }.toSet()
            val picks = d.jobs.filter { it.state == "OPEN" && it.jkcd in kinds && it !in mine }
            Reply(obj("result_cnt" to picks.size, "more" to if (picks.size > 5) "Y" else "N", "setting" to if (kinds.isEmpty()) "N" else "Y",
                "result" to picks.take(5).map { j -> obj("adid" to j.adid, "workcomnm" to j.comnm, "title" to j.title, "paycd" to j.paycd,
                    "paycdnm" to d.payName(j.paycd), "pay" to j.pay.toString(), "endday" to j.endday, "scrap" to "N") }))
        }
        s.route(app + "aside/EventListJson.asp") {
            // Every banner runs from today for a week, its period as the app reads it (yyyy-MM-dd).
            val from = d.dayStamp(0, "yyyy-MM-dd")
            val to = d.dayStamp(7, "yyyy-MM-dd")
            // One banner per job group with open postings.
            val groups = d.jobs.filter { it.state == "OPEN" }.mapNotNull { d.jobKind(it.jkcd) }.map { it.group to it.groupNm }.distinct()
            val banners = groups.map { (cd, nm) ->
                obj("IMGURL" to "", "URL" to "/job/JobList.asp?sch_jobkindmulti=$cd", "SDT" to from,
                    "EDT" to to, "APP" to "Y", "APPTITLE" to nm, "IMGALT" to "$nm 알바",
                    "BGCOLOR" to "#FFFFFF", "ADID" to "", "DISPLAYTYPE" to "B")
            }
            // The person home's top banner: the reward screen (attendance check), which the app opens natively.
            val reward = obj("IMGURL" to "", "URL" to "/reward/adpopcorn", "SDT" to from, "EDT" to to,
                "APP" to "NATIVE", "APPTITLE" to "출석체크", "IMGALT" to "출석체크 이벤트", "BGCOLOR" to "#FFFFFF", "ADID" to "", "DISPLAYTYPE" to "B")
            Reply(obj("EVENT_ANDROID" to banners, "PERSON_HOME_TOP" to listOf(reward), "BIZ_HOME_TOP" to listOf<Any>()))
        }
        s.route(app + "aside/NoticeListDataLoader.asp") {
            Reply(obj("intTotalCount" to d.serviceNotices.size,
                "result" to d.serviceNotices.sortedByDescending { it.idx.toInt() }.map { obj("idx" to it.idx, "title" to it.title, "link" to it.link) }))
        }
        s.route(app + "aside/NoMemberInfoDataLoader.asp") { r ->
            // Visitors keep nothing on the server: their counts are zero and their pid is echoed.
            Reply(obj("result" to if (r["cid"].isEmpty()) "FAIL" else "SUCCESS", "scrapcount" to "0", "pid" to r["pid"], "likecount" to 0,
                "menu_infos" to listOf(obj("id" to "RECENT", "cnt" to 0, "unit" to "건"))))
        }
        s.route("/aside/MenuFavoriteSelDataLoader.asp") { r ->
            if (r["cid"].isEmpty()) Reply(obj("result" to "FAIL", "code" to ""))
            else Reply(obj("result" to "SUCCESS", "code" to (d.favorites[r["cid"]] ?: "")))
        }
        s.route("/aside/MenuFavoriteInsDataLoader.asp") { r ->
            val codes = r["code"].split('|').filter { it.isNotEmpty() }
            val unknown = codes.filter { c -> d.jobKinds.none { it.cd == c } }
            if (r["cid"].isEmpty() || unknown.isNotEmpty()) Reply(obj("result" to "FAIL"))
            else {
                d.favorites[r["cid"]] = codes.joinToString("|")
                Reply(obj("result" to "SUCCESS"))
            }
        }
        s.route(app + "job/CustomSettingCountDataLoader.asp") { r ->
            Reply(obj("customsettingcount" to (d.actor(r["userid"])?.let { d.customSettings[it.userid]?.size } ?: 0)))
        }
        // result 0 is saved (the detail's popup reads it so), -1 refused
        s.route(app + "job/JobDetailCustomJobSettingProc.asp") { r ->
            val m = d.actor(r["userid"]) ?: return@route Reply(obj("result" to -1))
            val setting = r.params.filterKeys { it.startsWith("Sch_", true) || it.startsWith("work") || it == "pushset" }
            if (setting.values.all { it.isEmpty() }) return@route Reply(obj("result" to -1))
            d.customSettings.getOrPut(m.userid) { mutableListOf() }.add(setting)
            Reply(obj("result" to 0))
        }
        s.route(app + "QSearch/GetRecomKeyword.asp") { r ->
            // Job kinds in the same group as the last searched word, then the most searched words.
            val last = r["historykeyword"].split(',', '|').lastOrNull { it.isNotBlank() }?.trim() ?: ""
            val group = d.jobKinds.firstOrNull { it.nm == last || it.groupNm == last }?.group
            val words = (d.jobKinds.filter { it.group == group && it.nm != last }.map { it.nm } +
                d.searchCounts.entries.sortedByDescending { it.value }.map { it.key }).distinct().filter { it != last }.take(10)
            Reply(obj("RESULT" to true, "COUNT" to words.size, "ERRORMSG" to "", "RTYPE" to "recom",
                "list" to words.map { obj("keyword" to it, "rtype" to "recom") }))
        }
        s.route(app + "job/JobReadApplyDataLoader.asp") { r ->
            val job = d.job(r["adid"])
            if (job == null || job.state != "OPEN") Reply(obj("result" to 0, "errorMsg" to "마감되었거나 없는 공고입니다."))
            else {
                d.phoneApplies.getOrPut(job.adid) { mutableListOf() }.add(r["apply_channel"].ifEmpty { "PHONE" } + ":" + r["userid"])
                Reply(obj("result" to 1, "errorMsg" to ""))
            }
        }
        s.route(app + "job/JobMgrCloseProc.asp") { r ->
            val m = d.actor(r["userid"])
            val job = d.job(r["adid"])
            when {
                m == null -> Reply(obj("result" to -1, "errMsg" to "로그인이 필요합니다."))
                job == null || job.ownerNo != m.userno -> Reply(obj("result" to -2, "errMsg" to "마감할 수 없는 공고입니다."))
                job.state != "OPEN" -> Reply(obj("result" to 0, "errMsg" to "이미 마감된 공고입니다."))
                else -> {
                    job.state = "CLOSE"
                    job.endday = d.today()
                    Reply(obj("result" to 1, "errMsg" to ""))
                }
            }
        }
        s.route(app + "job/JobDetailMemberActivityInsProc.asp") { r ->
            if (d.actorByNo(r["userno"]) == null) Reply(obj("result" to "N", "errMsg" to "로그인이 필요합니다."))
            else {
                d.memberActivity.add(r["userno"])
                Reply(obj("result" to "Y", "errMsg" to ""))
            }
        }
        s.fallback = { r ->
            // Uploads go to the path the web page named: any multipart request that carries a file.
            val file = r.params.keys.firstOrNull { it.endsWith(".filename") }
            if (file == null) null
            else {
                val name = r.params[file] ?: ""
                val size = r.params[file.removeSuffix(".filename") + ".size"]?.toIntOrNull() ?: 0
                if (size == 0) Reply(obj("result" to false, "msg" to "빈 파일입니다."))
                else {
                    val idx = d.nextUploadIdx()
                    d.uploads[idx] = name to size
                    Reply(obj("result" to true, "idx" to idx, "filepath" to "/upload/$idx/$name", "filename" to name, "msg" to ""))
                }
            }
        }
    }
}
