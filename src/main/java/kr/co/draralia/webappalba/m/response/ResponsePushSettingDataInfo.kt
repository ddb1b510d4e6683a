/*
 * Models a push-setting response as nested data classes whose Gson @SerializedName keys map the
 * JSON: a result, an error message, an App block of identifiers and a Push block. Push holds a use
 * status and two lists of the same Common shape, user and common, whose Items can carry a receive
 * time and smart cards. Every property has a default, so any key missing from the JSON keeps its
 * empty string, zero or empty list.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the Kotlin property names, are the JSON keys, so renaming a property
 * keeps the format while editing a key string breaks it.
 */
@ResponseFields
data class ResponsePushSettingDataInfo(
    @SerializedName("result")
    val result: String = "",
    @SerializedName("app")
    val app: App = App(),
    @SerializedName("push")
    val push: Push = Push(),
    @SerializedName("errorMsg")
    val errorMsg: String = ""
) : Response() {
    data class App(
        @SerializedName("deviceid")
        val deviceid: String = "",
        @SerializedName("ptype")
        val ptype: String = "",
        @SerializedName("token")
        val token: String = "",
        @SerializedName("usertype")
        val usertype: String = "",
        @SerializedName("userid")
        val userid: String = "",
        @SerializedName("cid")
        val cid: String = ""
    )

    data class Push(
        @SerializedName("use_stat")
        val useStat: String = "",
        @SerializedName("user")
        val user: Common = Common(),
        @SerializedName("common")
        val common: Common = Common()
    ) {
        /**
         * Nothing here ties count to items.size; each is read on its own.
         */
        data class Common(
            @SerializedName("count")
            val count: Int = 0,
            @SerializedName("items")
            val items: List<Item> = listOf()
        ) {
            /**
             * smartCard is the only var in these classes, so it can be replaced after parsing
             * while the other fields stay fixed.
             */
            data class Item(
                @SerializedName("code")
                val code: String = "",
                @SerializedName("codevalue")
                val codevalue: String = "",
                @SerializedName("codename")
                val codename: String = "",
                @SerializedName("codedesc")
                val codedesc: String = "",
                @SerializedName("trackingaction")
                val trackingaction: String = "",
                @SerializedName("trackingname")
                val trackingname: String = "",
                @SerializedName("receivetime")
                val receivetime: Receivetime = Receivetime(),
                @SerializedName("smart_card")
                var smartCard: List<SmartCard> = listOf()
            ) {

                data class SmartCard(
                    @SerializedName("idx")
                    val idx: String = "",
                    @SerializedName("title")
                    val title: String = "",
                    @SerializedName("sort")
                    val sort: String = "",
                    @SerializedName("main")
                    val main: String = ""
                )

                /**
                 * Reuses the code, codevalue and codename keys of Item for one receive-time value.
                 */
                data class Receivetime(
                    @SerializedName("code")
                    val code: String = "",
                    @SerializedName("codevalue")
                    val codevalue: String = "",
                    @SerializedName("codename")
                    val codename: String = ""
                )
            }
        }
    }
}
