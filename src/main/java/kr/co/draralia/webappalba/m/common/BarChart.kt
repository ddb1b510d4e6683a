/*
 * Builds a bar chart by inflating one item layout per entry of a BarChartModel into a parent view.
 * populate first finds the highest percent. Then, for each index, it sets the margin, animates the
 * bar's height, fills the title and value texts, and appends the item to the parent. Every entry
 * equal to that highest percent is highlighted with its own bar colour, value background, string
 * resource, text colour and font, so tied entries all highlight. With isApplyView false, no bar
 * animates, bars get a pale fill and value texts are hidden. Any exception ends the loop silently
 * and leaves earlier items attached.
 */
package kr.co.draralia.webappalba.m.common

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.BarchartItemLayoutBinding
import kr.co.draralia.webappalba.m.detail.statics.BarChartModel
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.dipToPx
import kr.co.draralia.webappalba.m.utils.inflateBinding

object BarChart {

    /**
     * These colours are used for bars and value text that do not hold the highest percent.
     */
    private const val INACTIVE_BAR_COLOR = "#ccd0d6"
    private const val INACTIVE_TEXT_COLOR = "#8f959f"

    /**
     * Runs on each animation frame: it writes the animator's current Int into layoutParams.height
     * and requests a new layout, which is what makes the bar grow on screen.
     */
    private fun updateBarHeight(view: View, animation: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }

    @JvmStatic
    fun populate(activity: Activity, parentView: ViewGroup, barchartModel: BarChartModel) {
        try {

            // Takes the highest percent over indexes 0 until itemSize, or 0 when the chart is not
            // applied or percent is empty. percent needs at least itemSize entries or this loop
            // throws.
            val maxPercent = if (barchartModel.isApplyView && barchartModel.percent.isNotEmpty()) {
                var percent = barchartModel.percent[0]
                for (index in 1 until barchartModel.itemSize) {
                    if (barchartModel.percent[index] >= percent) {
                        percent = barchartModel.percent[index]
                    }
                }
                percent
            } else {
                0
            }

            DLog.d("TEST", "barchartModel.itemSize : " + barchartModel.itemSize)

            for (index in 0 until barchartModel.itemSize) {
                val barBinding = activity.inflateBinding<BarchartItemLayoutBinding>(R.layout.barchart_item_layout, parentView)

                barBinding.rootLayout.apply {
                    val params = layoutParams as LinearLayout.LayoutParams
                    // itemMargin holds dp values, and each item's left margin is converted to
                    // pixels.
                    params.leftMargin = barchartModel.itemMargin[index].dipToPx().toInt()
                    layoutParams = params
                }

                // bar
                val radiusBar = 4f
                barBinding.barView.apply {
                    if (barchartModel.isApplyView) {
                        val duration = 300L
                        // The target height maps percent onto 80 dp. For example, percent 50 gives
                        // 40 dp, which at density 3 animates from 0 to 120 px over 300 ms.
                        val actualWidth: Float = (barchartModel.percent[index] * 80) / 100f
                        val animator = ValueAnimator.ofInt(0, DPIUtil.dpToPx(actualWidth).toInt())

                        animator.duration = duration
                        animator.addUpdateListener { valueAnimator -> updateBarHeight(this, valueAnimator) }
                        animator.start()
                    }

                    val barColor = if (barchartModel.isApplyView) {
                        if (barchartModel.percent[index] == maxPercent) {
                            "#3396fe"
                        } else {
                            INACTIVE_BAR_COLOR
                        }
                    } else {
                        "#f6f8fb"
                    }
                    val strokeColor = "#00000000"
                    AppUtils.setPairedCornerBackground(
                        radiusBar, radiusBar, barColor,
                        strokeColor,
                        0F,
                        this
                    )
                }

                val maxTextSize = 12.0f

                // count text
                barBinding.countText.apply {
                    // The text size drops to 9 dp on displays narrower than 1000 px and is 12 dp
                    // otherwise.
                    val screenWidth = activity.resources.displayMetrics.widthPixels
                    this.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        if (screenWidth < 1000) 9.0f else maxTextSize
                    )
                    this.text = barchartModel.itemTitle[index]
                }

                // value text
                barBinding.barPercenterContainer.apply {
                    // The background stays transparent unless this bar holds the highest percent.
                    var backgroundColor = "#00000000"
                    if (barchartModel.isApplyView) {
                        if (barchartModel.percent[index] == maxPercent) {
                            backgroundColor = "#eaf4fe"
                        }
                    }
                    val radius = 9.0f
                    AppUtils.setPairedCornerBackground(
                        radius,
                        radius,
                        backgroundColor,
                        "#00000000",
                        0F,
                        this
                    )
                }

                barBinding.valueText.apply {
                    if (barchartModel.isApplyView) {
                        this.visibility = View.VISIBLE
                        val stringHTML = activity.getString(
                            if (barchartModel.percent[index] == maxPercent) R.string.html_nice_value else R.string.html_value,
                            barchartModel.percent[index]
                        )
                        this.text = UIUtil.fromHtml(stringHTML)
                        this.setTextColor(Color.parseColor(if (barchartModel.percent[index] == maxPercent) "#2e89e5" else INACTIVE_TEXT_COLOR))
                        // A null typeface for the other bars falls back to the default font in
                        // normal style.
                        this.setTypeface(
                            if (barchartModel.percent[index] == maxPercent) ResourcesCompat.getFont(
                                activity,
                                R.font.euljiro
                            ) else null, Typeface.NORMAL
                        )
                    } else {
                        // INVISIBLE rather than GONE keeps the value text's space in the item
                        // layout.
                        this.visibility = View.INVISIBLE
                    }
                }

                parentView.addView(barBinding.root)

            }

        } catch (e: Throwable) {

        }

    }
}
