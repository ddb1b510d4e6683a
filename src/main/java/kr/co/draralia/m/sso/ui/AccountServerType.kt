/*
 * Gson fills pri from JSON key P and com from C, otherwise zero.
 */
package kr.co.draralia.m.sso.ui

import com.google.gson.annotations.SerializedName

internal data class AccountServerType(
    @SerializedName("P")
    var pri: Int = 0,

    @SerializedName("C")
    var com: Int = 0
)
