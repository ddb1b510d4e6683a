/*
 * Describes a pop-up layer as a close action plus bottom items. Each item sets its own style,
 * click, text, colors and sizes.
 */
package kr.co.draralia.webappalba.m.script.model

class WebSubPopLayerModel {

    var close: SubPopClose = SubPopClose()
    var bottom: List<LayerItemModel> = ArrayList()

    class LayerItemModel {
        var style: String = ""
        var click: String = ""
        var cornerRadius: Float = 0f
        var icon: String = ""
        var text: String = ""
        var textSize: Float = 0f
        var textColor: String = "#000000"
        var fontFamily: String = ""
        var bgColor: String = "#ffe000"
        // This default uses eight hex digits, unlike the six-digit color defaults above.
        var borderColor: String = "#00000000"
        var borderWidth: Float = 0f
        var size: Float = 0f
    }

    class SubPopClose {
        var click: String = ""
    }

}
