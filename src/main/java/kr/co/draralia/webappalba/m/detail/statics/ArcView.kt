/*
 * Custom view that draws an arc centred in the view, starting at 12 o'clock (-90 degrees) and
 * sweeping arcAngle degrees with the stored paint. onDraw draws nothing until paint is non-null.
 * Unless skipGuides is set, it adds tick marks at 0 degrees and at targetAngle through drawTick.
 * setArcAngle only stores the angle, so the new value shows on the next draw.
 */
package kr.co.draralia.webappalba.m.detail.statics

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class ArcView(context: Context): View(context) {
    private var paint: Paint? = null
    private var arcAngle: Float = 0f
    private var targetAngle: Float = 0f
    private var skipGuides: Boolean = false
    private var arcDiameter: Float = 0f

    /**
     * Angles are degrees clockwise from 12 o'clock: x adds sin and y subtracts cos, so 90 points
     * right and 180 points straight down.
     */
    private fun drawTick(radian: Float, canvas: Canvas?) {
        val mPaint = Paint()

        mPaint.color = Color.WHITE

        mPaint.isAntiAlias = true
        mPaint.strokeWidth = DPIUtil.dpToPx(4f)

        val lineSize = DPIUtil.dpToPx(25f)
        // 뷰의 중심점을 구한다.
        val startX = width / 2f
        val startY = height / 2f

        canvas?.drawPoint(startX, startY, mPaint)

        // The tick runs inward from 75dp (half of 150dp) to 50dp from the centre. For example, at
        // 90 degrees it spans from centre x + 75dp to centre x + 50dp at the centre's y.
        val lineX = DPIUtil.dpToPx(150f)

        val stopXIn = (lineX / 2)
        val stopYIn = (lineX / 2)
        val m_dSin = sin(Math.toRadians(radian.toDouble()).toFloat().toDouble())
        val m_dCos = cos(Math.toRadians(radian.toDouble()).toFloat().toDouble())

        val tickPointX = (startX + stopXIn * m_dSin).toFloat()
        val tickPointY = (startY - stopYIn * m_dCos).toFloat()

        val cipherModX = stopXIn - lineSize
        val cipherModY = stopYIn - lineSize
        val tickEndPointX = (startX + cipherModX * m_dSin).toFloat()
        val tickEndPointY = (startY - cipherModY * m_dCos).toFloat()

        // 눈금 선을 그린다.
        canvas?.drawLine(tickPointX, tickPointY, tickEndPointX, tickEndPointY, mPaint)

        DLog.d("TEST", "radian : $radian")

        // Only angles above 0 and up to 180 get a label. The label sits at half the tick's angle,
        // pushed 20dp past the outer radius horizontally but placed at cipherModY vertically.
        if (radian != 0.0f) {
            if (radian > 0f && radian <= 180f) {
                // The label takes the arc paint's colour when one is set, while the tick line
                // stays white.
                paint?.let { drawPaint ->
                    mPaint.color = drawPaint.color
                }

                mPaint.textSize = DPIUtil.dpToPx(15f)

                val m_dSin2 = sin(Math.toRadians((radian / 2).toDouble()).toFloat().toDouble())
                val m_dCos2 = cos(Math.toRadians((radian / 2).toDouble()).toFloat().toDouble())

                val cipherPlusX = stopXIn + DPIUtil.dpToPx(20f)

                val startX2 = (startX + cipherPlusX * m_dSin2).toFloat()
                val startY2 = (startY - cipherModY * m_dCos2).toFloat()

                DLog.d("TEST", "textstartX : $startX2")
                DLog.d("TEST", "textstartY : $startY2")
                canvas?.drawText("36%", startX2, startY2, mPaint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.let { drawPaint ->
            // Draw the arc
            val xPos = (width - arcDiameter) / 2
            val yPos = (height - arcDiameter) / 2

            // useCenter is false, so no wedge lines are drawn to the centre; fill or stroke
            // follows the paint's style.
            canvas.drawArc(xPos, yPos, xPos + arcDiameter, yPos + arcDiameter, -90f, arcAngle, false, drawPaint)

            if(skipGuides.not()) {
                drawTick(0f, canvas)
                drawTick(targetAngle, canvas)
            }
        }
    }

    /**
     * Does not invalidate, so the caller must trigger a redraw.
     */
    fun setArcAngle(angle: Float) {
        arcAngle = angle
    }
}
