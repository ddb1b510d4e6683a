/*
 * Builds a SpannableStringBuilder in which the first occurrence of target inside text gets the
 * given font resource and, when color is set, a foreground colour.
 */
package kr.co.draralia.webappalba.m.detail.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat

class CustomSpannable {
  var text = ""
  var target = ""
  var color = ""
  fun buildSpannable(context: Context, font: Int): SpannableStringBuilder {
    try {
      // Only the first match is styled, and if there is no match the text comes back unstyled.
      val first = text.indexOf(target)
      return SpannableStringBuilder(text).apply {
        if (first != -1) {
          val to = Typeface.create(ResourcesCompat.getFont(context, font), Typeface.NORMAL)
          setSpan(CustomTypefaceSpan(to), first, first + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          if (color.isNotEmpty()) {
            setSpan(ForegroundColorSpan(Color.parseColor(color)), first, first + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
        }
      }
    } catch (e: Throwable) {
    }
    // Reached only after an exception, such as a color string Color.parseColor rejects, and
    // returns the plain text.
    return SpannableStringBuilder(text)
  }
}
