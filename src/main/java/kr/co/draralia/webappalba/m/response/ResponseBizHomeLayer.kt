/*
 * Models a JSON reply as nested Gson-mapped data classes. The top level carries a result code,
 * names and a web link. Msg holds main text with grouped sub-lists, and Content holds main text,
 * an image, one button and a flag.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kr.co.draralia.webappalba.m.common.LinkPack

@ResponseFields
data class ResponseBizHomeLayer(
    @SerializedName("Result") val result: Int = -1,
    @SerializedName("title") val title: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName(value = "type", alternate = ["Type"]) val type: String = "",
    @SerializedName("trackName") val trackName: String = "",
    @SerializedName("Link") val link: WebLink = WebLink(),
    @SerializedName("Msg") val msg: Msg = Msg(),
    @SerializedName("Content") val content: Content = Content(),
) : Response() {

    data class WebLink(
        var url: String = "",
    )

    data class Msg(
        @SerializedName("main") val main: String = "",
        @SerializedName("mainEm") val mainEm: String = "",
        @SerializedName("mainColor") val mainColor: String = "",
        @SerializedName("sub") val sub: ArrayList<Sub> = ArrayList(),
    ) {

        data class Sub(
            @SerializedName("title") val title: String = "",
            @SerializedName("item") val item: ArrayList<String> = ArrayList(),
        )
    }

    data class Content(
        @SerializedName("main") val main: String = "",
        @SerializedName("mainEm") val mainEm: String = "",
        @SerializedName("mainColor") val mainColor: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("image") val image: String = "",
        @SerializedName("Btn") val button: Btn = Btn(),
        @SerializedName("doNotShowAgain") val doNotShowAgain: Boolean = false,
    ) {

        data class Btn(
            @SerializedName("title") val title: String = "",
            @SerializedName("Link") val link: LinkPack = LinkPack(),
        )
    }
}
