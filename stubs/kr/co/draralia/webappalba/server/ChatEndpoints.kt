/*
 * Part of the stand-in for the service's server (see StandInServer): applicant–employer chat — create
 * or join a room for a posting, room info, pages of messages (newest first), send (ban words and room state
 * checked), exit, ban, report, close an interview, the ban words and report types, and the member's
 * chat list with its unread count. Each request names its member by userno; that member must be
 * signed in and belong to the room.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.ServiceData.ChatRoom
import kr.co.draralia.webappalba.server.ServiceData.Member
import kr.co.draralia.webappalba.server.StandInServer.Reply
import kr.co.draralia.webappalba.server.StandInServer.Request
import com.pelnono.android.library.core.security.SeedSecurity
import java.util.Date

internal class ChatEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/chat/"

    private fun fail(message: String, state: Int = -1) = Reply(obj("result" to "fail", "resultMessage" to message, "isState" to state))

    /** The signed-in member and the room it belongs to, or the failure to answer. */
    private fun inRoom(r: Request): Pair<Member, ChatRoom>? {
        val m = d.actorByNo(r["userno"]) ?: return null
        val room = d.chatRooms.firstOrNull { it.idx.toString() == r["roomIdx"] } ?: return null
        return if (m.userno == room.personNo || m.userno == room.companyNo) m to room else null
    }

    private fun other(room: ChatRoom, m: Member) = if (m.userno == room.personNo) room.companyNo else room.personNo

    private fun status(room: ChatRoom, m: Member): Pair<Int, String> {
        val job = d.job(room.adid)
        return when {
            m.userno in room.out -> 0 to "나간 채팅방입니다."
            other(room, m) in room.out -> 0 to "상대방이 채팅방을 나갔습니다."
            m.userno in room.banned || other(room, m) in room.banned -> 0 to "대화가 차단된 채팅방입니다."
            job == null || job.state != "OPEN" -> 0 to "마감된 공고의 채팅방입니다."
            else -> 1 to ""
        }
    }

    fun register(s: StandInServer) {
        s.route(base + "CreateRoom.asp") { r ->
            val m = d.actorByNo(r["userno"])
            val job = d.job(r["adid"])
            when {
                m == null || m.type != "P" -> fail("개인회원 로그인이 필요합니다.")
                job == null || job.state != "OPEN" -> fail("마감되었거나 없는 공고입니다.")
                else -> {
                    val room = d.chatRooms.firstOrNull { it.adid == job.adid && it.personNo == m.userno }
                        ?: ChatRoom(d.nextRoomIdx(), job.adid, m.userno, job.ownerNo).also { d.chatRooms.add(it) }
                    room.out.remove(m.userno)
                    Reply(obj("result" to "SUCCESS", "resultMessage" to "", "data" to obj(
                        "roomIdx" to room.idx, "isExpiredRoomYn" to if (room.interviewClosed) "Y" else "N",
                        "isOutYn" to if (m.userno in room.banned) "Y" else "N",
                        "isOutOtherYn" to if (room.companyNo in room.out) "Y" else "N",
                        "message" to "", "cUserNo" to room.companyNo)))
                }
            }
        }
        s.route(base + "JoinRoom.asp") { r ->
            val (m, room) = inRoom(r) ?: return@route fail("채팅방에 참여할 수 없습니다.")
            room.joined.add(m.userno)
            Reply(obj("result" to "SUCCESS", "isState" to 1))
        }
        s.route(base + "GetRoomInfo.asp") { r ->
            val (m, room) = inRoom(r) ?: return@route fail("채팅방 정보를 찾을 수 없습니다.")
            val other = d.memberByNo(other(room, m))
            val (enable, description) = status(room, m)
            Reply(obj("result" to "SUCCESS", "isState" to 1, "data" to obj(
                "room" to obj("roomIdx" to room.idx, "adid" to (room.adid.toIntOrNull() ?: 0), "title" to (d.job(room.adid)?.title ?: "")),
                "otherUser" to obj("userNo" to (other?.userno?.toIntOrNull() ?: 0), "userType" to (other?.type ?: ""),
                    "gender" to (other?.gender ?: ""), "display" to (other?.let { if (it.type == "C") it.comnm else it.name } ?: ""),
                    "profileImage" to "", "lastReadMessageIdx" to (room.messages.lastOrNull { o -> other?.userno in o.readBy }?.idx ?: 0)),
                "chatStatus" to obj("isBadUserOther" to 0, "isExpiredRoom" to if (room.interviewClosed) 1 else 0,
                    // Two members share a room, so a banned other was banned by this member, and the other way round.
                    "isBan" to if (other(room, m) in room.banned) 1 else 0, "isBanOther" to if (m.userno in room.banned) 1 else 0,
                    "isOutOther" to if (other(room, m) in room.out) 1 else 0, "enable" to enable, "description" to description),
                "interviewStatus" to if (room.interviewClosed) "CLOSE" else null)))
        }
        s.route(base + "GetMessages.asp") { r ->
            val (m, room) = inRoom(r) ?: return@route fail("채팅방 정보를 찾을 수 없습니다.")
            // A page of 30, newest first: the latest ones, or with lastIdx (the oldest message the
            // app shows) the ones before it.
            val before = r["lastIdx"].toIntOrNull() ?: 0
            val list = room.messages.filter { before <= 0 || it.idx < before }.takeLast(30).reversed()
            list.forEach { it.readBy.add(m.userno) }
            Reply(obj("result" to "SUCCESS", "isState" to 1, "data" to obj("messages" to list.map { msg ->
                obj("idx" to msg.idx, "roomIdx" to room.idx, "noReadCount" to if (other(room, d.memberByNo(msg.userNo) ?: m) in msg.readBy) 0 else 1,
                    "type" to "message", "userNo" to msg.userNo, "userType" to msg.userType, "message" to msg.message,
                    "sendDt" to d.stamp(msg.at, "yyyy-MM-dd"), "sendTime" to d.stamp(msg.at, "HH:mm"))
            })))
        }
        s.route(base + "SendMessage.asp") { r ->
            val (m, room) = inRoom(r) ?: return@route fail("채팅방 정보를 찾을 수 없습니다.")
            val text = r["message"].trim()
            val (enable, description) = status(room, m)
            val banned = d.chatBanWords.firstOrNull { text.contains(it) }
            when {
                text.isEmpty() -> fail("메시지를 입력해 주세요.")
                enable == 0 -> Reply(obj("result" to "fail", "isState" to 0, "data" to obj("messageIdx" to 0, "sendDt" to "",
                    "isApply" to 0, "chatStatus" to obj("enable" to 0, "description" to description))))
                banned != null -> Reply(obj("result" to "fail", "isState" to 0, "data" to obj("messageIdx" to 0, "sendDt" to "",
                    "isApply" to 0, "chatStatus" to obj("enable" to 1, "description" to "'$banned'은(는) 보낼 수 없는 단어입니다."))))
                else -> {
                    val msg = ServiceData.ChatMessage(d.nextMessageIdx(), room.idx, m.userno, m.type, text, Date())
                    msg.readBy.add(m.userno)
                    room.messages.add(msg)
                    d.memberByNo(other(room, m))?.let { o ->
                        d.notify(o.userid, "CHAT", if (m.type == "C") m.comnm else m.name, text, "app://chat/chat.asp?roomIdx=${room.idx}")
                    }
                    val applied = d.job(room.adid)?.appliedBy?.contains(d.memberByNo(room.personNo)?.userid) == true
                    Reply(obj("result" to "SUCCESS", "isState" to 1, "data" to obj("messageIdx" to msg.idx,
                        "sendDt" to d.stamp(msg.at, "yyyy-MM-dd HH:mm:ss"), "isApply" to if (applied) 1 else 0,
                        "chatStatus" to obj("enable" to 1, "description" to ""))))
                }
            }
        }
        s.route(base + "ExitRoom.asp") { r ->
            val (m, room) = inRoom(r) ?: return@route fail("채팅방 정보를 찾을 수 없습니다.")
            room.out.add(m.userno)
            Reply(obj("result" to "SUCCESS", "isState" to 1))
        }
        s.route(base + "BanUser.asp") { r ->
            // The chat screen names the other member by its number sealed with the app's SEED key;
            // the bridge names it plainly and sends no room (the ban holds between the two members).
            val m = d.actorByNo(r["userno"]) ?: return@route fail("로그인이 필요합니다.")
            val target = r["target"].let { t ->
                if (t.isEmpty() || d.memberByNo(t) != null) t else runCatching { SeedSecurity.decrypt(t) }.getOrDefault("")
            }
            val rooms = if (r["roomIdx"].isNotEmpty()) listOfNotNull(inRoom(r)?.second)
            else d.chatRooms.filter { (it.personNo == m.userno || it.companyNo == m.userno) && target.isNotEmpty() && other(it, m) == target }
            if (rooms.isEmpty()) return@route fail("채팅방 정보를 찾을 수 없습니다.")
            val who = target.ifEmpty { other(rooms[0], m) }
            if (rooms.any { who != other(it, m) }) return@route fail("차단할 수 없는 회원입니다.")
            rooms.forEach { if (r["banYn"].equals("N", true)) it.banned.remove(who) else it.banned.add(who) }
            Reply(obj("result" to "SUCCESS", "isState" to 1))
        }
        s.route(base + "ReportUser.asp") { r ->
            val (m, room) = inRoom(r) ?: return@route fail("채팅방 정보를 찾을 수 없습니다.")
            if (r["reporttype"] !in d.chatReportTypes) return@route fail("신고 유형을 선택해 주세요.")
            d.chatReports.add("${room.idx}:${m.userno}:${r["reporttype"]}:${r["content"]}")
            Reply(obj("result" to "SUCCESS"))
        }
        s.route(base + "CloseInterview.asp") { r ->
            val (m, room) = inRoom(r) ?: return@route fail("채팅방 정보를 찾을 수 없습니다.")
            if (m.userno != room.companyNo) return@route fail("기업회원만 면접을 확정할 수 있습니다.")
            room.interviewClosed = true
            Reply(obj("result" to "SUCCESS", "isState" to 1))
        }
        s.route(base + "GetBanWords.asp") {
            Reply(obj("result" to "SUCCESS", "data" to obj("banWords" to d.chatBanWords.joinToString(","))))
        }
        s.route(base + "GetReportTypes.asp") {
            val types = d.chatReportTypes.map { (code, description) -> obj("code" to code, "description" to description) }
            Reply(obj("result" to "SUCCESS", "data" to obj("reportTypes" to obj("P" to types, "C" to types))))
        }
        s.route("/alba/app_2.0/person/ChatListDataLoader.asp") { r ->
            val m = d.actorByNo(r["userno"])
            val rooms = if (m == null) emptyList() else
                d.chatRooms.filter { (it.personNo == m.userno || it.companyNo == m.userno) && m.userno !in it.out }
            val unread = rooms.sumOf { room -> room.messages.count { m!!.userno !in it.readBy } }
            Reply(obj("result" to if (m == null) "fail" else "SUCCESS", "roomCount" to rooms.size, "chatCount" to unread,
                "link" to obj("title" to "채팅", "url" to "/person/ChatList.asp", "action" to "NEW_WINDOW_TITLE_BACK")))
        }
    }
}
