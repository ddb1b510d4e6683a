/*
 * Part of the stand-in for the service's server (see StandInServer): job postings — detail, lists and
 * counts by search conditions, scrap and like, apply, similar jobs, the company's other postings,
 * workplace reviews, following a company, read counts, search autocomplete and hot keywords.
 */
package kr.co.draralia.webappalba.server

import com.pelnono.android.library.core.security.SeedSecurity
import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.ServiceData.Job
import kr.co.draralia.webappalba.server.StandInServer.Reply
import kr.co.draralia.webappalba.server.StandInServer.Request
import com.google.gson.JsonObject

internal class JobEndpoints(private val d: ServiceData) {

    fun register(s: StandInServer) {
        s.route("/alba/app_2.0/job/DetailDataLoader.asp") { r -> Reply(detail(r)) }
        s.route("/alba/app_2.0/job/jobListDataLoader.asp") { r -> Reply(list(r)) }
        s.route("/alba/app_2.0/map/jobListDataLoader.asp") { r -> Reply(list(r)) }
        s.route("/alba/app_2.0/QSearch/jobListDataCountDataLoader.asp") { r -> Reply(list(r)) }

        s.route("/alba/app_2.0/person/scrapproc.asp") { r ->
            val m = d.actor(r["userid"])
            val job = d.job(r["adid"])
            // The app's list and detail screens add "device=android" and read "1" as scrapped with
            // a scrap index; the agent's call (no device) reads "1" as scrapped and Y/N otherwise.
            val plain = r["device"].isEmpty()
            when {
                m == null -> Reply(if (plain) obj("result" to "N", "errMsg" to "로그인이 필요합니다.") else obj("result" to "-1", "sidx" to null))
                job == null || job.state != "OPEN" ->
                    Reply(if (plain) obj("result" to "N", "errMsg" to "마감되었거나 없는 공고입니다.") else obj("result" to "0", "sidx" to null))
                else -> {
                    d.scraps.getOrPut(m.userid) { LinkedHashSet() }.add(job.adid)
                    Reply(if (plain) obj("result" to "1", "errMsg" to "") else obj("result" to "1", "sidx" to d.nextScrapIdx()))
                }
            }
        }
        s.route("/alba/app_2.0/person/scrapdelproc.asp") { r ->
            val m = d.actor(r["userid"])
            when {
                m == null -> Reply(obj("result" to "-1"))
                d.scraps[m.userid]?.remove(r["adid"]) == true -> Reply(obj("result" to "1"))
                else -> Reply(obj("result" to "0"))
            }
        }
        s.route("/alba/app_2.0/person/LikeJobInsProc.asp") { r -> like(r, true) }
        s.route("/alba/app_2.0/person/LikeJobDelProc.asp") { r -> like(r, false) }

        s.route("/alba/app_2.0/job/ApplicationEtcProc.asp") { r ->
            // The app names the applicant ruserid, sealed with its SEED key (userid is the posting's company);
            // this build's cipher has no key, so an empty id stands for the one personal member signed in here.
            val m = d.actor(runCatching { SeedSecurity.decrypt(r["ruserid"]) }.getOrDefault("")
                .ifEmpty { d.members.filter { it.type == "P" && it.userid in d.signedIn }.singleOrNull()?.userid ?: "" })
            val job = d.job(r["adid"])
            when {
                m == null || m.type != "P" -> Reply(obj("result" to -1, "errorMsg" to "개인회원 로그인이 필요합니다."))
                job == null || job.state != "OPEN" -> Reply(obj("result" to -2, "errorMsg" to "마감되었거나 없는 공고입니다."))
                !job.appliedBy.add(m.userid) -> Reply(obj("result" to 0, "errorMsg" to "이미 지원한 공고입니다."))
                else -> {
                    d.memberByNo(job.ownerNo)?.let { owner ->
                        d.notify(owner.userid, "APPLY", "새 지원자", "${m.name}님이 '${job.title}'에 지원했습니다.", "/biz/ApplicantList.asp?adid=${job.adid}")
                    }
                    Reply(obj("result" to 1, "errorMsg" to ""))
                }
            }
        }
        s.route("/alba/app_2.0/job/JobOnlineApplyDataLoader.asp") { r ->
            // Open postings like the one just applied to (same job kind group or same district), not yet applied to.
            val m = d.actorByNo(r["userno"])
            val base = d.job(r["adid"])
            if (m == null || base == null) Reply(obj("result" to "FAIL", "condition" to listOf<String>(), "items" to listOf<Any>()))
            else {
                val similar = similarTo(base).filter { m.userid !in it.appliedBy }
                Reply(obj("result" to "SUCCESS",
                    "condition" to listOf(d.jobKind(base.jkcd)?.groupNm ?: "", base.workgugun),
                    "items" to similar.map { j -> obj("adid" to j.adid, "title" to j.title, "addr" to j.addr, "workcomnm" to j.comnm,
                        "workweek" to j.workweek, "worktime" to j.worktime, "paycd" to j.paycd, "paycdnm" to d.payName(j.paycd),
                        "pay" to j.pay.toString(), "mobileorder" to "", "tagnm" to j.tags) }))
            }
        }
        s.route("/alba/app_2.0/job/JobListCurationDataLoader.asp") { r ->
            val base = d.job(r["adid"])
            val m = d.member(r["userid"])
            val similar = if (base == null) emptyList() else similarTo(base)
            Reply(obj("result_cnt" to similar.size, "result" to similar.map { j ->
                obj("adid" to j.adid, "addr" to j.addr, "workcomnm" to j.comnm, "title" to j.title, "worktime" to j.worktime,
                    "paycd" to j.paycd, "paycdnm" to d.payName(j.paycd), "pay" to j.pay.toString(), "userid" to "",
                    "mobileorder" to "", "scrap" to yn(m != null && d.scraps[m.userid]?.contains(j.adid) == true),
                    "workweek" to j.workweek, "display_scrap_yn" to "Y", "tagnm" to j.tags)
            }))
        }
        s.route("/alba/app_2.0/job/JobListCorpDataLoader.asp") { r ->
            val base = d.job(r["adid"])
            if (base == null) Reply(obj("resultcode" to -1, "totalcount" to 0, "resulttext" to "없는 공고입니다.", "list" to listOf<Any>()))
            else {
                val all = d.jobs.filter { it.ownerNo == base.ownerNo && it.state == "OPEN" }
                Reply(obj("resultcode" to 1, "totalcount" to all.size, "resulttext" to "",
                    "list" to page(all, r).map { j -> obj("adid" to j.adid, "addr" to j.addr, "workcomnm" to j.comnm, "title" to j.title,
                        "workweekcd" to j.workweek, "worktime" to j.worktime, "paycd" to j.paycd, "paynm" to d.payName(j.paycd),
                        "pay" to j.pay.toString(), "userid" to "", "baryn" to yn(j.adult), "regdt" to d.today(),
                        "econtractyn" to "N", "time" to "") }))
            }
        }
        s.route("/alba/app_2.0/job/ReputeDetailListDataLoader.asp") { r ->
            val owner = d.job(r["adid"])?.ownerNo
            val list = d.reviews.filter { it.companyNo == owner && owner !in d.hiddenReviews }
            fun avg(x: List<ServiceData.Review>) = if (x.isEmpty()) 0.0 else x.map { it.score }.average()
            val tags = { positive: Boolean ->
                list.filter { it.positive == positive }.flatMap { it.tags }.groupingBy { it }.eachCount()
                    .entries.sortedByDescending { it.value }.map { obj("name" to it.key, "count" to it.value) }
            }
            Reply(obj("totalcount" to list.size, "intTotalAvg" to "%.1f".format(avg(list)), "reviewopen" to if (owner in d.hiddenReviews) "N" else "Y",
                "cpidx" to (owner?.toIntOrNull() ?: 0),
                "icnt" to list.count { it.type == "I" }, "iavg" to avg(list.filter { it.type == "I" }),
                "othercnt" to list.count { it.type == "W" }, "otheravg" to avg(list.filter { it.type == "W" }),
                "positiveTags" to tags(true), "negativeTags" to tags(false),
                "picks" to list.sortedByDescending { it.regdate }.take(3).map {
                    obj("reviewtype" to it.type, "authbadgeyn" to yn(it.verified), "score" to it.score, "comment" to it.comment,
                        "career" to it.career, "regdate" to it.regdate) },
                "recommends" to listOf(obj("name" to "추천해요", "count" to list.count { it.score >= 4 }))))
        }
        s.route("/alba/app_2.0/person/InterestCorpInsProc.asp") { r -> interest(r, true) }
        s.route("/alba/app_2.0/person/InterestCorpDelProc.asp") { r -> interest(r, false) }
        s.route("/alba/app_2.0/job/JobReadCntDataLoader.asp") { r ->
            val job = d.job(r["adid"])
            Reply(obj("adid" to r["adid"], "count" to if (job == null) null else obj("hours_24" to job.reads, "minutes_10" to job.reads)))
        }

        s.route("/alba/app_2.0/job/SearchKeywordListDataLoader.asp") {
            // Keywords ranked by how often they were searched; job kinds with open postings fill the rest.
            val counts = LinkedHashMap(d.searchCounts)
            d.jobs.filter { it.state == "OPEN" }.mapNotNull { d.jobKind(it.jkcd)?.nm }.forEach { counts.putIfAbsent(it, 0) }
            val ranked = counts.entries.sortedByDescending { it.value }.take(10)
            Reply(obj("result" to ranked.mapIndexed { i, e ->
                obj("keyword" to e.key, "status" to if (e.value > 0) "UP" else "", "cnt" to e.value, "index" to i + 1)
            }, "update" to d.stamp(java.util.Date(), "yyyy.MM.dd HH:mm")))
        }
        s.route("/alba/app_2.0/search/ark/ark_trans_app.asp") { r ->
            val q = r["query"].trim()
            if (q.isEmpty()) Reply(obj("responsestatus" to 1, "query" to q, "result" to listOf<Any>()))
            else {
                val open = d.jobs.filter { it.state == "OPEN" }
                val words = LinkedHashMap<String, Pair<String, Int>>() // keyword -> (rtype, postings)
                d.jobKinds.filter { it.nm.contains(q, true) }.forEach { k -> words[k.nm] = "JOBKIND" to open.count { it.jkcd == k.cd } }
                d.areas.filter { it.nm.contains(q, true) }.forEach { a -> words[a.nm] = "AREA" to open.count { it.areacd.startsWith(a.cd) } }
                open.filter { it.comnm.contains(q, true) }.forEach { j -> words[j.comnm] = "COMPANY" to open.count { it.comnm == j.comnm } }
                open.filter { it.title.contains(q, true) }.forEach { j -> words.putIfAbsent(j.title, "TITLE" to 1) }
                val groups = words.entries.groupBy { it.value.first }
                Reply(obj("responsestatus" to 0, "query" to q, "result" to groups.map { (rtype, items) ->
                    obj("rtype" to rtype, "totalcount" to items.size, "items" to items.map { e ->
                        obj("keyword" to e.key, "count" to e.value.second, "type" to 0, "linkname" to "", "rtype" to rtype,
                            "query" to e.key, "categoryname" to "", "categoryicon" to "")
                    })
                }))
            }
        }
    }

    private fun yn(b: Boolean) = if (b) "Y" else "N"

    private fun similarTo(base: Job) = d.jobs.filter {
        it.adid != base.adid && it.state == "OPEN" &&
            (d.jobKind(it.jkcd)?.group == d.jobKind(base.jkcd)?.group || it.areacd == base.areacd)
    }

    private fun page(all: List<Job>, r: Request): List<Job> {
        val size = r["pagesize"].toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = r["page"].toIntOrNull()?.takeIf { it > 0 } ?: 1
        return all.drop((page - 1) * size).take(size)
    }

    private fun like(r: Request, add: Boolean): Reply {
        val m = d.actor(r["userid"]) ?: return Reply(obj("result" to false, "errorMsg" to "로그인이 필요합니다."))
        val job = d.job(r["adid"]) ?: return Reply(obj("result" to false, "errorMsg" to "없는 공고입니다."))
        val set = d.likes.getOrPut(m.userid) { LinkedHashSet() }
        val changed = if (add) set.add(job.adid) else set.remove(job.adid)
        return Reply(obj("result" to changed, "errorMsg" to if (changed) "" else if (add) "이미 좋아요한 공고입니다." else "좋아요하지 않은 공고입니다."))
    }

    private fun interest(r: Request, add: Boolean): Reply {
        val m = d.actorByNo(r["puserno"]) ?: return Reply(obj("resultcode" to -1, "resulttext" to "로그인이 필요합니다."))
        // The app sends cuserno=0 when it follows from a posting: the company is then the posting's.
        val owner = r["cuserno"].takeUnless { it.isEmpty() || it == "0" } ?: d.job(r["adid"])?.ownerNo ?: ""
        if (d.memberByNo(owner)?.type != "C") return Reply(obj("resultcode" to -2, "resulttext" to "없는 기업입니다."))
        val set = d.interestCorps.getOrPut(m.userid) { LinkedHashSet() }
        val changed = if (add) set.add(owner) else set.remove(owner)
        return Reply(obj("resultcode" to if (changed) 1 else 0, "resulttext" to ""))
    }

    /** Postings matching the list request's conditions; a search word is counted for the hot keywords. */
    private fun list(r: Request): JsonObject {
        val kinds = r["sch_jobkindmulti"].split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val notKinds = r["Sch_jobkindnot"].split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val areas = r["Sch_workareamulti"].split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val words = listOf(r["wquery"], r["Schnm"], r["schText_Include"]).map { it.trim() }.filter { it.isNotEmpty() }
        val exclude = r["schText_Exclude"].trim()
        val paycd = r["Sch_paycd"]
        val payMin = r["paystart"].toIntOrNull()
        words.forEach { d.searchCounts[it] = (d.searchCounts[it] ?: 0) + 1 }

        fun kindMatches(j: Job, codes: List<String>) = codes.any { c -> j.jkcd == c || d.jobKind(j.jkcd)?.group == c }
        val found = d.jobs.filter { j ->
            j.state == "OPEN" &&
                (kinds.isEmpty() || kindMatches(j, kinds)) && !kindMatches(j, notKinds) &&
                (areas.isEmpty() || areas.any { j.areacd.startsWith(it) }) &&
                (paycd.isEmpty() || j.paycd == paycd) && (payMin == null || j.pay >= payMin) &&
                words.all { w -> j.title.contains(w, true) || j.comnm.contains(w, true) || (d.jobKind(j.jkcd)?.nm ?: "").contains(w, true) } &&
                (exclude.isEmpty() || !j.title.contains(exclude, true))
        }
        val m = d.member(r["userid"])
        return obj("result_cnt" to found.size, "result" to page(found, r).map { j ->
            obj("adid" to j.adid, "title" to j.title, "workcomnm" to j.comnm, "addr" to j.addr, "worktime" to j.worktime,
                "workweek" to j.workweek, "paycd" to j.paycd, "paycdnm" to d.payName(j.paycd), "pay" to j.pay.toString(),
                "lat" to j.lat.toString(), "lng" to j.lon.toString(), "tagnm" to j.tags,
                "scrap" to yn(m != null && d.scraps[m.userid]?.contains(j.adid) == true))
        })
    }

    private fun detail(r: Request): JsonObject {
        val job = d.job(r["adid"]) ?: return obj("result" to "fail", "reason" to "DEL", "adid" to r["adid"])
        if (job.state != "OPEN") return obj("result" to "fail", "reason" to job.state, "adid" to job.adid)
        job.reads++
        val viewer = d.member(r["userid"])
        val owner = d.memberByNo(job.ownerNo)
        val kind = d.jobKind(job.jkcd)
        val applicants = job.appliedBy.mapNotNull { d.member(it) }
        fun ratio(n: Int) = if (applicants.isEmpty()) 0 else n * 100 / applicants.size
        val thisYear = d.today().take(4).toInt()
        val ages = applicants.map { thisYear - (it.birth.take(4).toIntOrNull() ?: thisYear) }
        val station = d.stations.firstOrNull { it.cd == job.station }
        return obj(
            "result" to "success", "reason" to "", "adid" to job.adid, "comnm" to job.comnm, "comnmorg" to job.comnm,
            "ceonm" to (owner?.name ?: ""), "title" to job.title, "endday" to job.endday, "deadline" to job.endday,
            "recruitstartyyyymmdd" to d.today(), "recruitendyyyymmdd" to job.endday,
            "job" to listOf(obj("jkname" to (kind?.nm ?: ""))), "addr" to job.addr, "comAddr" to job.addr,
            "areacd" to job.areacd, "workgugun" to job.workgugun, "lat" to job.lat.toString(), "lon" to job.lon.toString(),
            "comlat" to job.lat.toString(), "comlon" to job.lon.toString(),
            "paycd" to job.paycd, "paynm" to d.payName(job.paycd), "pay" to job.pay.toString(),
            "minpay" to yn(job.pay >= (d.minimumPay[job.paycd] ?: 0)), "minpayyear" to d.today().take(4),
            "workweekstr" to job.workweek, "daytime" to job.worktime, "workterm" to job.workweek,
            "tel" to job.tel, "telyn" to "Y", "manager" to (owner?.name ?: ""), "email" to "",
            "applycd" to job.applycd, "appliedcd" to if (viewer != null && viewer.userid in job.appliedBy) "Y" else "N",
            "resumeregistyn" to yn(viewer?.resume == true),
            // the posting's area and job kind, which the detail offers to keep as the member's custom setting
            "customareacd" to job.areacd, "customareanm" to job.workgugun, "customjkcd" to job.jkcd, "customjknm" to (kind?.nm ?: ""),
            "customSettingCount" to (viewer?.let { d.customSettings[it.userid]?.size } ?: 0),
            "scrap" to yn(viewer != null && d.scraps[viewer.userid]?.contains(job.adid) == true),
            "like" to yn(viewer != null && d.likes[viewer.userid]?.contains(job.adid) == true),
            "InterestCorpyn" to yn(viewer != null && d.interestCorps[viewer.userid]?.contains(job.ownerNo) == true),
            "baryn" to yn(job.adult), "logoPhoto" to job.photos, "orderstate" to job.state, "tagnm" to job.tags, "stafforg" to -1,
            "arrsubway" to if (station == null) listOf<Any>() else listOf(obj("linecolor" to (d.subwayLines[station.group] ?: ""),
                "linename" to station.group, "stationnm" to station.nm, "exitinfo" to "")),
            "stats_gender" to listOf(obj("statsGender_girl" to ratio(applicants.count { it.gender == "F" }),
                "statsGender_boy" to ratio(applicants.count { it.gender == "M" }))),
            "stats_age" to listOf(obj("statsAge_10" to ratio(ages.count { it < 20 }), "statsAge_20" to ratio(ages.count { it in 20..29 }),
                "statsAge_30" to ratio(ages.count { it in 30..39 }), "statsAge_40" to ratio(ages.count { it in 40..49 }),
                "statsAge_50" to ratio(ages.count { it >= 50 }))),
            // members keep no career or schooling, so those pages count no one
            "jobApplyViewyn" to "Y", "stats_career" to listOf(obj("statsCareer_1" to 0)), "stats_education" to listOf(obj("statsEducation_1" to 0)),
            "BizProfile" to obj("status" to if (owner != null) "Y" else "N",
                "Link" to obj("MENULINK" to "/biz/Profile.asp?cuserno=${job.ownerNo}", "ACTION" to "NEW_WINDOW", "MENUNM" to job.comnm))
        )
    }
}
