/*
 * Draws a 130dp stroked arc centred in the view that starts at twelve o'clock and sweeps
 * clockwise. It can also draw white gap lines and a percentage label beside the arc. setData must
 * run before anything is drawn, because it builds the paint that onDraw checks and stores the
 * angle of the second gap line. setArcAngle only changes the sweep and does not request a redraw.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil

import kotlin.math.cos
import kotlin.math.sin

/**
 *  아크를 그리는데 사용되는 클래스입니다.
 *  그릴 각도와 색상을 설정해줄 수 있습니다.
 */
class ArcView : View {
    private var arcAngle = 0f
    private var mPaint: Paint? = null
    private var lineRadian: Float = 0.toFloat()
    private var lineVisible = false
    
    private val arcSize = DPIUtil.with(context).dp2px(130f)
    private var mRect: RectF? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setData(colorString: String, lineRadian: Float) {
        DLog.d("TEST", "setData")
        arcAngle = 0f
        this.lineRadian = lineRadian
        // True only for angles within 4 degrees of the start on either side (0 to 4, or -360 to
        // -356). onDraw then skips the gap lines, so 3f hides them while 90f shows them.
        lineVisible = 0 <= lineRadian && lineRadian <= 4f || -360 <= lineRadian && lineRadian <= -356f
        //아크를 그릴 페인트를 생성.
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.style = Paint.Style.STROKE
        mPaint!!.strokeWidth = DPIUtil.with(context).dp2px(20f)
        mPaint!!.color = Color.parseColor(colorString)
    }

    fun setArcAngle(angle: Float) {
        arcAngle = angle
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (mPaint == null) {
            return
        }
        // Centres the square; with width 500 and arcSize 390 this gives xStart 55, and a view
        // narrower than arcSize gives a negative start.
        val xStart = (width - arcSize) / 2
        val yStart = (height - arcSize) / 2
        val xEnd = xStart + arcSize
        val yEnd = yStart + arcSize

        // The -90 start puts zero at the top, and a positive arcAngle sweeps clockwise.
        canvas?.drawArc(xStart, yStart, xEnd, yEnd, -90f, arcAngle, false, mPaint!!)

        if (!lineVisible) {
            drawGapLine(0f, canvas)
            drawGapLine(lineRadian, canvas)
        }
    }

    /**
     * 간격 라인을 그립니다.
     * @param fAngle :앵글
     */
    private fun drawGapLine(fAngle: Float, canvas: Canvas?) {
        val mPaintGap = Paint()
        mPaintGap.color = Color.WHITE
        mPaintGap.isAntiAlias = true
        mPaintGap.strokeWidth = DPIUtil.with(context).dp2px(4f)
        val arcRadius = DPIUtil.with(context).dp2px(25f)
        val centerX = width / 2.0f
        val centerY = height / 2.0f
        //중심점.
        canvas?.drawPoint(centerX, centerY, mPaintGap)

        // 75dp lies just outside the stroke band of 55 to 75dp, and the line runs inward 25dp to
        // 50dp, crossing the whole band.
        val radius = DPIUtil.with(context).dp2px(150f) / 2
        val radian = Math.toRadians(fAngle.toDouble()).toFloat()
        // Adding sine to x and subtracting cosine from y measures the angle clockwise from the
        // top, matching the arc, so 90 degrees lands directly right of centre.
        val sx = (centerX + radius * sin(radian.toDouble())).toFloat()
        val sy = (centerY - radius * cos(radian.toDouble())).toFloat()
        val ex = (centerX + (radius - arcRadius) * sin(radian.toDouble())).toFloat()
        val ey = (centerY - (radius - arcRadius) * cos(radian.toDouble())).toFloat()
        //선.
        canvas?.drawLine(sx, sy, ex, ey, mPaintGap)

        DLog.d("TEST", "radian : $fAngle")
        // The label appears only for angles above 0 up to 180, so the call with 0f never draws
        // text.
        if (!(fAngle != 0f && fAngle > 0f && fAngle <= 180f)) {
            return
        }
        val mPaintText = mPaint
        if (mPaintText != null) {
            mPaintGap.color = mPaintText.color
        }
        mPaintGap.textSize = DPIUtil.with(context).dp2px(15f)
        // The label is placed at half the angle, beside the middle of the sweep.
        val fRadian = Math.toRadians((fAngle / 2).toDouble()).toFloat()

        val tmpRadius = (radius + DPIUtil.with(context).dp2px(20f)).toDouble()
        val textstartX = (centerX + tmpRadius * sin(fRadian.toDouble())).toFloat()
        val textstartY = (centerY - (radius - arcRadius) * cos(fRadian.toDouble())).toFloat()
        DLog.d("TEST", "textstartX : $textstartX")
        DLog.d("TEST", "textstartY : $textstartY")
        canvas?.drawText("36%", textstartX, textstartY, mPaintGap)
    }
}
