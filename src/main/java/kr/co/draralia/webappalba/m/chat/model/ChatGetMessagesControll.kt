/*
 * Declares no members; MessagesPrePageLoad and MessagesRefreshAfterSend implement it.
 */
package kr.co.draralia.webappalba.m.chat.model

interface ChatGetMessagesControll {
}
