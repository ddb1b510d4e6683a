/*
 * Computes display hints for each row of a chat message list: a timestamp label, a top padding and
 * whether to show the profile image. Only rows of type "message" get real values; every other row
 * gets a blank label, zero padding or false. The three fields carry the last sender and minute
 * from row to row. Nothing resets them, so they also carry over between calls, and a new list
 * continues from the previous call's last message.
 */
package kr.co.draralia.webappalba.m.chat

import kr.co.draralia.webappalba.m.response.ResponseMessageList.Message

class ChatCellUIAdjust {

    /**
     * Each field holds a value from the most recent "message" row. profileUseNoTemp is kept apart
     * from userNoTemp, so neither method changes what the other compares against.
     */
    var chatTimeTemp = ""
    var userNoTemp : String = ""
    var profileUseNoTemp : String = ""

    /**
     * Each position is filled by index, so every type must be one of the six below. Both lists
     * come back reversed relative to messageList.
     */
    fun getAdjustCellUI(messageList: ArrayList<Message>): Pair<ArrayList<String>, ArrayList<Float>> {
        val timeStampAry: ArrayList<String> = ArrayList<String>()
        val topPaddingAry: ArrayList<Float> = ArrayList<Float>()

        for ((index: Int, response: Message) in messageList.withIndex()) {
            when (response.type) {
                "action" -> {
                    timeStampAry.add(index, "")
                    topPaddingAry.add(index, 0F)
                }

                "header" -> {
                    timeStampAry.add(index, "")
                    topPaddingAry.add(index, 0F)
                }

                "message" -> {

                    // dropLast(3) cuts the last three characters. For a value ending in seconds,
                    // such as '10:15:30', that leaves '10:15', so rows sent in the same minute
                    // compare equal.
                    val strTimeStamp = response.sendDt.dropLast(3)

                    // A label shows when the minute changes, or when the sender changes within the
                    // same minute. The same sender in the same minute leaves it blank.
                    if (chatTimeTemp != strTimeStamp) {
                        timeStampAry.add(index, strTimeStamp)
                    } else {

                        if (userNoTemp == response.userNo) {
                            timeStampAry.add(index, "")
                        } else {
                            timeStampAry.add(index, strTimeStamp)
                        }
                    }

                    chatTimeTemp = strTimeStamp


                    // Padding is 14 before a change of sender and 6 between consecutive rows from
                    // the same sender. userNoTemp is read here before it is updated below.
                    if(userNoTemp != response.userNo){
                        topPaddingAry.add(index, 14F)
                    }else{
                        topPaddingAry.add(index, 6F)
                    }

                    userNoTemp = response.userNo
                }

                "notice" -> {
                    timeStampAry.add(index, "")
                    topPaddingAry.add(index, 0F)
                }

                "warning" -> {
                    timeStampAry.add(index, "")
                    topPaddingAry.add(index, 0F)
                }

                "section" -> {
                    timeStampAry.add(index, "")
                    topPaddingAry.add(index, 0F)
                }

            }
        }

        timeStampAry.reverse()
        topPaddingAry.reverse()

        return Pair(timeStampAry, topPaddingAry)
    }


    fun getAdjustCellProfileImg(messageList: ArrayList<Message>): ArrayList<Boolean> {
        val adjustedCellProfileImg: ArrayList<Boolean> = ArrayList<Boolean>()

        for ((index: Int, response: Message) in messageList.withIndex()) {
            when (response.type) {
                "action" -> {
                    adjustedCellProfileImg.add(index, false)
                }

                "header" -> {
                    adjustedCellProfileImg.add(index, false)
                }

                "message" -> {
                    // True when the sender differs from the previous message row; non-message rows
                    // in between don't reset it. Unlike getAdjustCellUI, this list keeps
                    // messageList's order.
                    adjustedCellProfileImg.add(index, profileUseNoTemp != response.userNo)
                    profileUseNoTemp = response.userNo
                }

                "notice" -> {
                    adjustedCellProfileImg.add(index, false)
                }

                "warning" -> {
                    adjustedCellProfileImg.add(index, false)
                }

                "section" -> {
                    adjustedCellProfileImg.add(index, false)
                }

            }
        }

        return adjustedCellProfileImg
    }
}
