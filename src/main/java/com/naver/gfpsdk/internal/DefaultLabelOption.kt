/*
 * Label option that carries only a text: it is not bold by default, and every color getter returns
 * null whatever the context.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import com.naver.gfpsdk.LabelOption

internal class DefaultLabelOption(text: String) : LabelOption {
    override val text = text
    override var isBold = false
    override var highlightedBgColor: Int? = null

    override fun getTextColor(context: Context): Int? {
        return null
    }

    override fun getBgColor(context: Context): Int? {
        return null
    }

    override fun getBorderColor(context: Context): Int? {
        return null
    }

    override fun getHighlightedBgColor(context: Context): Int? {
        return null
    }

    /**
     * Hash and equality use text alone, so DefaultLabelOption("AD") with isBold set to true
     * equals, and hashes like, one left at false.
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultLabelOption) return false

        if (text != other.text) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "DefaultLabelOption(text=$text)"
    }
}
