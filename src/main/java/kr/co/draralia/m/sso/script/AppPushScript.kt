package kr.co.draralia.m.sso.script

import android.webkit.JavascriptInterface

/**
 * <pre>
 * App Push 관련
 * </pre>
 */

interface AppPushScript {


    /**
     * [구현 필요]
     * DB에 있는 App Push정보를 다시 업데이트.
     * @param [state] N: App버전업 / Y: 로그인(공용)
     * @return 연동 결과
     */
    @JavascriptInterface
    fun getAppPushState(state: String): String

    /**
     * [구현 필요]
     * App Push 시스템 수신설정 팝업 호출
     */
    @JavascriptInterface
    fun setSystemPushEnabled()

    /**
     * [구현 필요]
     * App Push 시스템 수신설정 여부 확인
     */
    @JavascriptInterface
    fun getSystemPushEnabled(): String

}
