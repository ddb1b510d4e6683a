/*
 * Loads a page in the fragment's WebView after clearing cookies for one domain, sending the
 * signed-in account and a hashed token as request headers. setData lets the base loader set up
 * first, then removes the cookies, builds the token and loads the page. With no account it closes
 * the host activity instead. The token is a SHA-256 of a decrypted prefix joined to the account.
 */
package kr.co.draralia.webappalba.m.adsee

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.pelnono.android.library.core.security.Crypto
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.security.Sha256
import com.pelnono.android.library.core.utils.HttpUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.widget.WebViewLoader

/**
 * 기프티콘 NONCE 생성 및 Cookie 삭제 후 페이지 로드
 */
class GiftConWebLoader : WebViewLoader() {

    override fun setData(fragment: Fragment, v: View, url: String) {
        super.setData(fragment, v, url)

        v.findViewById<WebView>(R.id.web_viewer)?.run {
            removeCookie("https://adsee.multicon.co.kr")

            // ifEmpty turns an empty account into null, so an empty string also takes the finish()
            // branch.
            val account = Sign.signedInfo.account?.ifEmpty { null }
            if (account != null) {
                val token = getToken(
                    account
                )

                val postData: MutableMap<String, String> =
                    HashMap()
                postData["userid"] = account
                postData["htel"] = ""
                postData["token"] = token
                // WebView.loadUrl with a map sends the entries as extra HTTP request headers, not
                // as a POST body.
                loadUrl(
                    url,
                    postData
                )
            }else (context as? Activity)?.finish()
        }
    }

    private fun getToken(value: String): String {

        try {
            val header: String
            // API 28 and above decrypt the prefix through SeedSecurity, after getInstance() has
            // set it up. Older versions use Crypto with a byte key.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1){
                SeedSecurity.getInstance()
                header = SeedSecurity.decrypt("5wzTJV2Ra9q1iStlCPa+XxA6B2u4TU8k4q2Ce7chbz4=")
            }else{
                header = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER".toByteArray(),"93CD3824B5666696362630B4A3DB6A9E49664B9563E5A01FA4FFD611B91353CC")
            }

            return Sha256.encrypt(header + value)
        } catch (e: Exception) {

            // Any failure yields an empty token, so the page still loads with that header blank.
            return ""
        }
    }

    private fun removeCookie(domain: String) {
        CookieManager.getInstance()?.run {
            // Cookies come back as 'a=1; b=2'. Each pair is rewritten as 'a=;' and 'b=;' with the
            // key trimmed, which blanks every value for this domain.
            getCookie(domain)?.split(";")?.forEach {
                //공백삭제 , 키 , 결과값
                val result = it.split("=")
                val key = result[0].trim()
                setCookie(domain, "$key=;")
            }
        }
        HttpUtil.flushCookies()
    }
}
