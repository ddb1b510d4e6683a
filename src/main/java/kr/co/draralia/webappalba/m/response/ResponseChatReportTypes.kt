/*
 * Gson reads a chat report-type response into these nested classes: a result string, and data
 * whose reportTypes object holds two lists of code and description pairs.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseChatReportTypes(
    @SerializedName(value = "result", alternate = ["RESULT", "Result"])
    var result: String = "SUCCESS"
    ,@SerializedName(value = "data", alternate = ["DATA"])
    var data : Data = Data()
) : Response() {

    data class Data(
        @SerializedName(value = "reportTypes", alternate = ["REPORTTYPES"])
        var typeList: ReportType = ReportType()

    ) {

        /**
         * These keys have no alternate names, so only an exact "P" or "C" fills each list.
         */
        data class ReportType(
            @SerializedName("P")
            var privateList: ArrayList<Type> = arrayListOf(),

            @SerializedName("C")
            var bizList: ArrayList<Type> = arrayListOf()
        ) {

            /**
             * Alternate names apply only when reading; output uses the lowercase names.
             */
            data class Type(
                @SerializedName(value = "code", alternate = ["CODE"])
                var code: String = "",

                @SerializedName(value = "description", alternate = ["DESCRIPTION"])
                var description: String = ""
            )
        }
    }
}
