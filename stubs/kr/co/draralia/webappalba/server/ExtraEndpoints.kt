/*
 * Part of the stand-in for the service's server (see StandInServer): neighbouring areas of an area,
 * spoken-search filters (the words the app strips from speech, and a sentence turned into list conditions), the map's
 * place search (with where each place lies, from the postings there), the reward for a watched ad (points per signed-in member), the reward-promotion flag
 * and whether the pay-point period is open.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply

internal class ExtraEndpoints(private val d: ServiceData) {

    private val app = "/alba/app_2.0/"

    fun register(s: StandInServer) {
        s.route(app + "rsc/code/NeighberAreaCodeJson.asp") { r ->
            val area = d.areas.firstOrNull { it.cd == r["area"] && it.group.isNotEmpty() }
                ?: return@route Reply(obj("RESULT" to false, "COUNT" to 0, "ITEMS" to listOf<Any>()))
            val siblings = d.areas.filter { it.group == area.group }
            Reply(obj("RESULT" to true, "COUNT" to siblings.size, "STEP" to 2, "GROUPSIDOCD" to area.group, "GROUPSIDONM" to area.groupNm,
                "GROUPGUNM" to area.nm, "GROUPDONGNM" to "", "AREATYPE" to "I", "AREATYPETITLE" to "내가 선택한 지역", "AREATYPEDESC" to "",
                "ITEMS" to siblings.mapIndexed { i, a -> obj("NM" to "${a.groupNm} ${a.nm}", "SORT" to i + 1) }))
        }
        s.route(app + "search/VoiceFilter.asp") {
            // Words around the conditions ("... 알바 찾아줘"), not the conditions themselves.
            Reply(obj("result" to true, "Filter" to listOf("알바", "일자리", "찾아줘", "구해줘", "검색해줘", "보여줘")))
        }
        s.route(app + "search/AiVoiceFilter.asp") { r ->
            val text = r["schtext"]
            val kinds = d.jobKinds.filter { text.contains(it.nm) }.map { it.cd }
            val areas = d.areas.filter { text.contains(it.nm) }.map { it.cd }
            val pay = d.payCodes.firstOrNull { text.contains(it.nm) }?.cd
            if (kinds.isEmpty() && areas.isEmpty() && pay == null) {
                Reply(obj("RESULT" to "FAIL", "MESSAGE" to "직종, 지역이나 급여 형태를 말씀해 주세요.", "INPUT" to text))
            } else {
                val input = listOfNotNull(
                    kinds.takeIf { it.isNotEmpty() }?.let { "sch_jobkindmulti=" + it.joinToString(",") },
                    areas.takeIf { it.isNotEmpty() }?.let { "Sch_workareamulti=" + it.joinToString(",") },
                    pay?.let { "Sch_paycd=$it" }).joinToString("&")
                // MESSAGE is what the app searches for: the words it recognised, kinds first.
                val words = d.jobKinds.filter { text.contains(it.nm) }.map { it.nm } +
                    d.areas.filter { text.contains(it.nm) }.map { it.nm } + listOfNotNull(d.payCodes.firstOrNull { text.contains(it.nm) }?.nm)
                Reply(obj("RESULT" to "SUCCESS", "MESSAGE" to words.joinToString(" "), "INPUT" to input))
            }
        }
        s.route(app + "map/SearchListDataLoader.asp") { r ->
            val q = r["query"].trim()
            val areas = if (q.isEmpty()) emptyList() else d.areas.filter { it.nm.contains(q) }
            val stations = if (q.isEmpty()) emptyList() else d.stations.filter { it.nm.contains(q) }
            // The map moves to "lat,lng": the middle of the open postings in the area or by the station, none if there are none.
            fun middle(jobs: List<ServiceData.Job>) = jobs.filter { it.state == "OPEN" }.takeIf { it.isNotEmpty() }
                ?.let { js -> String.format(java.util.Locale.ROOT, "%.4f,%.4f", js.map { it.lat }.average(), js.map { it.lon }.average()) } ?: ""
            val groups = listOf(
                "area" to areas.map { a -> obj("hkeyword" to a.nm.replace(q, "<b>$q</b>"), "keyword" to a.nm,
                    "location" to middle(d.jobs.filter { it.areacd == a.cd || d.areas.any { g -> g.cd == it.areacd && g.group == a.cd } }),
                    "code" to a.cd, "maptype" to "area", "line" to listOf<String>(), "type" to "area") },
                "subway" to stations.map { st -> obj("hkeyword" to st.nm.replace(q, "<b>$q</b>"), "keyword" to st.nm,
                    "location" to middle(d.jobs.filter { it.station == st.cd }),
                    "code" to st.cd, "maptype" to "subway", "line" to listOf(st.group), "type" to "subway") }
            ).filter { it.second.isNotEmpty() }
            Reply(obj("totalCount" to areas.size + stations.size, "keyword" to q,
                "result" to groups.map { (type, items) -> obj("type" to type, "items" to items) }))
        }
        s.route(app + "aside/RewardDataLoader.asp") { r ->
            val m = d.actor(r["userid"]) ?: return@route Reply(obj("code" to -1, "message" to "로그인이 필요합니다."))
            val total = (d.rewardPoints[m.userid] ?: 0) + d.rewardPerAd
            d.rewardPoints[m.userid] = total
            Reply(obj("code" to 1, "message" to "${d.rewardPerAd}포인트가 적립되었습니다. (누적 ${total}포인트)"))
        }
        s.route(app + "aside/RewardPromotion.asp") {
            Reply(obj("plus_reward_yn" to if (d.today() in d.payPointPeriod.first..d.payPointPeriod.second) "Y" else "N"))
        }
        s.route(app + "event/NPayProcessCheckDataLoader.asp") {
            val open = d.today() in d.payPointPeriod.first..d.payPointPeriod.second
            Reply(obj("result" to if (open) "Y" else "N", "errMsg" to if (open) "" else "포인트 전환 기간이 아닙니다."))
        }
    }
}
