/*
 * Draws a horizontal row of circular dots, one View per dot, sized in whole-pixel units taken from
 * screen density.
 */
package kr.co.draralia.webappalba.m.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kr.co.draralia.webappalba.m.R

class LineDotSelectLayout(context: Context? = null, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    // one unit is 1dp, in whole pixels
    private var unitSize = Math.round(resources.displayMetrics.density)
   private var dotCount = 0
    private val dotViews = ArrayList<View?>()

    fun setDot(cnt: Int) {
        // A zero or negative count leaves the current dots untouched.
        if (cnt <= 0) return
        // Dots are rebuilt only when the count changes, so repeating the same count keeps the
        // existing views.
        if (childCount != cnt) {
            this.removeAllViews()
            dotCount = cnt
            dotViews.clear()

            for (i in 0..<cnt) {
                val v = View(context)
                v.setBackgroundResource(R.drawable.shape_circular)
                // At density 2.75 the unit rounds to 3 px, giving 12 px dots with a 6 px
                // right-hand gap.
                val gap: Int = unitSize * 2
                val sz: Int = unitSize * 4
                val lp = LayoutParams(sz, sz)
                lp.setMargins(0, 0, gap, 0)

                this.addView(v, lp)
                dotViews.add(i, v)
            }
        }
    }
}
