// Stand-in for the Kakao SDK's Utility (com.kakao.sdk.common.util), which no registry serves: query-string helpers
// (used by the vendored com.kakao.sdk.common.json.MapToQuerySerializer) and the app's key hash. Kakao.login logs
// `Utility.getKeyHash(context)`: the key hash of the app's signing certificate (Base64 of its SHA-1), "" when the app
// has none.
package com.kakao.sdk.common.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest

object Utility {
    @Suppress("DEPRECATION")
    fun getKeyHash(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val signature = info.signatures?.firstOrNull() ?: return ""
        val digest = MessageDigest.getInstance("SHA").digest(signature.toByteArray())
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }

    /** `key=value` pairs joined by `&`, keys and values URL-encoded in UTF-8. */
    fun buildQuery(params: Map<String, String>): String =
        params.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }

    /** The pairs of a query string, decoded; a pair without `=` has an empty value, empty pairs are skipped. */
    fun parseQuery(query: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for (pair in query.split("&")) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            val key = if (eq < 0) pair else pair.substring(0, eq)
            val value = if (eq < 0) "" else pair.substring(eq + 1)
            result[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return result
    }
}
