package kr.co.draralia.webappalba.m.detail.popup

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import kr.co.draralia.webappalba.m.push.PushService

/**
 * Hilt entry point that lets the popup reach PushService without injection.
 */
@EntryPoint
@InstallIn
interface InterestCorpPushAgreePopUpEntryPoint {

    /** 알림 호출 클래스 */
    fun getPushService(): PushService
}
