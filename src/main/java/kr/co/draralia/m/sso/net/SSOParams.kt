/*
 * Collects every value sent with SSO requests into one cached instance. The constructor copies
 * bundle strings into the public fields of the same name. It then fills empty provider, store and
 * user values from Sign.preference and always overwrites version, client IP and sign type.
 * getOrCreate hands out the cached instance, so the bundle only matters on the first call after
 * clear().
 */
package kr.co.draralia.m.sso.net

import android.os.Bundle

import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.ClassUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.DeviceUtil

import kotlin.jvm.JvmField

import kr.co.draralia.m.sso.Sign

/**
 * The constructor is private, so instances come only from getOrCreate.
 */
internal class SSOParams private constructor(params: Bundle) : Cloneable {
    @JvmField
    var servicenm: String = ""

    @JvmField
    var userid: String = ""

    @JvmField
    var userno: String = ""

    @JvmField
    var passwd: String = ""

    /**
     * Keeps this default unless the bundle has a device key.
     */
    @JvmField
    var device = "android"

    @JvmField
    var version: String = ""

    @JvmField
    var site: String = ""

    @JvmField
    var clientip: String = ""

    @JvmField
    var signType = ""

    @JvmField
    var token: String = ""

    @JvmField
    var usertype: String = ""

    @JvmField
    var snscode: String = ""

    @JvmField
    var usernm: String = ""

    @JvmField
    var gender: String = ""

    @JvmField
    var email: String = ""

    @JvmField
    var birth: String = ""

    @JvmField
    var profile: String = ""

    @JvmField
    var picture: String = ""

    /**
     * Defaults to about:blank when the bundle gives no gourl.
     */
    @JvmField
    var gourl: String = "about:blank"

    @JvmField
    var adultcert: String = ""

    @JvmField
    var keep: String = ""

    /**
     * Read-only and taken from Sign.appName when the instance is built.
     */
    @JvmField
    val appname: String = Sign.appName

    /**
     * Defaults to "y".
     */
    @JvmField
    var snsyn: String = "y"

    @JvmField
    var providercd: String = ""

    @JvmField
    var storecd: String = ""

    @JvmField
    var two_fa: String = ""

    init {
        // runCatching discards any exception. A failure partway leaves the earlier fields set and
        // the later ones at their defaults, with no error reported.
        runCatching {
            // Fill each field whose name is a key in the bundle
            for (field in ClassUtil.getSerializableFields(SSOParams::class.java)) {
                // getString returns null for an absent key or a non-string value, and then the
                // field keeps its default.
                val value = params.getString(field.name)
                if (value != null) {
                    DataUtil.setPublicFieldValue(this@SSOParams, field.name, value)
                }
            }

            // Bundle values win. For example, a bundle providercd of "A1" stays, while a missing
            // one takes preference.providerCode.
            if (providercd.isEmpty()) {
                providercd = Sign.preference.providerCode
            }

            if (storecd.isEmpty()) {
                storecd = Sign.preference.storeCode
            }

            // Falls back first to the stored plain userId, then to the stored account passed
            // through SeedSecurity.decryptBase64, and otherwise stays empty.
            if (userid.isEmpty()) {
                userid = when {
                    Sign.preference.userId.isNotEmpty() -> {
                        Sign.preference.userId
                    }
                    Sign.preference.account.isNotEmpty() -> {
                        SeedSecurity.decryptBase64(Sign.preference.account)
                    }
                    else -> {
                        ""
                    }
                }
            }

            // Unlike the fields above, these three are always replaced, even when the bundle
            // supplied them.
            version = Sign.appVersion
            clientip = DeviceUtil.getLocalIpAddress()
            signType = Sign.preference.signType
        }
    }

    /**
     * Widens Object.clone to public. The copy is shallow.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * Shared by every caller until clear() resets it.
         */
        private var ssoParam: SSOParams? = null

        fun clear() {
            ssoParam = null
        }

        @Synchronized
        fun getOrCreate(bundle: Bundle = Bundle()): SSOParams {
            return ssoParam ?: SSOParams(bundle)
                .apply {
                    ssoParam = this
                }
        }
    }
}
