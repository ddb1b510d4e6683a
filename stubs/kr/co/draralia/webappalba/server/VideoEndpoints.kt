/*
 * Part of the stand-in for the service's server (see StandInServer): video interviews over HTTP — the
 * room's info for its employer or interviewees, a one-time 10-minute extension, snapshots, and relay
 * (TURN) credentials that expire after a day. The socket.io signalling of the call itself is not served.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply
import java.security.MessageDigest
import java.util.Base64
import java.util.Date

internal class VideoEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/viv/"

    private fun room(ridxOrRno: String, userno: String): ServiceData.VideoRoom? {
        if (d.actorByNo(userno) == null) return null
        return d.videoRooms.firstOrNull { (it.rno == ridxOrRno || it.ridx.toString() == ridxOrRno) &&
            (it.companyNo == userno || userno in it.interviewees) }
    }

    private fun time(t: Date) = d.stamp(t, "yyyy-MM-dd HH:mm:ss")

    fun register(s: StandInServer) {
        s.route(base + "TurnServerTokenJson.asp") {
            val expires = System.currentTimeMillis() / 1000 + 86_400
            val credential = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest("$expires:relay".toByteArray()))
            Reply(obj("iceServers" to listOf(obj("urls" to "turn:127.0.0.1:3478", "username" to "$expires:relay", "credential" to credential))))
        }
        s.route(base + "RoomInfoDataLoader.asp") { r ->
            val room = room(r["rno"], r["userno"]) ?: return@route Reply(obj("resultcode" to -1, "resulttext" to "참여할 수 없는 면접방입니다."))
            val job = d.job(room.adid)
            val now = Date()
            val status = when { room.cancelled -> "C"; now.after(room.end) -> "E"; now.before(room.start) -> "W"; else -> "I" }
            Reply(obj("resultcode" to 1, "resulttext" to "", "ridx" to room.ridx.toString(), "rno" to room.rno, "regdt" to time(room.start),
                "jadid" to (room.adid.toIntOrNull() ?: 0), "cuserno" to (room.companyNo.toIntOrNull() ?: 0),
                "interviewernm" to (d.memberByNo(room.companyNo)?.name ?: ""), "guidemsg" to "", "answerlimitdt" to time(room.start),
                "delyn" to "N", "roomstatus" to status, "interviewstartdt" to time(room.start), "interviewenddt" to time(room.end),
                "extensionyn" to if (room.extended) "Y" else "N", "canceldt" to "", "cancelreason" to "",
                "comnm" to (job?.comnm ?: ""), "title" to (job?.title ?: ""), "now" to time(now),
                "interviewees" to room.interviewees.mapIndexed { i, no -> obj("applicationidx" to i + 1, "puserno" to (no.toIntOrNull() ?: 0),
                    "radid" to (room.adid.toIntOrNull() ?: 0), "answerstatus" to "Y", "intervieweenm" to (d.memberByNo(no)?.name ?: "")) }))
        }
        s.route(base + "RoomInfoUpdProc.asp") { r ->
            val room = room(r["ridx"], r["userno"]) ?: return@route Reply(obj("resultcode" to -1, "resulttext" to "면접방을 찾을 수 없습니다."))
            if (room.companyNo != r["userno"]) return@route Reply(obj("resultcode" to -2, "resulttext" to "면접관만 연장할 수 있습니다."))
            if (room.extended) return@route Reply(obj("resultcode" to 0, "ridx" to room.ridx, "resulttext" to "이미 연장했습니다.",
                "interviewenddt" to time(room.end), "extensionyn" to "Y"))
            room.extended = true
            room.end = Date(room.end.time + 600_000)
            Reply(obj("resultcode" to 1, "ridx" to room.ridx, "resulttext" to "", "interviewenddt" to time(room.end), "extensionyn" to "Y"))
        }
        s.route(base + "RoomSnapShotProc.asp") { r ->
            val room = room(r["ridx"], r["userno"]) ?: return@route Reply(obj("resultcode" to -1, "resulttext" to "면접방을 찾을 수 없습니다."))
            if (r["imgdata"].isEmpty()) return@route Reply(obj("resultcode" to 0, "resulttext" to "이미지가 없습니다."))
            room.snapshots.add(r["imgdata"].length)
            Reply(obj("resultcode" to 1, "resulttext" to ""))
        }
    }
}
