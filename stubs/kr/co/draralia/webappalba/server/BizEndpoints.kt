/*
 * Part of the stand-in for the service's server (see StandInServer): an employer's side and the rest —
 * the employer home (postings by state, its layer and the layer's dismissal, a brand store's home, tracking
 * data), the company summary (applicants, open postings), re-registering a free posting, showing or hiding a
 * workplace's reviews, a member's resume search conditions, the fake-job phone check, and the smart-push
 * card order.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply

internal class BizEndpoints(private val d: ServiceData) {

    private val app = "/alba/app_2.0/"

    fun register(s: StandInServer) {
        s.route(app + "aside/CompanyInfoDataLoader.asp") { r ->
            val m = d.actor(r["userid"])
            if (m == null || m.type != "C") return@route Reply(obj("result" to "FAIL"))
            val mine = d.jobs.filter { it.ownerNo == m.userno }
            val open = mine.filter { it.state == "OPEN" }
            val applicants = mine.flatMap { it.appliedBy }
            Reply(obj("result" to "SUCCESS", "applicantreadcnt" to applicants.distinct().size.toString(),
                "applicantcnt" to applicants.size.toString(), "applicantallcnt" to applicants.size.toString(),
                "scrapcnt" to "0", "customresumelistcount" to "0", "customresumelist" to listOf<Any>(),
                "joballcount" to mine.size.toString(), "ingjoblistcount" to open.size.toString(), "readresumecount" to "0",
                "ingjoblist" to open.map { j -> obj("adid" to j.adid, "link" to "/job/JobDetail.asp?adid=${j.adid}", "workcomnm" to j.comnm,
                    "title" to j.title, "workweekcd" to j.workweek, "worktime" to j.worktime, "econtract" to "N", "workaddr" to j.addr,
                    "paycode" to j.paycd, "pay" to d.payName(j.paycd), "paymoney" to j.pay.toString(),
                    "repute" to d.reviews.count { it.companyNo == m.userno }.toString(), "regdate" to d.today()) }))
        }
        s.route(app + "biz/MainDataLoader.asp") { r ->
            // The employer home: its postings by state, with days left and reads, and the member's company name.
            val m = d.actor(r["userid"])
            if (m == null || m.type != "C") return@route Reply(obj("Result" to -1))
            val mine = d.jobs.filter { it.ownerNo == m.userno }
            val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).parse(d.today())!!.time
            fun link(url: String, title: String) = obj("url" to url, "action" to "NEW_WINDOW", "title" to title)
            fun state(st: String, url: String) = obj("cnt" to mine.count { it.state == st }, "Link" to link(url, st))
            // Result 0 is the answer the employer home publishes; below 0 it shows the connection error.
            Reply(obj("Result" to 0,
                "UserInfo" to obj("comnm" to m.comnm, "ModifyLink" to link("/biz/ComInfoModify.asp", "기업정보 수정"), "UserState" to listOf<Any>()),
                "JobState" to obj("Ing" to state("OPEN", "/biz/JobList.asp?state=ing"), "Wait" to state("WAIT", "/biz/JobList.asp?state=wait"),
                    "End" to state("CLOSE", "/biz/JobList.asp?state=end"),
                    "Notread" to obj("cnt" to mine.sumOf { it.appliedBy.size }, "Link" to link("/biz/ApplicantList.asp", "미열람")),
                    "MoreLink" to link("/biz/JobList.asp", "더보기")),
                "JobList" to obj("MoreLink" to link("/biz/JobList.asp", "더보기"), "list" to mine.filter { it.state == "OPEN" }.map { j ->
                    val end = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).parse(j.endday)!!.time
                    obj("adid" to j.adid, "title" to j.title, "state" to "진행중", "dDay" to ((end - today) / 86_400_000L).toInt(),
                        "publishstartdt" to d.today(), "publishenddt" to j.endday, "readCnt" to j.reads,
                        "ModifyLink" to link("/biz/JobModify.asp?adid=${j.adid}", "수정하기"))
                })))
        }
        s.route(app + "biz/MainLayerDataLoader.asp") { r ->
            // A layer over the employer home while it has closed postings and no open one; the cookie that
            // MainLayerSetCookieDataLoader sets hides it for a day.
            val m = d.actor(r["userid"])
            if (m == null || m.type != "C" || r.cookies.containsKey("REREG")) return@route Reply(obj("Result" to -1))
            val closed = d.jobs.filter { it.ownerNo == m.userno && it.state == "CLOSE" }
            if (closed.isEmpty() || d.jobs.any { it.ownerNo == m.userno && it.state == "OPEN" }) return@route Reply(obj("Result" to -1))
            // Result 0 with the type "content": the employer home opens its content dialog layer.
            Reply(obj("Result" to 0, "title" to "마감된 공고 ${closed.size}건", "Name" to "REREG", "type" to "content", "trackName" to "rereg",
                "Link" to obj("url" to ""), "Msg" to obj("main" to "마감된 공고를 다시 올려보세요.", "sub" to listOf<Any>()),
                "Content" to obj("main" to closed.first().title, "description" to "", "image" to "", "doNotShowAgain" to true,
                    "Btn" to obj("title" to "다시 올리기", "Link" to obj("url" to "/biz/JobReReg.asp?adid=${closed.first().adid}",
                        "action" to "NEW_WINDOW", "title" to "다시 올리기")))))
        }
        s.route(app + "biz/MainLayerSetCookieDataLoader.asp") { r ->
            if (r["name"].isEmpty()) Reply(obj("result" to "N", "errMsg" to "name is missing"))
            else {
                Reply(obj("result" to "Y", "errMsg" to ""), setCookies = listOf("${r["name"]}=${r["type"].ifEmpty { "Y" }}; Path=/; Max-Age=86400"))
            }
        }
        s.route(app + "biz/MainBrandDataLoader.asp") { r ->
            val brand = d.brands.firstOrNull { it.providercd == r["providercd"] }
            val store = brand?.stores?.get(r["storecd"]) ?: return@route Reply(obj("Result" to -1))
            Reply(obj("Result" to 1, "UserInfo" to obj("comnm" to store, "UserState" to listOf<Any>())))
        }
        s.route(app + "biz/MainJobListDataLoader.asp") { r ->
            val m = d.actor(r["userid"])
            val mine = if (m == null) emptyList() else d.jobs.filter { it.ownerNo == m.userno }
            Reply(obj("braze" to obj("action" to "job_list", "properties" to obj("data" to mine.map { j ->
                obj("ADID" to j.adid, "AREACD" to j.areacd, "AREANM" to j.workgugun, "CHARGETYPE" to "FREE", "PRODUCTCD" to "",
                    "JOBSTATUS" to j.state, "CONTENTTYPE" to "JOB", "INFLOW" to "APP", "REGDT" to d.today(),
                    "RECRUITSTARTYYYYMMDD" to d.today(), "RECRUITENDYYYYMMDD" to j.endday, "PUBLISHENDDT" to j.endday)
            }))))
        }
        s.route(app + "biz/MainBrazeDataLoader.asp") { r ->
            // No coupons are kept: the employer's coupon list is empty.
            Reply(obj("braze" to obj("coupon" to listOf<Any>(), "userid" to r["userid"])))
        }
        s.route(app + "job/jobmgrReregistProc.asp") { r ->
            val m = d.actor(r["userid"])
            val job = d.job(r["adid"])
            val end = r["endyyyymmdd"]
            when {
                m == null -> Reply(obj("result" to -1, "errMsg" to "로그인이 필요합니다."))
                job == null || job.ownerNo != m.userno -> Reply(obj("result" to -2, "errMsg" to "다시 올릴 수 없는 공고입니다."))
                !Regex("\\d{8}").matches(end) || end < d.today() -> Reply(obj("result" to -3, "errMsg" to "마감일을 오늘 이후로 정해 주세요."))
                else -> {
                    job.state = "OPEN"
                    job.endday = end
                    Reply(obj("result" to 1, "errMsg" to ""))
                }
            }
        }
        s.route(app + "job/FreeUserNudgeValidationCheckProc.asp") { r ->
            // Members with an open posting are not nudged; the others are offered a re-registration.
            val m = d.actor(r["userid"])
            val hasOpen = m != null && d.jobs.any { it.ownerNo == m.userno && it.state == "OPEN" }
            Reply(obj("validType" to if (m == null || m.type != "C" || hasOpen) "" else "REREG", "comnm" to (m?.comnm ?: ""),
                "description" to "", "orgPrice" to "", "dcPrice" to "", "confirmUrl" to "", "couponCd" to ""))
        }
        s.route(app + "job/ReputeJobDetailViewProc.asp") { r -> reviewsShown(r, true) }
        s.route(app + "job/ReputeJobDetailViewDelProc.asp") { r -> reviewsShown(r, false) }
        s.route(app + "QSearch/GetResumeSearchDataLoader.asp") { r ->
            // A member's resume conditions: the areas and job kinds of the postings it applied to.
            val m = d.actor(r["userid"])
            val applied = if (m == null) emptyList() else d.jobs.filter { m.userid in it.appliedBy }
            Reply(obj("isResume" to if (m?.type == "P") "Y" else "N",
                "areaList" to applied.map { it.areacd }.distinct().mapNotNull { cd -> d.areas.firstOrNull { it.cd == cd } }.map { a ->
                    val sido = d.areas.firstOrNull { it.cd == a.group }
                    obj("SIDOCD" to (sido?.cd ?: a.cd), "SIDONM" to (sido?.nm ?: a.nm), "GUCD" to a.cd, "GUNM" to a.nm, "DONGNM" to "") },
                "jobKindList" to applied.mapNotNull { d.jobKind(it.jkcd) }.distinct().map {
                    obj("JK1CD" to it.group, "JK1NM" to it.groupNm, "JK2CD" to it.cd, "JK2NM" to it.nm) },
                "workperiodList" to listOf<Any>(), "weekdaysList" to listOf<Any>()))
        }
        s.route(app + "common/CheatInfoDataLoader.asp") { r ->
            // A number that a posting lists is a known employer; other numbers get no warning and no counts.
            val tel = r["tel"].filter { it.isDigit() }
            val known = d.jobs.any { it.tel.filter { c -> c.isDigit() } == tel }
            Reply(obj("resultcode" to if (tel.isEmpty()) -1 else 1, "resulttext" to if (tel.isEmpty()) "번호가 없습니다." else "SUCCESS",
                "cheatyn" to "N", "tel" to r["tel"], "message" to if (known) "등록된 기업의 번호입니다." else "", "list" to listOf<Any>()))
        }
        s.route(app + "mypage/Device/SmartPushMainUpdate.asp") { r ->
            val m = d.actor(r["userid"])
            if (m == null || r["idx"].isEmpty() || r["sort"].toIntOrNull() == null) Reply(obj("result" to "false"))
            else {
                d.smartCardOrder[m.userid + "/" + r["idx"]] = r["sort"].toInt()
                Reply(obj("result" to "true"))
            }
        }
    }

    private fun reviewsShown(r: StandInServer.Request, shown: Boolean): Reply {
        val m = d.actor(r["cuserid"])
        if (m == null || m.type != "C") return Reply(obj("result" to "N"))
        if (shown) d.hiddenReviews.remove(m.userno) else d.hiddenReviews.add(m.userno)
        return Reply(obj("result" to "Y"))
    }
}
