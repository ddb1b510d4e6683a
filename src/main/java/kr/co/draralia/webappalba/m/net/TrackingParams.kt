/*
 * Holds one tracking event as public string fields, most empty until a caller sets them, with app
 * version, OS type, device model and OS version filled in when the object is built. A caller can
 * clone an instance to derive another event, then call toMap to turn every declared field into a
 * name-to-value map.
 */
package kr.co.draralia.webappalba.m.net

import android.content.Context
import android.os.Build
import com.pelnono.android.library.core.utils.DataUtil
import java.util.HashMap

class TrackingParams(context: Context) : Cloneable {
    @JvmField var logtype = ""
    @JvmField var cid = ""
    @JvmField var userno = ""
    @JvmField var loginyn = ""
    @JvmField var eid = ""
    @JvmField var idfa = ""
    @JvmField var outapp = ""
    @JvmField val appversion = "5.5.57"
    @JvmField var useragent = ""
    @JvmField var fullurl = ""
    @JvmField var ostype = "ANDROID"
    @JvmField val devicemodel: String = Build.MODEL
    @JvmField val osversion = Build.VERSION.RELEASE.toString()
    @JvmField var productcd = ""
    @JvmField var adid = ""
    @JvmField var category1 = ""
    @JvmField var category2 = ""
    @JvmField var category3 = ""
    @JvmField var category4 = ""
    @JvmField var category5 = ""
    @JvmField var postdata = ""
    @JvmField var refertype = ""
    @JvmField var refersrc = ""
    @JvmField var referkeyword = ""
    @JvmField var keyword = ""
    @JvmField var refermedium = ""
    @JvmField var refercampaign = ""
    @JvmField var referterm = ""
    @JvmField var refercontent = ""
    @JvmField var referidx = ""
    @JvmField var scheme = ""
    @JvmField var host = ""
    @JvmField var port = ""
    @JvmField var pageurl = ""
    @JvmField var getdata = ""
    @JvmField var referurl = ""
    @JvmField var referparam = ""
    @JvmField var items = ""
    @JvmField var ads = ""

    /**
     * Object.clone makes a shallow copy; every field is a String, so setting a field on the copy
     * leaves the original unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone() = super.clone()

    override fun toString(): String {
        return StringBuffer().toString()
    }

    /**
     * The map keys are the fields' own names, so renaming a field changes its key; a null or
     * non-String value becomes an empty string.
     */
    fun toMap(): HashMap<String, String> {
        val kv = HashMap<String, String>()
        for (f in this.javaClass.declaredFields) {
            kv[f.name] = DataUtil.getPublicFieldValue(this, f.name) as? String ?: ""
        }
        return kv
    }
}
