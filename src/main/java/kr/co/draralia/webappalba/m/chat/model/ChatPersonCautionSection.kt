/*
 * Declares an empty Message subclass, distinguishable only by its class.
 */
package kr.co.draralia.webappalba.m.chat.model

import kr.co.draralia.webappalba.m.response.ResponseMessageList

class ChatPersonCautionSection : ResponseMessageList.Message()
