package kr.co.draralia.webappalba.m.chat.model

import kr.co.draralia.webappalba.m.response.ResponseMessageList

/**
 * 채팅방 입장/퇴장 알림
 */
class ChatRoomInOutAction : ResponseMessageList.Message()
