/*
 * Holds the request parameters for map and setting calls as public string fields on one shared
 * instance, created by the first getInstance with a Context. Construction fills cid from Config,
 * the user type, number and id from Sign's signed-in info, pid from a cookie, and the saved
 * registration token. When the plain number or id is empty, the encoded form is decrypted instead.
 * Callers then set fields by name through put, which does nothing until an instance exists. clear
 * discards the instance, so the next getInstance rereads the sign-in state, cookie and token.
 */
package kr.co.draralia.webappalba.m.net

import android.content.Context

import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DataUtil

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.AppUtils

class HttpMapAndSettingParams private constructor(context: Context) {
  @JvmField var Bar_exclusion: String = ""
  @JvmField var Localsubsidocd: String = ""
  @JvmField var Optioncd: String = ""
  @JvmField var Schnm: String = ""
  @JvmField var Sch_agelimitmax: String = ""
  @JvmField var Sch_agelimitmin: String = ""
  @JvmField var Sch_gendercd: String = ""
  @JvmField var Sch_hiretypecd: String = ""
  @JvmField var Sch_listtype: String = ""
  @JvmField var Sch_paycd: String = ""
  @JvmField var Sch_workareadongview: String = ""
  @JvmField var Sch_workareamulti: String = ""
  @JvmField var Sch_workperiodcd: String = ""
  @JvmField var Sch_worktime: String = ""
  @JvmField var Sch_workweekcd: String = ""
  @JvmField var Unicdmulti: String = ""
  @JvmField var brandcd: String = ""
  @JvmField var callcd: String = ""
  @JvmField var cid: String = ""
  @JvmField var destination: String = ""
  @JvmField var dtext1: String = ""
  @JvmField var dtext2: String = ""
  /**
   * These fields start as null rather than empty, unlike most others here; put can only store
   * strings into them.
   */
  @JvmField var grouplaty: String? = null
  @JvmField var grouplngx: String? = null
  @JvmField var honeycd: String = ""
  @JvmField var isweekdays_filter: String = ""
  @JvmField var laty: String = ""
  @JvmField var location: String = ""
  @JvmField var lngx: String = ""
  @JvmField var mapcode: String? = null
  @JvmField var mapkind: String? = null
  @JvmField var maplaty: String? = null
  @JvmField var maplngx: String? = null
  @JvmField var menucd: String = ""
  @JvmField var orderby: String? = null
  @JvmField var page: String = ""
  @JvmField var pagesize: String = ""
  @JvmField var paystart: String = ""
  @JvmField var payend: String = ""
  @JvmField var schText_Include: String = ""
  /**
   * Read once from the PID cookie when the instance is built, so a later cookie change shows up
   * only after clear and a new getInstance.
   */
  @JvmField var pid: String = AppUtils.getCookieValue("PID" + "=", true)
  @JvmField var pushset: String = ""
  @JvmField var query: String = ""
  @JvmField var roadtoken: String = ""
  @JvmField var sch_holidayyn: String = ""
  @JvmField var sch_weekdays: String = ""
  @JvmField var seasoncd: String = ""
  @JvmField var sch_ageunrelated: String = ""
  @JvmField var schText_Exclude: String = ""
  @JvmField var sch_jobkindmulti: String = ""
  @JvmField var Sch_jobkindnot: String = ""
  @JvmField var sch_repfstjkcode: String = ""
  @JvmField var seniorcd: String = ""
  @JvmField var seniorjkcd: String = ""
  @JvmField var seniortodayyn: String = ""
  @JvmField var dup_adid: String = ""
  @JvmField var dup_title_workcomnm: String = ""
  @JvmField var distance_name: String = ""
  @JvmField var shorttimecd: String = ""
  @JvmField var userid: String = ""
  @JvmField var userlaty: String? = null
  @JvmField var userlngx: String? = null
  @JvmField var usertype: String = ""
  @JvmField var sch_subwaymulti: String = ""
  @JvmField var mapname: String = ""
  @JvmField var maptype: String = ""
  @JvmField var userno: String = ""
  @JvmField var waypoint: String = ""
  @JvmField var workendhhmi: String = ""
  @JvmField var wquery: String = ""
  @JvmField var sch_safecontract: String = ""
  @JvmField var workperiodendyyyymmdd: String = ""
  @JvmField var workperiodstartyyyymmdd: String = ""
  @JvmField var workstarthhmi: String = ""
  @JvmField var workstartyyyymmdd: String = ""
  @JvmField var zoom_level: String = ""
  @JvmField var Hotplacecdmulti: String = ""
  @JvmField var Hotplacesidocd: String = ""
  @JvmField var token: String = ""
  @JvmField var type: String = ""
  @JvmField var origin: String = ""
  @JvmField var input: String = ""
  @JvmField var odescription: String = ""
  @JvmField var otext1: String = ""
  @JvmField var otext2: String = ""
  @JvmField var ddescription: String = ""
  @JvmField var savepoint: String = ""
  /**
   * Most assignments here repeat the empty defaults above; the values that differ are cid,
   * usertype, userno, userid and token.
   */
  init {
    cid = Config.cidParam
    lngx = ""
    laty = ""
    dup_adid = ""
    dup_title_workcomnm = ""
    distance_name = ""
    query = ""
    mapname = ""
    maptype = ""
    userno = ""
    waypoint = ""
    roadtoken = ""
    type = ""
    origin = ""
    input = ""
    destination = ""
    odescription = ""
    otext1 = ""
    otext2 = ""
    ddescription = ""
    dtext1 = ""
    dtext2 = ""
    savepoint = ""
    usertype = ""
    workstarthhmi = ""
    workendhhmi = ""
    val signInfo = Sign
    // Taken from the sign-in state at build time and not refreshed until the instance is rebuilt.
    usertype = signInfo.signedInfo.userType
    // Fall back to decrypting the stored value when the plain one is empty
    var userNo = signInfo.signedInfo.uno
    if (userNo.isEmpty()) {
      // Its result is unused; it is called ahead of the static decrypt.
      SeedSecurity.getInstance()
      // Newlines are stripped from the decrypted number, while the decrypted id below is used as
      // it comes.
      userNo = SeedSecurity.decrypt(signInfo.signedInfo.encNo).replace("\n", "")
    }
    userno = userNo
    var userId = signInfo.signedInfo.uid
    if (userId.isEmpty()) {
      SeedSecurity.getInstance()
      userId = SeedSecurity.decrypt(signInfo.signedInfo.encId)
    }
    userid = userId
    // Uses the Context passed to the first getInstance; contexts passed to later calls are never
    // read.
    token = AlbaSharedPref.getInstance(context)
        .getSavedRegisterToken()

  }

  companion object {
    /**
     * The one shared instance, null before the first getInstance and after clear.
     */
    private var httpMapAndSettingParam: HttpMapAndSettingParams? = null

    @JvmStatic
    fun clear() {
      httpMapAndSettingParam = null
    }

    @JvmStatic
    fun getInstance(context: Context):HttpMapAndSettingParams{
      if(httpMapAndSettingParam == null){
        httpMapAndSettingParam = HttpMapAndSettingParams(context)
      }
      return httpMapAndSettingParam!!
    }
    @JvmStatic
    fun put(key:String, value:String){
      // Unlike getInstance this never creates an instance, so a put made before it, or after
      // clear, is dropped without error.
      if(httpMapAndSettingParam == null){
        return
      }
      // The key must match a field name exactly, case included: put("page", "2") sets page to "2",
      // while "Page" names no field here.
      DataUtil.setPublicFieldValue(httpMapAndSettingParam!!, key, value)
    }
  }
}
