package kr.co.draralia.webappalba.m.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kr.co.draralia.webappalba.m.utils.AppUtils.insertZeroWidthSpaces

/**
 * A TextView that may break a line between any two characters (Korean text otherwise breaks at
 * spaces only): plain text is set with zero-width spaces between its characters.
 */
class CharacterWrapTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        val wrapped = if (text is String) text.insertZeroWidthSpaces() else text
        super.setText(wrapped, type)
    }
}
