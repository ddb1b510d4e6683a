/*
 * Keeps a second shared parameter set whose user id, local IP address and pid cookie are captured
 * once at construction; its other fields start blank (page starts at "1") for callers to fill.
 * getInstance builds the single instance lazily with double-checked locking on the volatile
 * mParams, and clear drops it so the next call rebuilds from the current sign-in state. clone
 * returns a field-by-field copy, so assigning fields on the copy leaves the cached instance
 * unchanged.
 */
package kr.co.draralia.webappalba.m.net

import android.os.Bundle
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DeviceUtil
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.utils.AppUtils

@Suppress("PropertyName")
class HttpRepParams private constructor() : Cloneable {
    @JvmField var userid: String
    @JvmField var page = "1"
    @JvmField var workcomnm = ""

    @JvmField var clientip = ""
    @JvmField var adid = ""
    @JvmField var areacd = ""
    @JvmField var workgugun = ""
    @JvmField var section = ""
    @JvmField var endyyyymmdd = ""
    @JvmField var recruitdaily = ""

    @JvmField var usertype = ""

    @JvmField var apply_channel = ""
    @JvmField var pid = ""

    @JvmField var recomyn = ""
    @JvmField var ruserid = ""

    @JvmField var title: String = ""
    @JvmField var cuserid: String = ""
    @JvmField var memo: String = ""
    @JvmField var listmenucd: String = ""
    @JvmField var providercd: String = ""

    init {
        val signInfo = Sign.signedInfo
        // When the plain user id is empty, fall back to decrypting the stored one
        val userId = if (signInfo.uid.isNotEmpty()) signInfo.uid else {
            SeedSecurity.initialize()
            SeedSecurity.decrypt(signInfo.encId)
        }
        this.userid = userId
        // Read only at construction; the address is not refreshed until clear and a new
        // getInstance.
        clientip = DeviceUtil.getLocalIpAddress()
        pid = AppUtils.getCookieValue("pid".uppercase(Locale.ROOT) + "=", true)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * Volatile lets threads that read mParams outside the lock see a fully constructed
         * instance.
         */
        @Volatile
        private var mParams: HttpRepParams? = null

        @JvmStatic
        fun clear() {
            mParams = null
        }

        @JvmStatic
        fun getInstance(bundle: Bundle?): HttpRepParams {
            // Reading the field once into a local gives a lock-free fast path when the instance
            // already exists.
            val params = mParams
            if (params == null) {
                synchronized(this) {
                    // Re-checked inside the lock, because another thread may have created the
                    // instance between the first check and acquiring the lock.
                    val current = mParams
                    if (current != null) return current
                    val created = HttpRepParams()
                    mParams = created
                    return created
                }
            }
            return params
        }
    }
}
