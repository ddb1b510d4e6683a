/*
 * Computes display details for a chat message list (whether to show the sender's profile image,
 * which time label to print and how much space to leave below each item) and then writes them onto
 * the Message objects. Three fields remember the previous sender and truncated send time, and they
 * persist across calls, so results depend on earlier calls on the same instance. Only "message"
 * entries update that state; the other types get fixed values. The flag list and the label/margin
 * pair are built from the same messages and then handed to applyMessageDetails, which matches them
 * by index.
 */
package kr.co.draralia.webappalba.m.chat

import kr.co.draralia.webappalba.m.response.ResponseMessageList.Message

class ChatRepository {
    /**
     * Sender of the last "message" seen by buildProfileVisibility; kept between calls, so a new
     * batch's first message is compared with the previous batch's last one.
     */
    private var lastUserNo = ""
    /**
     * Sender of the previous "message" in buildTimeLabelsAndMargins, used for both the label and
     * the margin decision; also kept between calls.
     */
    private var lastGroupUserNo = ""
    /**
     * Truncated send time of the previous "message"; a different value forces the label to show.
     */
    private var lastDate = ""

    /**
     * The image is shown when a message's sender differs from the previous message's sender, and
     * every other type gets false without touching lastUserNo. Example, with A not the remembered
     * sender: A, A, notice, A, B gives true, false, false, false, true.
     */
    fun buildProfileVisibility(messages: ArrayList<Message>): ArrayList<Boolean>{
        val profileImgList = ArrayList<Boolean>()

        messages.forEachIndexed { index: Int, message: Message ->
            when (message.type) {
                "header" -> {
                    profileImgList.add(index, false)
                }

                "message" -> {
                    profileImgList.add(index, lastUserNo != message.userNo)
                    lastUserNo = message.userNo
                }

                "notice" -> {
                    profileImgList.add(index, false)
                }

                "warning" -> {
                    profileImgList.add(index, false)
                }

                "action" -> {
                    profileImgList.add(index, false)
                }

                "section" -> {
                    profileImgList.add(index, false)
                }
            }
        }

        return profileImgList
    }

    fun buildTimeLabelsAndMargins(
        messages: ArrayList<Message>,
    ): Pair<ArrayList<String>, ArrayList<Float>> {
        val sendTimeDatas = ArrayList<String>()
        val bottomMargins = ArrayList<Float>()

        messages.forEachIndexed { index: Int, message: Message ->
            when (message.type) {
                "header" -> {
                    sendTimeDatas.add(index, "")
                    // The condition yields 0f here, because this branch only runs for "header".
                    bottomMargins.add(
                        index,
                        (if (message.type == "header" || message.type == "section") 0f else 10f)
                    )
                }

                "message" -> {
                    //sendDt 를 뒤 3글자만큼 자른다
                    val cutSendDt = message.sendDt.dropLast(3) //라벨이 보여야 하는지 결정: 날짜, 이전대화와 날짜가 다르면 라벨을 보게한다.
                    // The label is blank only when both the truncated time and the sender match
                    // the previous message. Because of dropLast(3), sendDt values that differ only
                    // in their last three characters compare equal.
                    if (lastDate != cutSendDt) {
                        sendTimeDatas.add(index, cutSendDt)
                    } else {
                        if (lastGroupUserNo == message.userNo) { //이전 유저와 그룹을 짓는데, 시간은 마지막 대화에만 보게한다. 그런데 이시점에는 몇번인지 모른다.
                            sendTimeDatas.add(index, "")
                        } else {
                            sendTimeDatas.add(index, cutSendDt)
                        }
                    }
                    // Updated after the check, so the next message compares against this one.
                    lastDate = cutSendDt

                    //아래쪽과 거리 띄우는 여백
                    if (lastGroupUserNo != message.userNo) {
                        // 14 when the sender changes from the previous message, 6 when the same
                        // sender continues.
                        bottomMargins.add(index, 14f)
                    } else {
                        bottomMargins.add(index, 6f)
                    }
                    lastGroupUserNo = message.userNo

                    //이전 타입이 메시지가 아닐 때, 마진조정을 한다.
                    try {
                        // The entry just added sits at size - 1, and it becomes 10 when the
                        // previous item is not a "message". Index 0 has no previous item and keeps
                        // its value. Example, with A not the remembered sender: notice, A, A, B
                        // gives margins 10, 10, 6, 14 before reversing.
                        if (index == 0) {
                        } else {
                            if (messages[index - 1].type != "message") {
                                bottomMargins[bottomMargins.size - 1] = 10f
                            }
                        }
                    } catch (e: Throwable) {

                    }
                }

                "notice" -> {
                    sendTimeDatas.add(index, "")
                    bottomMargins.add(index, 10f)
                }

                "warning" -> {
                    sendTimeDatas.add(index, "")
                    bottomMargins.add(index, 10f)
                }

                "action" -> {
                    sendTimeDatas.add(index, "")
                    bottomMargins.add(index, 10f)
                }

                "section" -> {
                    sendTimeDatas.add(index, "")
                    bottomMargins.add(index, 0f)
                }
            }
        }

        // Both lists come back last-to-first relative to messages, while buildProfileVisibility's
        // list keeps input order.
        sendTimeDatas.reverse()
        bottomMargins.reverse()

        return Pair(sendTimeDatas, bottomMargins)
    }

    /**
     * Writes the i-th entry of each list onto the i-th message in place and returns the same list.
     * Each list must be at least as long as messages. sendDt is replaced by its label, so running
     * buildTimeLabelsAndMargins on these messages again would cut three more characters.
     */
    fun applyMessageDetails(
        messages: ArrayList<Message>,
        sendTimeDatas: ArrayList<String>,
        chatBottomSpaceDatas: ArrayList<Float>,
        profileImgList: ArrayList<Boolean>
    ): ArrayList<Message> {
        messages.forEachIndexed { index, it ->
            it.sendDt = sendTimeDatas[index]
            it.bottomMargin = chatBottomSpaceDatas[index]
            it.profileImgVisible = profileImgList[index]
        }
        return messages
    }
}
