/*
 * Hilt entry point in the singleton component that lets code without injection, such as the opt-in
 * popup, fetch the app-wide `PushService`.
 */
package kr.co.draralia.webappalba.m.detail.popup

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.draralia.webappalba.m.push.PushService

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InterestCorpPushAgreePopUpEntryPoint {

    /** 알림 호출 클래스 */
    fun getPushService(): PushService
}
