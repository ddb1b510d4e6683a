/*
 * Holds a user-information result read from JSON. Gson's SerializedName annotations map each short
 * wire key onto a mutable Kotlin property, and the class extends the library's Response type.
 * Several properties are named differently from their keys: ecid maps to encId, ecno to encNo, and
 * tckt to signature. Renaming a property is therefore harmless, but changing a key string breaks
 * the mapping.
 */
package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor. Fields
 * missing from the JSON keep these defaults. For example, a body without senioryn leaves it "N",
 * and one without resultcode leaves it -1.
 */
@ResponseFields
data class ResponseUserInfo(
    @SerializedName("resultcode")
    var resultcode: Int = -1,
    @SerializedName("resulttext")
    var resulttext: String = "",
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("ecid")
    var encId: String = "",
    @SerializedName("uno")
    var uno: String = "",
    @SerializedName("ecno")
    var encNo: String = "",
    @SerializedName("utype")
    var utype: String = "",
    @SerializedName("gender")
    var gender: String = "",
    @SerializedName("usernm")
    var usernm: String = "",
    @SerializedName("birthdt")
    var birthdt: String = "",
    @SerializedName("realchkyn")
    var realchkyn: String = "",
    @SerializedName("comnm")
    var comnm: String = "",
    @SerializedName("adultyn")
    var adultyn: String = "",
    @SerializedName("tckt")
    var signature: String = "",
    @SerializedName("pwdguideyn")
    var pwdguideyn: String = "N",
    @SerializedName("eid")
    var eid: String = "",
    @SerializedName("addr")
    var addr: String = "",
    @SerializedName("comtype")
    var comtype: String = "",
    @SerializedName("comgrade")
    var comgrade: String = "",
    @SerializedName("brandnm")
    var brandnm: String = "",
    @SerializedName("regsite")
    var regsite: String = "",
    @SerializedName("gourl")
    var gourl: String = "",
    @SerializedName("resumeyn")
    var resumeyn: String = "",
    @SerializedName("senioryn")
    var senioryn: String = "N",
    @SerializedName("managed")
    var managed: String = "N"
) : Response()
