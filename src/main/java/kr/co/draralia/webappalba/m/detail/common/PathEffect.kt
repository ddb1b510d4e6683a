/*
 * Custom view that draws one horizontal dotted line. The constructor builds a straight path and a
 * paint whose PathDashPathEffect stamps a small filled circle along it at fixed steps, and onDraw
 * strokes that path.
 */
package kr.co.draralia.webappalba.m.detail.common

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
    private var paint: Paint? = null
    private val path = Path()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // If any step throws, paint can stay null and onDraw then draws nothing.
        try {
            paint = Paint()
            paint?.apply {
                isAntiAlias = true //해당 도형의 테두리 선을 부드럽게 그려준다. 안하면 톱니 같은 모양으로 보입니다.
                style = Paint.Style.FILL_AND_STROKE //해당 도형 전체를 paint 색상으로 칠해준다.
                strokeWidth = DPIUtil.dpToPx(10f)

                color = Color.parseColor("#d3dae6")

                strokeCap = Paint.Cap.ROUND

                // The line sits 1.5dp down from the top and starts 3dp in.
                path.moveTo(DPIUtil.dpToPx(3f), DPIUtil.dpToPx(1.5f))

                // The end point uses the screen width minus 20dp, not the view's own width, so a
                // narrower view clips the line.
                path.lineTo(
                    resources.displayMetrics.widthPixels - DPIUtil.dpToPx(20f),
                    DPIUtil.dpToPx(1.5f)
                )

                // One dot is stamped every 7.5dp from phase 0. With dots 3dp wide, that leaves
                // about 4.5dp of gap.
                pathEffect = PathDashPathEffect(
                    createDashPath(DPIUtil.dpToPx(1.5f)), DPIUtil.dpToPx(7.5f), 0f,
                    PathDashPathEffect.Style.ROTATE
                )
            }
        } catch (e: Exception) {

        }
    }


    private fun createDashPath(radius: Float): Path {
        return Path().apply {
            // With radius 1.5dp, the circle is centered at 0.75dp on both axes, so each dot is 3dp
            // across.
            addCircle(radius / 2f, radius / 2f, radius, Path.Direction.CW)
        }.also {
            it.close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.let { p ->
            canvas.drawPath(path, p)
        }

    }
}
