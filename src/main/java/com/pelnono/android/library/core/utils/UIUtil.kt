/*
 * Static helpers for Android UI code, exposed to Java through @JvmStatic. They look up views by
 * id, set visibility and HTML text, read colors and drawables with fallbacks, and format numbers
 * and the current time in Korean locale. They also run JavaScript in a WebView. The lookup helpers
 * throw when an id is missing, while the visibility helpers ignore a missing view. The block at
 * the end maps the names callers use onto these members.
 */
package com.pelnono.android.library.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UIUtil {

    /**
     * Turns the null that findViewById returns for an unknown id into IllegalArgumentException.
     */
    private fun View?.requireView(): View {
        return this ?: throw IllegalArgumentException("View doesn't exist")
    }

    /**
     * Renders the text as HTML and keeps only the characters, so "<b>A&amp;B</b>" becomes "A&B".
     */
    @JvmStatic
    fun stripHtml(text: String): String {
        return fromHtml(text).toString()
    }

    @JvmStatic
    fun getColorOrDefault(context: Context, resId: Int): Int {
        // Any failure, such as an unknown resource id, gives 0, which is fully transparent.
        return runCatching { context.resources.getColor(resId, context.theme) }.getOrDefault(0)
    }

    @JvmStatic
    fun getDrawableOrDefault(context: Context, drawableId: Int): Drawable {
        // On failure it returns a transparent ColorDrawable instead of throwing.
        return runCatching { context.resources.getDrawable(drawableId, context.theme) }.getOrDefault(ColorDrawable(0))
    }

    @JvmStatic
    fun formatNow(patten: String): String {
        // The time is formatted in the device's default time zone. An invalid pattern throws
        // IllegalArgumentException, which is not caught here.
        return SimpleDateFormat(patten, Locale.KOREA).format(Date())
    }

    @JvmStatic
    fun findActivityView(parent: Activity, viewId: Int): View {
        return parent.findViewById<View>(viewId).requireView()
    }

    @JvmStatic
    fun findChildView(parent: View, viewId: Int): View {
        return parent.findViewById<View>(viewId).requireView()
    }

    @JvmStatic
    fun setBackgroundDrawable(v: View, drawable: Drawable) {
        v.background = drawable
    }

    @JvmStatic
    fun setHtmlText(tv: TextView?, text: String) {
        tv?.text = fromHtml(text)
    }

    @JvmStatic
    fun setActivityViewVisibility(parent: Activity, viewId: Int, visibility: Int) {
        // Unlike findActivityView, a missing id is ignored here.
        parent.findViewById<View>(viewId).applyVisibility(visibility)
    }

    @JvmStatic
    fun View?.applyVisibility(visibility: Int) {
        this?.visibility = visibility
    }

    @JvmStatic
    fun setChildViewVisibility(parent: View, viewId: Int, visibility: Int) {
        parent.findViewById<View>(viewId).applyVisibility(visibility)
    }

    @JvmStatic
    fun formatNumber(value: String): String {
        return runCatching {
            // TextUtils.isDigitsOnly("") is true, so an empty string reaches toInt, throws, and is
            // returned unchanged. Overlong digit strings such as "99999999999" overflow Int and
            // are also returned as is.
            if (TextUtils.isDigitsOnly(value)) {
                formatInt(value.toInt())
            } else {
                // Non-integers go through Double, so "1234.5" becomes "1,234.5". The default limit
                // of three fraction digits rounds "1.23456" to "1.235". A value like "abc" fails
                // to parse and falls back to the input.
                NumberFormat.getNumberInstance(Locale.KOREA).format(value.toDouble())
            }
        }.getOrDefault(value)
    }

    @JvmStatic
    fun fromHtml(text: String): Spanned {
        // In legacy mode, block elements are separated by blank lines. This two-argument overload
        // needs API level 24 or higher.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun logScriptResult(s: String?) {
        DLog.log("Core", "webScriptLoad onReceiveValue = $s")
    }

    /**
     * The search starts at rv's parent, so rv itself is never matched, and it checks at most
     * maxLength ancestors. With maxLength 2 it checks the parent and the grandparent. Once the
     * chain reaches a parent that is not a View, the remaining iterations do nothing and the
     * result is null.
     */
    fun findAncestorById(rv: View, id: Int, maxLength: Int): ViewParent? {
        var result: ViewParent? = rv.parent
        for (i in 0 until maxLength) {
            if (result is View) {
                if (result.id == id) {
                    return result
                }
                result = result.parent
            }
        }
        return null
    }

    fun formatFloat(value: Float): String {
        // 1234567.5f comes out as "1,234,567.5".
        return runCatching { NumberFormat.getNumberInstance(Locale.KOREA).format(value) }.getOrDefault(value.toString())
    }

    fun formatInt(value: Int): String {
        // For example, 1234567 becomes "1,234,567".
        return runCatching { NumberFormat.getNumberInstance(Locale.KOREA).format(value) }.getOrDefault(value.toString())
    }

    fun evaluateScript(view: WebView, script: String) {
        // WebView passes the script's result to the callback as a JSON-encoded string, and that
        // string is only logged.
        evaluateScriptWithCallback(view, script, ValueCallback<String> {
            logScriptResult(it)
        })
    }

    fun evaluateScriptWithCallback(view: WebView, script: String, callback: ValueCallback<String>?) {
        // A null callback means the script is not run at all; the call is only logged.
        val runnable = callback ?: run {
            DLog.log("Core", "webScriptLoad callback is null")
            return
        }
        // WebView expects this call on the UI thread, and the callback runs there as well.
        view.evaluateJavascript(script, runnable)
    }

    // The names the app's callers use for the members above.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(parent: Activity, viewId: Int): T = findActivityView(parent, viewId) as T

    /**
     * Under erasure the cast is unchecked, so a wrong T throws ClassCastException at the caller's
     * use of the result. A missing id throws IllegalArgumentException before that.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(parent: View, viewId: Int): T = findChildView(parent, viewId) as T

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(parent: Activity, viewId: Int): T = findActivityView(parent, viewId) as T

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewIn(parent: View, viewId: Int): T = findChildView(parent, viewId) as T

    @JvmStatic
    fun setVisibility(v: View?, visibility: Int) = v.applyVisibility(visibility)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = getColorOrDefault(context, resId)

    @JvmStatic
    fun getDrawable(context: Context, drawableId: Int): Drawable = getDrawableOrDefault(context, drawableId)

    @JvmStatic
    fun getToday(patten: String): String = formatNow(patten)

    @JvmStatic
    fun toSpanned(text: String): Spanned = fromHtml(text)

    @JvmStatic
    fun swapCommaType(value: String): String = formatNumber(value)

    @JvmStatic
    fun findParentById(rv: View, id: Int, maxLength: Int): ViewParent? = findAncestorById(rv, id, maxLength)
}
