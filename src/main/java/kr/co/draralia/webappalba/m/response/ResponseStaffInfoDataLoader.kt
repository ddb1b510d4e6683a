/*
 * Holds one record about a staff member and a store as public mutable fields, together with
 * resultcode and resulttext; @JvmField makes each property a plain Java field without getters or
 * setters.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseStaffInfoDataLoader: Response() {

    @JvmField var alarmyn : String? = null
    @JvmField var crewstoreyn : String? = null
    @JvmField var cuserid : String? = null
    @JvmField var delyn : String? = null
    @JvmField var eventyn : String? = null
    @JvmField var holidaybenefit : String? = null
    /**
     * Int fields start at 0, so a missing value and a real 0 look the same; String fields start as
     * null instead.
     */
    @JvmField var pay : Int = 0
    @JvmField var paytype : String? = null
    @JvmField var puserid : String? = null
    @JvmField var qruseyn : String? = null
    @JvmField var qrvalidterm : Int = 0
    @JvmField var recordtype : String? = null
    @JvmField var regdt_staff : String? = null
    @JvmField var regdt_store : String? = null
    @JvmField var resultcode : Int = 0
    @JvmField var resulttext : String? = null
    @JvmField var staffno : Int = 0
    @JvmField var status : String? = null
    @JvmField var storeaddr : String? = null
    @JvmField var storecd : Int = 0
    /**
     * storelaty and storelngx are kept as strings, so callers must convert them before any numeric
     * use.
     */
    @JvmField var storelaty : String? = null
    @JvmField var storelngx : String? = null
    @JvmField var storenm : String? = null
    @JvmField var upddt_staff : String? = null
    @JvmField var upddt_store : String? = null
    @JvmField var worketime : String? = null
    @JvmField var workstime : String? = null
}
