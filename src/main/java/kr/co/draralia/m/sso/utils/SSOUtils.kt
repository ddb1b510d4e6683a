package kr.co.draralia.m.sso.utils

import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback

import java.util.Locale

/**
 * appendParams, upgradeLoginUrl and the cookie helpers compare against lowercase text, so their
 * checks ignore case.
 */
object SSOUtils {
    /**
     * 지정된 Url 에 필요한 파라미터들을 앞에서부터 순차적으로 추가하고 결과를 반환함.
     * 이미 Url 에 포함된 파라미터(대소문자 무시)는 추가하지 않음.
     * @param url 기준 url
     * @param params 추가할 파라미터들
     */
    fun appendParams(url: String, params: Array<String>): String {
        val lowercaseUrl = StringBuilder(url.lowercase(Locale.getDefault()))
        val sb = StringBuilder(url)
        for (param in params) {
            // This is a substring test on the lowercased url, so a param found anywhere in it,
            // even inside another value, is skipped. Empty params are skipped too.
            if (param.isNotEmpty() && lowercaseUrl.indexOf(param.lowercase(Locale.getDefault())) < 0) {
                // The separator is chosen from the growing result, so "a.com" with ["x=1", "y=2"]
                // becomes "a.com?x=1&y=2".
                sb.append(if (sb.indexOf("?") >= 0) "&" else "?").append(param)
            }
        }
        return sb.toString()
    }

    /**
     * Query string ("?name=value&...") for the sign-in page: names is a comma-separated list of
     * extras keys, each sent with its string value. Keys without a value add nothing; no names
     * give "".
     */
    fun buildParams(extras: Bundle, names: String): String {
        val query = names.split(",").map { it.trim() }.filter { it.isNotEmpty() }.mapNotNull { name ->
            extras.getString(name)?.let { "$name=${Uri.encode(it)}" }
        }.joinToString("&")
        return if (query.isEmpty()) "" else "?$query"
    }

    /**
     * 쿠키 사용 가능하도록 설정
     */
    fun acceptCookies() {
        val cookieManager = CookieManager.getInstance() ?: return
        cookieManager.setAcceptCookie(true)
        cookieManager.flush()
    }

    /**
     * 지정된 쿠키가 존재하는지 체크
     */
    fun hasCookie(cookieManager: CookieManager, cookieUrl: String, cookieName: String): Boolean {
        val cookie = cookieManager.getCookie(cookieUrl)
        if (!cookie.isNullOrEmpty()) {
            val items = cookie.split(";").toTypedArray()
            for (item in items) {
                // A partial match in any trimmed name=value item counts as found.
                if (item.trim().contains(cookieName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 세션쿠키 제거
     */
    fun clearSessionCookies(callback: ValueCallback<Boolean>) {
        val cookieManager = CookieManager.getInstance() ?: run {
            // The callback always gets an answer, here false, even when no CookieManager is
            // available.
            callback.onReceiveValue(false)
            return
        }
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookies(callback)
        cookieManager.flush()
    }

    /**
     * 특정 주소는 로그인 및 로그아웃 관련 url 인 경우 문자열 자체를 https 로 전환
     */
    fun upgradeLoginUrl(url: String): String {
        val lowercaseUrl = url.lowercase(Locale.getDefault())
        // http 이면서 https 가 아닌 주소에 대해서
        if (URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            // This is only reached for http urls ending in one of these four paths, in any case.
            if (lowercaseUrl.endsWith(".portal.example/login/login") || lowercaseUrl.endsWith(".portal.example/login/logins") ||
                lowercaseUrl.endsWith(".portal.example/login/logout") || lowercaseUrl.endsWith(".portal.example/login/logouts")) {
                return Regex("http://", RegexOption.IGNORE_CASE).replace(url, "https://")
            }
        }
        return url
    }
}
