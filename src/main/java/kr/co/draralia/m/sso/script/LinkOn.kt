package kr.co.draralia.m.sso.script

import android.webkit.JavascriptInterface

interface LinkOn {

    /**
     * [구현 필요]
     * 링크온 연동
     * @param name link_on Name
     * @param link Link
     * @param action App이동 후 실행 JavaScript
     */
    @JavascriptInterface
    fun getWebViewLink(name: String, link: String, action: String)

    /**
     * Empty companion gives LinkOn.Companion as a receiver for companion extension functions.
     */
    companion object {
    }

}
