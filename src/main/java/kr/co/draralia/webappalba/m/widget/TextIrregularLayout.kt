/*
 * Lays out keyword chips in wrapping rows inside a FrameLayout, placing each chip through its left
 * and top margins. setKeywords passes each keyword to layoutItem, which moves a shared cursor Rect
 * across and down the rows. The view's tag holds the expand state. Unless it is "open", a list
 * that overflows the second row ends in an arrow_down button. "open" shows every keyword plus an
 * arrow_up button. Taps send either the keyword or "update" to the callback.
 */
package kr.co.draralia.webappalba.m.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.TextView
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R

class TextIrregularLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Counts row wraps so far: 0 on the first row, 1 on the second.
     */
    private var rowCount = 0
    /**
     * Passed to TextView.setTextSize(float), so the unit is sp.
     */
    private val textSize = 14f
    private var callback: ValueCallback<String>? = null
    private val itemHeight by lazy { DPIUtil.dpToPx(36f).toInt() }
    private val itemPadding by lazy { Rect(DPIUtil.dpToPx(16f).toInt(), 0, DPIUtil.dpToPx(16f).toInt(), 0) }
    private val expandable = true
    private val moreViewSize by lazy { DPIUtil.dpToPx(32f).toInt() }
    /**
     * Used both as the gap between rows and as the horizontal gap after each chip.
     */
    private val topMargin by lazy { DPIUtil.dpToPx(8f).toInt() }
    private val moreTopGap by lazy { DPIUtil.dpToPx(2f).toInt() }

    fun setCallback(callback: ValueCallback<String>) {
        this.callback = callback
    }

    fun setKeywords(list: ArrayList<String>) {
        // Cursor for the next chip: left is the x offset within the current row, top is that row's
        // y offset; right and bottom stay 0.
        val l = Rect(0, 0, 0, 0)
        rowCount = 0
        // A collapsed state is cleared so the collapse is decided afresh for the new list and
        // width.
        if (tag == "close") tag = "none"
        this.removeAllViews()
        for (i in list.indices) {
            val keyword = list[i]
            layoutItem(this, keyword, l)
            // Once layoutItem has placed the expand button, the remaining keywords are not laid
            // out.
            if (tag == "close") break
            // When expanded, append the collapse button after the last keyword
            if (tag == "open" && i == list.size - 1){
                layoutItem(this, "", l)
                break
            }
        }
    }

    private fun layoutItem(ll: ViewGroup, keyword: String, l: Rect) {
        val p = Point(0, 0)
        val v: TextView
        val textItemHeight = DPIUtil.dpToPx(32f).toInt()

        // An empty keyword in the open state stands for the collapse button, a 32dp square.
        if (tag == "open" && keyword.isEmpty() && expandable) {
            if (l.left + textItemHeight + itemPadding.left + itemPadding.right >= ll.width) {
                rowCount++
                l.top += itemHeight + topMargin
                l.left = 0
            }

            v = buildItemView(
                "", textItemHeight, textItemHeight, itemPadding,
                Rect(l.left, l.top + moreTopGap, textItemHeight, 0), R.drawable.arrow_up
            )
            v.setOnClickListener { view: View ->
                tag = "none"
                if (callback != null) {
                    callback!!.onReceiveValue("update")
                }
            }
        } else if (fitsInLine(ll, keyword, l, p)) {
            v = buildItemView(
                keyword, ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight, itemPadding,
                Rect(l.left, l.top, 0, 0), R.drawable.keyword_bg
            )
            // Example at density 1: text measuring 50 px plus 16 px padding on each side gives p.x
            // 82, so the next chip starts 90 px further right.
            l.left += p.x + topMargin
            v.setOnClickListener { view: View? ->
                if (callback != null) {
                    callback!!.onReceiveValue(keyword)
                }
            }
        } else {
            // rowCount 1 means this keyword would start a third row, so outside the open state the
            // list is cut off here.
            if (tag != "open" && rowCount == 1 && expandable) {
                // Collapsed: replace the overflow with an expand button on the second row
                tag = "close"
                var lp: MarginLayoutParams
                var expandPos: Rect? = null
                // If the 32dp button does not fit after the last chip, that chip is removed and
                // the button takes its position.
                if (l.left + moreViewSize > ll.width) {
                    lp = ll.getChildAt(ll.childCount - 1).layoutParams as FrameLayout.LayoutParams
                    ll.removeViewAt(ll.childCount - 1)
                    expandPos = Rect(lp.marginStart, lp.topMargin, 0, 0)
                } else {
                    expandPos = Rect(l.left, l.top, 0, 0)
                }

                v = buildItemView(
                    "", textItemHeight, textItemHeight, itemPadding,
                    Rect(expandPos.left, expandPos.top + moreTopGap, 0, 0), R.drawable.arrow_down
                )
                v.setOnClickListener {
                    tag = "open"
                    callback?.onReceiveValue("update")
                }
            } else {
                // Example at density 1: each wrap adds 36 + 8, so rows start at y 0, 44 and 88.
                rowCount++
                l.top += itemHeight + topMargin
                l.left = 0
                v = buildItemView(
                    keyword, ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight, itemPadding,
                    l, R.drawable.keyword_bg
                )
                // p.x still holds the width that fitsInLine measured in the failed check above.
                l.left += p.x + topMargin
                v.setOnClickListener { view: View? ->
                    if (callback != null) {
                        callback!!.onReceiveValue(keyword)
                    }
                }
            }
        }
        ll.addView(v)
    }

    private fun buildItemView(
        txt: String, w: Int, h: Int, padding: Rect,
        margin: Rect,
        bg: Int,
    ):TextView {
        val v = this.createTextView(txt, w, h, padding)
        v.setTextColor(Color.BLACK)
        v.setBackgroundResource(bg)
        v.gravity = Gravity.CENTER
        // Every chip gets wrap_content params and is placed only by its margins from the
        // FrameLayout's top-left corner.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        v.layoutParams = lp
        return v
    }

    private fun createTextView(txt: String, w: Int, h: Int, padding: Rect): TextView {
        val v = TextView(context)
        v.setPadding(padding.left, padding.top, padding.right, padding.bottom)

        // A negative size is not applied, and WRAP_CONTENT is negative, so the chip widths come
        // from their text.
        if (h >= 0) v.height = h
        if (w > 0) v.width = w
        v.setTextSize(textSize)
        v.text = txt
        return v
    }

    // Stores the measured item width in p.x and reports whether it fits on the current row
    private fun fitsInLine(ll: ViewGroup, txt: String, l: Rect, p: Point): Boolean {
        var v = this.createTextView(txt, itemHeight, -1, itemPadding)
        val textWidth = (v.getPaint().measureText(txt) + v.paddingLeft + v.paddingRight).toInt()
        p.x = textWidth
        // The check is strictly less than the width. While the layout is unmeasured its width is
        // 0, so no chip fits and every keyword takes the wrap or collapse branch.
        return l.left + textWidth < ll.width
    }

    companion object
}
