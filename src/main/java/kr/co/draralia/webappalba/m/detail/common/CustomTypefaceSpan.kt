/*
 * Puts the given typeface on the paint that measures the spanned text as well as on the one that
 * draws it.
 */
package kr.co.draralia.webappalba.m.detail.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures the spanned text in the given typeface.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    /**
     * Measuring with the same typeface keeps the widths, and so the line breaks, in step with the
     * drawn text.
     */
    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
