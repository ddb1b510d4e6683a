/*
 * Declares one bridge call through which page script reports a completion string.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

interface AdultCertScript {
    @JavascriptInterface
    fun getAdultCertificateComplete(complete: String)

    companion object
}
