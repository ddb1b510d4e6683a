package com.pelnono.android.library.core

import android.content.Context

/**
 * State the library shares with the app: the application context and app name given to [setup],
 * and the values sent with every request (cid, user type, referer).
 */
object Core {
    private lateinit var appContext: Context

    @JvmStatic
    var appName: String = ""
        private set

    @JvmStatic
    var cid: String = ""

    @JvmStatic
    var userType: String = ""

    @JvmStatic
    var signType: String = ""

    @JvmStatic
    var referer: String = ""

    /** The tracker sets the page it came from under this name; requests send it as [referer]. */
    @JvmStatic
    var referUrl: String
        get() = referer
        set(value) {
            referer = value
        }

    @JvmStatic
    fun setup(context: Context, name: String) {
        appContext = context.applicationContext ?: context
        appName = name
    }

    @JvmStatic
    fun context(): Context = appContext
}
