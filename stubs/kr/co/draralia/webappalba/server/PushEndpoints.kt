/*
 * Part of the stand-in for the service's server (see StandInServer): push settings of a registered
 * device (read, switch one item or set the custom-job alert's receive time, link the device to a member,
 * ad/event consent) and the notification centre (its menu of kinds and the member's notifications, newest first).
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply

internal class PushEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/mypage/Device/"

    /** Items everyone may switch, and those only a signed-in member has (chat and scrap alerts). */
    private val commonItems = listOf("P04")

    /** The custom-job alert's receive time ("HH:00", 08 to 20 o'clock), kept under this key. */
    private val receiveTime = "stime"

    fun register(s: StandInServer) {
        s.route(base + "MngPushSettingDataLoader.asp") { r ->
            val device = d.deviceByToken(r["token"])
                ?: return@route Reply(obj("result" to "false", "errorMsg" to "등록되지 않은 기기입니다."))
            val member = d.actor(r["userid"])
            fun items(codes: List<String>) = obj("count" to codes.size, "items" to codes.map { code ->
                obj("code" to code, "codevalue" to (device.settings[code] ?: "Y"), "codename" to d.pushItems[code],
                    "codedesc" to "", "trackingaction" to "", "trackingname" to "",
                    "receivetime" to if (code != "smart_stat") obj("code" to "", "codevalue" to "", "codename" to "")
                        else obj("code" to receiveTime, "codevalue" to (device.settings[receiveTime] ?: "09:00"), "codename" to "수신시간"),
                    "smart_card" to listOf<Any>())
            })
            // ptype is always "A" here, whatever device registered the token.
            Reply(obj("result" to "true", "errorMsg" to "",
                "app" to obj("deviceid" to device.deviceid, "ptype" to "A", "token" to device.token,
                    "usertype" to (member?.type ?: ""), "userid" to (member?.userid ?: ""), "cid" to device.cid),
                "push" to obj("use_stat" to device.useStat,
                    "user" to items(if (member == null) emptyList() else d.pushItems.keys.filter { it !in commonItems }),
                    "common" to items(commonItems))))
        }
        s.route(base + "MngPushSettingItemStat.asp") { r ->
            val device = d.deviceByToken(r["token"])
            val key = r["set_key"]
            val value = r["set_value"]
            when {
                device == null -> Reply(obj("result" to "false", "errorMsg" to "등록되지 않은 기기입니다."))
                key !in d.pushItems && key != receiveTime -> Reply(obj("result" to "false", "set_key" to key, "errorMsg" to "없는 알림 항목입니다."))
                key !in commonItems && d.actor(r["userid"]) == null ->
                    Reply(obj("result" to "false", "set_key" to key, "errorMsg" to "로그인이 필요합니다."))
                key == receiveTime && !Regex("(0[89]|1\\d|20):00").matches(value) ->
                    Reply(obj("result" to "false", "set_key" to key, "errorMsg" to "08:00부터 20:00까지의 시간만 설정할 수 있습니다."))
                key != receiveTime && value != "Y" && value != "N" -> Reply(obj("result" to "false", "set_key" to key, "errorMsg" to "Y 또는 N만 설정할 수 있습니다."))
                else -> {
                    device.settings[key] = value
                    Reply(obj("result" to "true", "set_key" to key, "set_value" to value, "errorMsg" to ""))
                }
            }
        }
        s.route(base + "MngDeviceInfoUpdate.asp") { r ->
            val device = d.deviceByToken(r["token"]) ?: d.devices[r["deviceid"]]
            if (device == null) Reply(obj("result" to "false", "errorMsg" to "등록되지 않은 기기입니다."))
            else {
                device.userid = d.actor(r["userid"])?.userid ?: ""
                if (r["cid"].isNotEmpty()) device.cid = r["cid"]
                Reply(obj("result" to "true", "stat" to device.useStat, "token" to device.token, "errorMsg" to ""))
            }
        }
        s.route(base + "AdCommonPushAgree.asp") { r ->
            val device = d.deviceByToken(r["token"])
            val agree = r["agree_stat"]
            if (device == null || (agree != "Y" && agree != "N")) Reply(obj("result" to "N", "errMsg" to "등록되지 않은 기기이거나 값이 잘못되었습니다."))
            else {
                device.eventAgree = agree
                Reply(obj("result" to "Y", "errMsg" to ""))
            }
        }
        s.route(base + "MngPushCenterMenu.asp") { r ->
            val member = d.actor(r["userid"])
                ?: return@route Reply(obj("result" to false, "errorMsg" to "로그인이 필요합니다."))
            val kinds = listOf("ALL" to "전체") + d.notices.filter { it.userid == member.userid }.map { it.stype }.distinct().map { it to it }
            Reply(obj("result" to true, "version" to d.versionOf(kinds.map { it.first }), "errorMsg" to "",
                "menu" to obj("count" to kinds.size, "items" to kinds.map { (code, name) -> obj("code" to code, "codename" to name) })))
        }
        s.route(base + "MngPushCenterListDataLoader.asp") { r ->
            val member = d.actor(r["userid"])
            val list = if (member == null) emptyList() else d.notices.filter { it.userid == member.userid }.sortedByDescending { it.at }
            Reply(obj("result" to list.map { n ->
                obj("stype" to n.stype, "sidx" to n.sidx, "url" to n.url, "regdt" to d.stamp(n.at, "yyyy-MM-dd"),
                    "hhmm" to d.stamp(n.at, "HH:mm"), "pushnm" to n.stype, "pushtitle" to n.title, "pushmsg" to n.msg,
                    "pushicon" to "", "activeurl" to if (n.url.isNotEmpty()) "Y" else "N", "paycode" to "", "paystring" to "")
            }))
        }
    }
}
