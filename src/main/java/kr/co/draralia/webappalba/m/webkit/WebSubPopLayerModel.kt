/*
 * Gson model for a layer holding a close action and a list of bottom items, each with size, text,
 * icon and colour settings. Because every property has an initializer, the class has a no-argument
 * constructor, and any key that is absent from the JSON keeps its default value.
 */
package kr.co.draralia.webappalba.m.webkit

import com.google.gson.annotations.SerializedName

class WebSubPopLayerModel {
    @SerializedName("close")
    val close: SubPopClose = SubPopClose()

    @SerializedName("bottom")
    val bottom: List<LayerItemModel> = ArrayList()

    class SubPopClose {
        @SerializedName("click")
        val click: String = ""
    }

    class LayerItemModel {
        @SerializedName("size")
        val size: Float = 0F

        @SerializedName("textSize")
        val textSize: Float = 0F

        @SerializedName("cornerRadius")
        val cornerRadius: Float = 0F

        @SerializedName("borderWidth")
        val borderWidth: Float = 0F

        @SerializedName("style")
        val style: String = ""

        @SerializedName("click")
        val click: String = ""

        @SerializedName("icon")
        val icon: String = ""

        @SerializedName("text")
        val text: String = ""

        /**
         * Used as the text colour when the key is missing.
         */
        @SerializedName("textColor")
        val textColor: String = "#000000"

        @SerializedName("fontFamily")
        val fontFamily: String = ""

        @SerializedName("bgColor")
        val bgColor: String = "#ffe000"

        @SerializedName("borderColor")
        val borderColor: String = "#00000000"
    }
}
