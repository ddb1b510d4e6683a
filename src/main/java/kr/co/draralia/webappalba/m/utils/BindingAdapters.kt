/*
 * Backs the layouts' data binding attributes: rounded shape backgrounds, visibility, colours
 * parsed from text, number and HTML text, margins, focus, and Glide image loading. Several
 * attribute names map to one implementation, for example the four shape prefixes all end in
 * setRoundedBackground. Float sizes are dp and are turned into pixels through `dp`. Colour text
 * goes through parseColorOrNull, and a resource id of 0 means "none".
 */
package kr.co.draralia.webappalba.m.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import java.text.DecimalFormat

// Binding adapters that the layouts' binding classes call. Sizes given as Float are dp.

private fun View.dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

/**
 * Null, blank or unparsable text gives null instead of throwing. The text is trimmed first, so "
 * #FF0000 " parses.
 */
private fun parseColorOrNull(color: String?): Int? =
    if (color.isNullOrBlank()) null else runCatching { Color.parseColor(color.trim()) }.getOrNull()

/**
 * Corner radii in dp, top-left, top-right, bottom-right, bottom-left. [radius] is the top-left
 * corner and the default of the others; a corner left null takes its neighbour on the same edge
 * (top-right from top-left, one bottom corner from the other).
 */
private fun cornerRadii(radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?): FloatArray {
    val tr = topRight ?: radius
    // Example: radius 8, bottomRight 4, others null gives tr 8, bl 4, br 4, so the radii are [8,
    // 8, 4, 4].
    val bl = bottomLeft ?: bottomRight ?: radius
    val br = bottomRight ?: bottomLeft ?: radius
    return floatArrayOf(radius, tr, br, bl)
}

private fun shapeOf(
    view: View, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?,
    color: String?, strokeColor: String?, strokeWidth: Float?
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    val (tl, tr, br, bl) = cornerRadii(radius, topRight, bottomLeft, bottomRight).map { view.dp(it) }
    // GradientDrawable wants an x and a y radius for each corner, in the order top-left,
    // top-right, bottom-right, bottom-left. Doubling each value makes the corners circular.
    cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    // A missing or bad fill colour gives a transparent fill, not the old background.
    setColor(parseColorOrNull(color) ?: Color.TRANSPARENT)
    // The stroke is drawn only when its colour parses. Its width defaults to 1 dp and is truncated
    // to whole pixels, so 1.5 dp at density 2 is 3 px.
    parseColorOrNull(strokeColor)?.let { setStroke(view.dp(strokeWidth ?: 1f).toInt(), it) }
}

/**
 * With requireAll false, an unset attribute arrives as its Java default: 0 for the radius and null
 * for the nullable values.
 */
@BindingAdapter(value = ["roundRadius", "roundTopRight", "roundBottomLeft", "roundBottomRight", "roundColor", "roundStrokeColor", "roundStrokeWidth"], requireAll = false)
fun setRoundedBackground(
    view: View, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?,
    color: String?, strokeColor: String?, strokeWidth: Float?
) {
    // Each call builds a new drawable and replaces the whole background.
    view.background = shapeOf(view, radius, topRight, bottomLeft, bottomRight, color, strokeColor, strokeWidth)
}

/**
 * This adapter, and the next two, draw exactly as roundRadius does under another attribute prefix.
 */
@BindingAdapter(value = ["shapeRadius", "shapeTopRight", "shapeBottomLeft", "shapeBottomRight", "shapeColor", "shapeStrokeColor", "shapeStrokeWidth"], requireAll = false)
fun setRoundShape(
    view: View, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?,
    color: String?, strokeColor: String?, strokeWidth: Float?
) = setRoundedBackground(view, radius, topRight, bottomLeft, bottomRight, color, strokeColor, strokeWidth)

@BindingAdapter(value = ["bgRadius", "bgTopRight", "bgBottomLeft", "bgBottomRight", "bgColor", "bgStrokeColor", "bgStrokeWidth"], requireAll = false)
fun setRoundBackground(
    view: View, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?,
    color: String?, strokeColor: String?, strokeWidth: Float?
) = setRoundedBackground(view, radius, topRight, bottomLeft, bottomRight, color, strokeColor, strokeWidth)

@BindingAdapter(value = ["backgroundRadius", "backgroundTopRight", "backgroundBottomLeft", "backgroundBottomRight", "backgroundColor", "backgroundStrokeColor", "backgroundStrokeWidth"], requireAll = false)
fun setBackgroundShape(
    view: View, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?,
    color: String?, strokeColor: String?, strokeWidth: Float?
) = setRoundedBackground(view, radius, topRight, bottomLeft, bottomRight, color, strokeColor, strokeWidth)

/**
 * GONE, not INVISIBLE, so a hidden view takes no space. goneUnless below behaves the same.
 */
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("textColor")
fun textColor(view: TextView, color: String?) {
    // A bad colour leaves the current text colour as it is.
    parseColorOrNull(color)?.let { view.setTextColor(it) }
}

@BindingAdapter("textColorString")
fun setTextColorString(view: TextView, color: String?) = textColor(view, color)

@BindingAdapter("bgColor")
fun bgColor(view: View, color: String?) {
    parseColorOrNull(color)?.let { view.setBackgroundColor(it) }
}

@BindingAdapter("bgDrawable")
fun bgDrawable(view: View, resId: Int) {
    // 0 is ignored, so the view keeps its current background.
    if (resId != 0) view.setBackgroundResource(resId)
}

/** A whole number shown with thousands separators ("12345" as "12,345"); any other text as it is. */
@BindingAdapter("toComma")
fun toComma(view: TextView, value: String?) {
    // "1,234" or "12.5" are not whole numbers and are shown as given. " -5000 " becomes "-5,000".
    val number = value?.trim()?.toLongOrNull()
    // Null shows empty text. Text that is not a number is shown untrimmed.
    view.text = if (number != null) DecimalFormat("#,###").format(number) else value.orEmpty()
}

/** Its callers (the sign-out message, the picker's list titles) hand it HTML such as `<font color=…>`. */
@BindingAdapter("bindText")
fun bindText(view: TextView, text: String?) = htmlText(view, text)

/** Its one caller, the picker board, hands it the limit message, HTML such as `<font color=…>`. */
@BindingAdapter("textValue")
fun setTextValue(view: TextView, text: String?) = htmlText(view, text)

@BindingAdapter("htmlText")
fun htmlText(view: TextView, html: String?) {
    // Null shows empty text. Legacy mode puts two line breaks between block elements.
    view.text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** A second, smaller line under the text the view already shows; null or empty shows the first line only. */
@BindingAdapter("subText")
fun setSubText(view: TextView, subText: String?) {
    // Only the first line of the current text is kept, so a later call replaces the sub line
    // instead of stacking another. Example: "Title\nOld" with "New" gives "Title\nNew". Styling
    // spans on the first line are lost through toString.
    val base = view.text?.toString().orEmpty().substringBefore('\n')
    if (subText.isNullOrEmpty()) {
        view.text = base
        return
    }
    view.text = SpannableString("$base\n$subText").apply {
        // The span starts after the newline, so only the sub line is drawn at 0.8 size.
        setSpan(RelativeSizeSpan(0.8f), base.length + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@BindingAdapter("layoutWeight")
fun setLayoutWeight(view: View, weight: Float) {
    // Views whose layout params are not LinearLayout's are left unchanged.
    val params = view.layoutParams as? LinearLayout.LayoutParams ?: return
    params.weight = weight
    // Assigning layoutParams back makes the view lay out again with the new weight.
    view.layoutParams = params
}

private fun View.updateMargins(top: Int? = null, bottom: Int? = null) {
    // Views without margin layout params are skipped. A null margin is left as it was.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    top?.let { params.topMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/**
 * The dp value is converted and then truncated to whole pixels. layoutMarginTop below is the same
 * adapter.
 */
@BindingAdapter("marginTop")
fun setMarginTop(view: View, marginTop: Float) = view.updateMargins(top = view.dp(marginTop).toInt())

@BindingAdapter("layoutMarginTop")
fun layoutMarginTop(view: View, marginTop: Float) = view.updateMargins(top = view.dp(marginTop).toInt())

@BindingAdapter("layoutMarginBottom")
fun layoutMarginBottom(view: View, marginBottom: Float) = view.updateMargins(bottom = view.dp(marginBottom).toInt())

/** Bottom padding in pixels (a window inset), the other paddings kept. */
@BindingAdapter("bottomPadding")
fun setBottomPadding(view: View, bottom: Int) {
    // The value is taken as pixels, with no dp conversion.
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
}

@BindingAdapter("buttonDrawableRes")
fun setButtonDrawableRes(view: CompoundButton, resId: Int) {
    // 0 is ignored, so the current button drawable stays.
    if (resId != 0) view.setButtonDrawable(resId)
}

/** true focuses the field and opens the keyboard; false clears the focus and closes it. */
@BindingAdapter("focus")
fun setFocus(view: EditText, focused: Boolean) {
    // The service lookup may give null, so the keyboard calls below are skipped in that case while
    // focus still changes.
    val imm = view.context.getSystemService(InputMethodManager::class.java)
    if (focused) {
        view.requestFocus()
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } else {
        view.clearFocus()
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Another attribute name for the same behaviour as focus.
 */
@BindingAdapter("focusChanged")
fun focusChanged(view: EditText, focused: Boolean) = setFocus(view, focused)

@BindingAdapter(value = ["srcUrl", "placeholder"], requireAll = false)
fun srcUrl(view: ImageView, url: String?, placeholder: Int?) {
    // The url is handed to Glide as is, including null.
    var request = Glide.with(view).load(url)
    // The placeholder shows both while loading and on failure. Null or 0 means no placeholder.
    if (placeholder != null && placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    request.into(view)
}

private fun roundedCorners(view: View, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?): GranularRoundedCorners {
    // Destructuring uses the list's component functions. GranularRoundedCorners takes pixels in
    // the order top-left, top-right, bottom-right, bottom-left, the same order cornerRadii
    // returns.
    val (tl, tr, br, bl) = cornerRadii(radius, topRight, bottomLeft, bottomRight).map { view.dp(it) }
    return GranularRoundedCorners(tl, tr, br, bl)
}

@BindingAdapter(value = ["srcUrl", "srcUrlRadius", "srcUrlTopRight", "srcUrlBottomLeft", "srcUrlBottomRight"], requireAll = false)
fun srcUrlRadius(view: ImageView, url: String?, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?) {
    Glide.with(view).load(url).transform(roundedCorners(view, radius, topRight, bottomLeft, bottomRight)).into(view)
}

@BindingAdapter(value = ["srcImage", "srcImageRadius", "srcImageTopRight", "srcImageBottomLeft", "srcImageBottomRight"], requireAll = false)
fun srcImageRadius(view: ImageView, resId: Int, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?) {
    // 0 returns without a load, so the image already shown stays.
    if (resId == 0) return
    Glide.with(view).load(resId).transform(roundedCorners(view, radius, topRight, bottomLeft, bottomRight)).into(view)
}

/**
 * Another attribute prefix for srcImageRadius.
 */
@BindingAdapter(value = ["roundedImage", "roundedImageRadius", "roundedImageTopRight", "roundedImageBottomLeft", "roundedImageBottomRight"], requireAll = false)
fun setRoundedImage(view: ImageView, resId: Int, radius: Float, topRight: Float?, bottomLeft: Float?, bottomRight: Float?) =
    srcImageRadius(view, resId, radius, topRight, bottomLeft, bottomRight)
