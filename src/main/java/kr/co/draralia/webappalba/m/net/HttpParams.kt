/*
 * Builds one shared set of request parameters, held as public mutable fields. App and device
 * constants are fixed at declaration. User number, user id, user type, token, pid, cid, OS details
 * and a map key are filled once at construction. The many blank fields are for callers to set
 * before a request. The companion caches a single instance: getInstance creates it on first use,
 * put writes into it by field name, and clear drops it so the next getInstance rebuilds it. Values
 * set by one caller therefore stay visible to later callers until they are overwritten or cleared.
 */
package kr.co.draralia.webappalba.m.net

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DataUtil
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.AppUtils

@Suppress("PropertyName")
class HttpParams private constructor(context: Context, bundle: Bundle? = null) {
    @JvmField val btype = "M"
    @JvmField val ver = "424"
    @JvmField var servicenm: String = "M"
    @JvmField val devicenm = "android"
    @JvmField val appverinfo = "5.5.57"
    @JvmField val device = "android"
    @JvmField val ptype: String = "ANDROID"
    @JvmField val os: String = "AOS"
    /**
     * Both registid and deviceid copy Config.deviceId once, when the instance is built, and are
     * not refreshed afterwards.
     */
    @JvmField val registid: String = Config.deviceId
    /**
     * Per-request fields start as empty strings, so a request made before a caller sets them
     * carries empty values rather than null.
     */
    @JvmField var page: String = ""
    @JvmField var prev_token = ""
    @JvmField var token: String = ""

    @JvmField val deviceid = Config.deviceId
    @JvmField var use_stat = "Y"
    @JvmField var stime = ""
    @JvmField var etime = ""
    @JvmField var time_stat = ""
    @JvmField var smart_stat = ""
    @JvmField var read_stat = ""
    @JvmField var scrap_stat = ""
    @JvmField var notice_stat = ""
    @JvmField var community_stat = ""
    @JvmField var agree_stat = ""
    @JvmField var agree_date = ""
    @JvmField var stype = ""
    @JvmField var sort = ""
    @JvmField var idx = ""
    @JvmField var searchtxt = ""
    @JvmField var adid = ""
    @JvmField var query = ""

    @JvmField var cuserid = ""
    @JvmField var providercd = ""
    @JvmField var brandyn: String = ""
    @JvmField var storecd = ""
    @JvmField var storenm = ""
    @JvmField var storeaddr = ""
    @JvmField var storelngx = ""
    @JvmField var storelaty = ""
    @JvmField var recordtype = ""

    @JvmField var qrvalidterm = ""
    @JvmField var alarmyn = ""
    @JvmField var puserid = ""
    @JvmField var usertype = ""
    @JvmField var staffno = ""
    @JvmField var cmtyyyymmdd = ""
    @JvmField var cmtcd = ""
    @JvmField var cmtchktype = ""
    @JvmField var cmtlngx = ""
    @JvmField var cmtlaty = ""
    @JvmField var qruseyn = ""
    @JvmField var pincode = ""

    @JvmField var type = ""
    @JvmField var ts = ""
    @JvmField var pid = ""
    @JvmField var Sch_worktimecd = ""
    // the detail's custom-setting popup (CustomSettingPopUp) sends the posting's area and job kind
    @JvmField var Sch_workareamulti = ""
    @JvmField var sch_jobkindmulti = ""
    @JvmField var pushset = ""

    @JvmField var Bar_exclusion = ""

    @JvmField var wquery = ""
    @JvmField var pagesize = ""
    @JvmField var searchtype = ""

    @JvmField var tel = ""
    @JvmField var productcd: String = ""
    @JvmField var userno: String = ""
    @JvmField var puserno: String = ""
    @JvmField var cuserno = ""
    @JvmField var jobadid: String = ""

    @JvmField var p_userid = ""
    @JvmField var c_userid: String = ""

    @JvmField var resumepage: String = ""
    @JvmField var ridx = ""

    //google
    @JvmField var convert = "fw"
    /**
     * Unlike the blank fields, these start with fixed defaults; key is filled in init from the
     * manifest.
     */
    @JvmField var charset = "utf-8"
    @JvmField var target = ""
    @JvmField var departure_time = "now"
    @JvmField var alternatives = "true"
    @JvmField var mode = "transit"
    @JvmField var key = ""

    @JvmField var region = ""
    @JvmField var radius = ""
    @JvmField var language = ""
    @JvmField var components = ""
    @JvmField var sessiontoken = ""
    @JvmField var fields: String = ""
    @JvmField var placeid = ""

    @JvmField var sido = ""
    @JvmField var harea = ""
    @JvmField var hplace = ""
    @JvmField var ssido: String = ""
    @JvmField var sline: String = ""
    @JvmField var sname: String = ""
    @JvmField var uname: String = ""
    @JvmField var resumereaddate = ""
    @JvmField var contractmgrdate = ""
    @JvmField var applicantalldate = ""
    /**
     * cid, sdkversion and userid have no initializer, so init must assign each of them before
     * construction completes.
     */
    @JvmField var cid: String

    @JvmField val version = "5.5.57"

    @JvmField val appname = "JOBNEST".lowercase(Locale.ROOT)
    @JvmField var code = "5.5.57"
    /**
     * osversion is nullable but is always set in init from Build.VERSION.RELEASE.
     */
    @JvmField var osversion: String? = null
    @JvmField var sdkversion: String

    @JvmField var set_key = ""
    @JvmField var set_value = ""

    @JvmField var rno = ""

    @JvmField val sitetype = "storecode"
    @JvmField var updtype: String = ""

    @JvmField var imgdata = ""

    @JvmField var pushcheckyn = ""
    @JvmField var lat = ""
    @JvmField var lng = ""
    @JvmField var name = ""

    @JvmField var roomIdx: String = ""
    @JvmField var message = ""
    @JvmField var lastIdx = ""

    @JvmField var taget = ""
    @JvmField var banYn = ""
    @JvmField var reporttype = ""
    @JvmField var content = ""

    @JvmField var autorereg = ""

    @JvmField var schtext = ""

    @JvmField var roomType = ""

    @JvmField var aidx = ""

    @JvmField var workstarthhmi = ""
    @JvmField var workendhhmi = ""
    @JvmField var agent = ""
    /**
     * startIdx starts at "0" instead of empty.
     */
    @JvmField var startIdx = "0"

    @JvmField var msgidx = ""
    @JvmField var likeyn = ""
    @JvmField var comment = ""

    @JvmField var noticeyn = ""

    @JvmField var userid: String

    init {
        // The cookie name is built as "pid" uppercased with Locale.ROOT plus "=", giving "PID="
        // regardless of the device locale.
        pid = AppUtils.getCookieValue(
            "pid".uppercase(Locale.ROOT) + "=",
            true
        )
        cid = Config.cidParam

        osversion = Build.VERSION.RELEASE
        sdkversion = Build.VERSION.SDK_INT.toString()
        // The register token is read from saved preferences only at construction; a later saved
        // token is picked up only after clear and a new getInstance.
        token = AlbaSharedPref.getInstance(context).getSavedRegisterToken()

        val signInfo = Sign.signedInfo

        // When the plain value is empty, fall back to decrypting the stored one
        var userNo: String = signInfo.uno
        // SeedSecurity.initialize runs before each decrypt; newline characters are stripped from
        // the decrypted user number.
        if (userNo.isEmpty()) {
            SeedSecurity.initialize()
            userNo = SeedSecurity.decrypt(signInfo.encNo).replace("\n", "")
        }
        this.userno = userNo
        this.userid = signInfo.uid
        // Same fallback for the id, with the decrypted value stored as returned.
        if (this.userid.isEmpty()) {
            SeedSecurity.initialize()
            this.userid = SeedSecurity.decrypt(signInfo.encId)
        }
        // puserno copies userno at construction only; later assignments to userno do not change
        // it.
        this.puserno = this.userno
        this.usertype = signInfo.userType

        // On API 33 (TIRAMISU) and above, the ApplicationInfoFlags overload is used, and below it
        // the int-flag overload; GET_META_DATA is needed so that metaData is populated.
        val ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else{
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA);
        }
        // key stays empty when the app has no metadata bundle or no such entry.
        key = ai.metaData?.getString("google_direction_api_key") ?: ""
    }

    companion object {
        private var httpParam: HttpParams? = null

        @JvmStatic
        fun clear() {
            httpParam = null
        }

        @JvmStatic
        fun getInstance(context: Context, bundle: Bundle?): HttpParams {
            // Only the first call constructs, so the context and bundle passed on later calls have
            // no effect.
            if (httpParam == null) {
                httpParam = HttpParams(context, bundle)
            }
            return httpParam!!
        }

        @JvmStatic
        fun put(key: String, value: String) {
            // put does nothing when no instance exists yet; otherwise the instance, key and value
            // are handed to DataUtil.setPublicFieldValue.
            val instance: HttpParams = httpParam ?: return
            DataUtil.setPublicFieldValue(instance, key, value)
        }
    }
}
