/*
 * Draws one horizontal dotted line as a custom view. Both constructors build the same Paint and
 * Path. The path runs 1.5dp from the top, from 3dp to the screen width less 20dp. A
 * PathDashPathEffect stamps a small circle along it every 7.5dp. onDraw then only draws that
 * precomputed path.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View

import com.pelnono.android.library.core.utils.DPIUtil

class PathEffect : View {

    private val path = Path()
    private var paint: Paint? = null

    constructor(context: Context) : super(context) {

        // Any exception is swallowed; because paint is assigned right after it is created, a
        // failure later in this block leaves a partly configured paint that onDraw still uses.
        try {
            val paint = Paint()
            this.paint = paint
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = DPIUtil.with(context).dp2px(10f)
            paint.color = Color.parseColor("#d3dae6")
            paint.strokeCap = Paint.Cap.ROUND

            path.moveTo(DPIUtil.with(context).dp2px(3f), DPIUtil.with(context).dp2px(1.5f))
            // The end point uses the display width, not the view's measured width, and it is fixed
            // at construction.
            path.lineTo( resources.displayMetrics.widthPixels - DPIUtil.with(context).dp2px(20f) , DPIUtil.with(context).dp2px(1.5f) )

            paint.pathEffect = PathDashPathEffect(
                    makeCircle(DPIUtil.with(context).dp2px(1.5f)),
                    DPIUtil.with(context).dp2px(7.5f),
                    0f,
                    PathDashPathEffect.Style.ROTATE
            )
        } catch (e: Exception) {
        }

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        try {
            val paint = Paint()
            this.paint = paint
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = DPIUtil.with(context).dp2px(10f)
            paint.color = Color.parseColor("#d3dae6")
            paint.strokeCap = Paint.Cap.ROUND

            path.moveTo(DPIUtil.with(context).dp2px(3f), DPIUtil.with(context).dp2px(1.5f))
            path.lineTo( resources.displayMetrics.widthPixels - DPIUtil.with(context).dp2px(20f)  , DPIUtil.with(context).dp2px(1.5f) )

            paint.pathEffect = PathDashPathEffect(
                makeCircle(DPIUtil.with(context).dp2px(1.5f)),
                DPIUtil.with(context).dp2px(7.5f),
                0f,
                PathDashPathEffect.Style.ROTATE
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Builds the stamp shape as a circle of radius px centred at (px/2, px/2), so a px of 3 gives
     * centre (1.5, 1.5) and radius 3.
     */
    private fun makeCircle(px: Float): Path {
        val path = Path()
        path.addCircle(px / 2, px / 2, px, Path.Direction.CW)
        path.close()
        return path
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (paint == null || canvas == null) return

        canvas.drawPath(path, paint!!)
    }
}
