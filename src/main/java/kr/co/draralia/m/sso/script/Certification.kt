package kr.co.draralia.m.sso.script

import android.webkit.JavascriptInterface

interface Certification {

    /**
     * [구현 필요]
     * 본인인증 완료 처리
     */
    @JavascriptInterface
    fun completeIdentityVerification(id: String)

    /**
     * [구현 필요]
     * 성인인증 완료 처리
     * @param result 성인인증 결과
     */
    @JavascriptInterface
    fun getAdultCertificateComplete(result: String)

    /**
     * Empty companion gives Certification.Companion as a receiver for companion extension
     * functions; it holds no state.
     */
    companion object {
    }

}
