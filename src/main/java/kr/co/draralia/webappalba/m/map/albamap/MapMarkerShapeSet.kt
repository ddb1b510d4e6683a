/*
 * Styles map marker views by building a new GradientDrawable on each call, setting its shape,
 * stroke, fill and alpha, and attaching it as the view's background through UIUtil. Stroke widths
 * go through the local dpToPx, so they scale with screen density. A selected flag switches stroke
 * width, colors and alpha between two fixed sets. createCircleMarkerDrawable returns its drawable
 * to the caller instead of attaching it.
 */
package kr.co.draralia.webappalba.m.map.albamap

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import com.pelnono.android.library.core.utils.UIUtil
import kotlin.math.round
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.dipToPx

/**
 * 좌표의 모양(원형, 직사각형)에 따른 색상을 설정합니다.
 */
object MapMarkerShapeSet {

    /** 화면 밀도에 따라 dp 값을 px 값으로 변환합니다. */
    private fun dpToPx(activity: Activity, dp: Float): Float {
        val display: DisplayMetrics = activity.resources.displayMetrics
        // Scales by densityDpi over the 160 dpi baseline and rounds to a whole pixel; at 320 dpi,
        // 1 dp gives 2 px and the 2 dp selected stroke gives 4 px.
        return round(dp * (display.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    }

    /** 선택 가능한 상태의 마커 스타일 적용 */
    @JvmStatic
    fun applySelectableMarkerStyle(activity: Activity, v: View, isSelect: Boolean) {
        val mDrawable = GradientDrawable()
        mDrawable.shape = GradientDrawable.OVAL
        mDrawable.setStroke(
            dpToPx(activity, if (isSelect) 2f else 1f).toInt(), AppUtils.getColorParser()(
                if (isSelect) "#3396fe" else "#2978cc"
            )
        )
        mDrawable.setColor(AppUtils.getColorParser()(if (isSelect) "#ccffffff" else "#3396fe"))
        // GradientDrawable alpha runs from 0 to 255, so the selected marker is drawn more opaque
        // than the unselected one.
        mDrawable.alpha = if (isSelect) 220 else 175
        UIUtil.setBackgroundDrawable(v, mDrawable)
    }

    /** 사각형 스타일 적용 */
    @JvmStatic
    fun applyRectMarkerStyle(activity: Activity, v: View) {
        val mDrawable = GradientDrawable()
        mDrawable.shape = GradientDrawable.RECTANGLE
        mDrawable.setStroke(dpToPx(activity, 1f).toInt(), AppUtils.getColorParser()("#3d5c99"))
        mDrawable.setColor(AppUtils.getColorParser()("#496cb3"))
        mDrawable.alpha = 179
        mDrawable.cornerRadius = 3f.dipToPx()
        UIUtil.setBackgroundDrawable(v, mDrawable)
    }

    /** 원형 마커 drawable 생성 */
    @JvmStatic
    fun createCircleMarkerDrawable(activity: Activity): GradientDrawable {
        val mDrawable = GradientDrawable()
        mDrawable.shape = GradientDrawable.OVAL
        // setSize gives the drawable a 12 dp square intrinsic size, so it has a size of its own
        // when it is returned unattached.
        mDrawable.setSize(12f.dipToPx().toInt(), 12f.dipToPx().toInt())
        mDrawable.setStroke(dpToPx(activity, 1f).toInt(), AppUtils.getColorParser()("#2978cc"))
        mDrawable.setColor(AppUtils.getColorParser()("#3396fe"))
        mDrawable.alpha = 220
        return mDrawable
    }

    /** 지도 마커 스타일 적용 */
    @JvmStatic
    fun applyMarkerStyle(activity: Activity, view: View, shape: Int, isSelect: Boolean) {
        val mDrawable = GradientDrawable()
        // The shape int goes straight to GradientDrawable, so it must be one of that class's shape
        // constants; the corner radius set below only affects rectangles.
        mDrawable.shape = shape
        mDrawable.setStroke(dpToPx(activity, 1f).toInt(), AppUtils.getColorParser()(if (isSelect) "#e2466b" else "#d8224d"))
        mDrawable.setColor(AppUtils.getColorParser()(if (isSelect) "#FFFFFF" else "#e2466b"))
        mDrawable.alpha = if (isSelect) 220 else 179
        mDrawable.cornerRadius = dpToPx(activity, 10f)
        UIUtil.setBackgroundDrawable(view, mDrawable)
    }
}
