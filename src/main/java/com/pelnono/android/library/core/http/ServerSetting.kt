package com.pelnono.android.library.core.http

/**
 * The one setting that points the service's requests at another server: the system property
 * "webappalba.server", a base URL such as http://127.0.0.1:8080. When it is set, each request the HTTP
 * engine sends keeps its path and query and takes the scheme, host and port of that base; when it is
 * not set, every URL goes out as the code names it.
 */
object ServerSetting {

    const val PROPERTY = "webappalba.server"

    private val origin = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*")

    @JvmStatic
    fun route(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/')
        if (base.isNullOrEmpty()) return url
        // An address without a host (a sign-in domain left empty) is taken as a path on the base.
        if (url.startsWith("/")) return base + url
        val match = origin.find(url) ?: return url
        return base + url.substring(match.range.last + 1)
    }
}
