/*
 * Part of the stand-in for the service's server (see StandInServer): the AI job-finding agent's chat for
 * personal members — room info for a posting, pages of messages, sending a question (the agent's
 * reply is a search of the open postings by the words the question holds), read, like, comment, notice,
 * exit, the idle ("sleep") message and the sample questions.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.ServiceData.AgentMessage
import kr.co.draralia.webappalba.server.ServiceData.AgentRoom
import kr.co.draralia.webappalba.server.StandInServer.Reply
import kr.co.draralia.webappalba.server.StandInServer.Request

internal class AgentEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/chatbot/job/"

    private fun fail(code: Int, message: String) = Reply(obj("result" to "FAIL", "code" to code, "message" to message, "data" to listOf<Any>()))

    private fun room(r: Request): AgentRoom? {
        val m = d.actorByNo(r["userno"]) ?: return null
        return d.agentRooms.firstOrNull { it.idx.toString() == r["roomIdx"] && it.userno == m.userno && !it.exited }
    }

    private fun messageJson(m: AgentMessage) = obj(
        "msgIdx" to m.idx.toString(), "userType" to m.userType, "messageType" to m.messageType, "message" to m.message,
        "stringArray" to listOf<Any>(), "scrap" to "", "apply" to "",
        "jobs" to m.jobs.map { j -> obj("workcomnm" to j.comnm, "title" to j.title, "workAddr" to j.addr, "pay" to j.pay.toString(),
            "paycd" to j.paycd, "paynm" to d.payName(j.paycd),
            "link" to obj("url" to "/job/JobDetail.asp?adid=${j.adid}", "action" to "NEW_WINDOW", "title" to j.title)) },
        "buttons" to listOf<Any>(), "likeyn" to m.like, "regdt" to d.stamp(java.util.Date(), "yyyy-MM-dd HH:mm:ss"))

    /** Open postings that match every job kind, area, or pay unit the question names (and "주말" for weekend work). */
    private fun answer(question: String, room: AgentRoom): AgentMessage {
        val kinds = d.jobKinds.filter { question.contains(it.nm) || question.contains(it.groupNm) }
        val areas = d.areas.filter { question.contains(it.nm) }
        val pays = d.payCodes.filter { question.contains(it.nm) }
        val weekend = question.contains("주말")
        val open = d.jobs.filter { it.state == "OPEN" && it.adid != room.adid }
        val found = open.filter { j ->
            (kinds.isEmpty() || kinds.any { it.cd == j.jkcd }) && (areas.isEmpty() || areas.any { j.areacd.startsWith(it.cd) }) &&
                (pays.isEmpty() || pays.any { it.cd == j.paycd }) && (!weekend || j.tags.contains("주말"))
        }
        val named = kinds.isNotEmpty() || areas.isNotEmpty() || pays.isNotEmpty() || weekend
        return when {
            !named -> AgentMessage(d.nextMessageIdx(), "B", "1", "원하는 직종, 지역이나 급여 형태를 알려주시면 공고를 찾아드릴게요.", emptyList())
            found.isEmpty() -> AgentMessage(d.nextMessageIdx(), "B", "1", "조건에 맞는 공고가 아직 없어요.", emptyList())
            else -> AgentMessage(d.nextMessageIdx(), "B", "4", "조건에 맞는 공고 ${found.size}건을 찾았어요.", found)
        }
    }

    fun register(s: StandInServer) {
        s.route(base + "GetRoomInfo.asp") { r ->
            val m = d.actorByNo(r["userno"]) ?: return@route fail(-1, "로그인이 필요합니다.")
            if (m.type != "P") return@route fail(-2, "개인회원만 이용할 수 있습니다.")
            val job = d.job(r["adid"]) ?: return@route fail(-3, "없는 공고입니다.")
            val room = d.agentRooms.firstOrNull { it.userno == m.userno && it.adid == job.adid && !it.exited }
                ?: AgentRoom(d.nextRoomIdx(), m.userno, job.adid).also { d.agentRooms.add(it) }
            Reply(obj("result" to "SUCCESS", "code" to "1", "data" to obj(
                "roomIdx" to room.idx.toString(), "workcomnm" to job.comnm, "title" to job.title, "workAddr" to job.addr,
                "pay" to job.pay.toString(), "paycd" to job.paycd, "paynm" to d.payName(job.paycd), "noticeyn" to room.notice,
                "updneedyn" to "N", "enableyn" to if (job.state == "OPEN") "Y" else "N",
                // Asleep once the idle message closed the talk, until the member writes again.
                "sleepyn" to if (room.messages.lastOrNull()?.userType == "S") "Y" else "N",
                "scrapyn" to if (d.scraps[m.userid]?.contains(job.adid) == true) "Y" else "N",
                "scrapenableyn" to if (job.state == "OPEN") "Y" else "N",
                "tipList" to d.agentTips.map { (agent, message) -> obj("agent" to agent, "message" to message) })))
        }
        s.route(base + "GetMessages.asp") { r ->
            val room = room(r) ?: return@route fail(-1, "대화방을 찾을 수 없습니다.")
            // A page of 30, oldest first: the latest ones, or with startIdx (the oldest message the
            // app shows) the ones before it.
            val before = r["startIdx"].toIntOrNull() ?: 0
            val list = room.messages.filter { before <= 0 || it.idx < before }.takeLast(30)
            Reply(obj("result" to "SUCCESS", "code" to list.size, "data" to list.map { messageJson(it) }))
        }
        s.route(base + "SendMessage.asp") { r ->
            val room = room(r) ?: return@route fail(-1, "대화방을 찾을 수 없습니다.")
            val text = r["content"].trim()
            if (text.isEmpty()) return@route fail(-4, "메시지를 입력해 주세요.")
            val question = AgentMessage(d.nextMessageIdx(), "U", "1", text, emptyList()).apply { read = true }
            val reply = answer(text, room)
            room.messages.add(question)
            room.messages.add(reply)
            // The app shows the question as it was typed; the answer carries the agent's reply.
            Reply(obj("result" to "SUCCESS", "code" to 1, "data" to listOf(messageJson(reply))))
        }
        s.route(base + "SetSleepMessage.asp") { r ->
            val room = room(r) ?: return@route fail(-1, "대화방을 찾을 수 없습니다.")
            val unread = room.messages.count { !it.read && it.userType == "B" }
            val msg = AgentMessage(d.nextMessageIdx(), "S", "1",
                if (unread > 0) "읽지 않은 답변이 ${unread}개 있어요." else "더 궁금한 점이 있으면 언제든 물어보세요.", emptyList())
            room.messages.add(msg)
            // Its button links back to the chat (the app's sleep popup opens it).
            val back = obj("label" to "대화 이어가기", "link" to obj("url" to "app://chat/job/chatbot.asp?adid=${room.adid}", "action" to "LOGIN_NATIVE", "title" to ""))
            Reply(obj("result" to "SUCCESS", "code" to 1, "data" to listOf(messageJson(msg).apply { add("buttons", Json.arr(listOf(back))) })))
        }
        s.route("/alba/app_2.0/ChatBot/Job/ReadMessage.asp") { r ->
            val room = room(r) ?: return@route Reply(obj("result" to "N", "errMsg" to "대화방을 찾을 수 없습니다."))
            room.messages.forEach { it.read = true }
            Reply(obj("result" to "Y", "errMsg" to ""))
        }
        s.route(base + "SetLike.asp") { r ->
            val msg = ownMessage(r) ?: return@route Reply(obj("result" to "N", "errMsg" to "메시지를 찾을 수 없습니다."))
            if (r["likeyn"] !in listOf("Y", "N", "")) return@route Reply(obj("result" to "N", "errMsg" to "likeyn은 Y, N 또는 빈 값입니다."))
            msg.like = r["likeyn"]
            Reply(obj("result" to "Y", "errMsg" to ""))
        }
        s.route("/alba/app_2.0/ChatBot/Job/SetComment.asp") { r ->
            val msg = ownMessage(r) ?: return@route Reply(obj("result" to "N", "errMsg" to "메시지를 찾을 수 없습니다."))
            msg.comment = r["comment"]
            Reply(obj("result" to "Y", "errMsg" to ""))
        }
        s.route("/alba/app_2.0/ChatBot/Job/SetNotice.asp") { r ->
            val room = room(r) ?: return@route Reply(obj("result" to "N", "errMsg" to "대화방을 찾을 수 없습니다."))
            room.notice = if (r["noticeyn"] == "Y") "Y" else "N"
            Reply(obj("result" to "Y", "errMsg" to ""))
        }
        s.route(base + "ExitRoom.asp") { r ->
            val room = room(r) ?: return@route Reply(obj("result" to "N", "errMsg" to "대화방을 찾을 수 없습니다."))
            room.exited = true
            Reply(obj("result" to "Y", "errMsg" to ""))
        }
        s.route(base + "GetSampleTextList.asp") {
            val byAgent = d.agentTips.groupBy({ it.first }, { obj("agent" to it.first, "message" to it.second) })
            Reply(obj("result" to "SUCCESS", "data" to obj("tipList1" to (byAgent["A1"] ?: listOf()),
                "tipList2" to (byAgent["A2"] ?: listOf()), "tipList3" to (byAgent["A3"] ?: listOf()))))
        }
    }

    /** A bot message in one of the signed-in member's rooms. */
    private fun ownMessage(r: Request): AgentMessage? {
        val m = d.actorByNo(r["userno"]) ?: return null
        return d.agentRooms.filter { it.userno == m.userno }.flatMap { it.messages }
            .firstOrNull { it.idx.toString() == r["msgidx"] && it.userType == "B" }
    }
}
