/*
 * Builds the circular count marker for a region cluster. createView inflates the layout, and when
 * the count is non-zero, bindRegionViews does the rest. It sizes the circle from the count's digit
 * band, sets the region name and adds a today-count badge that enlarges the container through
 * computeSizeAndOffset. A small state at zoom 12–13 with regionSize of at least 70 shrinks the
 * circle and drops the badge. A clicked marker with a badge may also open a short-lived info
 * window and set a flag on OverlayFactory.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelnono.android.library.core.utils.UIUtil
import com.naver.maps.map.overlay.InfoWindow
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.map.albamap.MapMarkerShapeSet
import kr.co.draralia.webappalba.m.map.albamap.mapchild.OverlayFactory
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class RegionMarkerView(private var activity: Activity, private var region: ResponseMarkerDataList.Region, private var zoomLevel: Int, private var regionSize: Int) {

    /**
     * Converts dp to pixels using densityDpi/160, with 160 as the baseline density; for example,
     * 40dp at 480dpi is 120px. Callers truncate the result with toInt.
     */
    private fun dpToPx(dp: Float): Float{
        val displayMetrics = activity.resources.displayMetrics
        val px = dp * (displayMetrics.densityDpi / 160f)
        return px
    }

    /**
     * Circle diameters in dp for each count band (1–9, 10–99, 100–999, 1000–9999, larger). Index 0
     * is the small state and index 1 the normal size; the last two bands share the small size.
     */
    private val sizeTable = arrayOf(
        floatArrayOf(16f, 40f),
        floatArrayOf(23f, 50f),
        floatArrayOf(32f, 58f),
        floatArrayOf(40f, 66f),
        floatArrayOf(40f, 74f)
    )

    /**
     * count 값 체계를 순서대로 맞추기위해 powOf10 을 전달하여 처리
     */
    private fun computeSizeAndOffset(powOf10: Int, todayCount: Int): Pair<Int, Int> {

        // powOf10 is the band chosen in bindRegionViews (0, 10, 100 or 1000), and todayCount is
        // the badge number. The first value returned is extra container width and the second extra
        // height. For example, band 100 with badge 42 gives 2dp wider and 0dp taller.
        val offsetDp: Float
        val expandDp: Float

        when (powOf10) {
            0 -> {
                expandDp = when (todayCount) {
                    in 0..9     -> 2f
                    in 10..99   -> 0f
                    in 100..999 -> 0f
                    else        -> 0f
                }
                offsetDp = 2f
            }
            10 -> {
                expandDp = when (todayCount) {
                    in 0..9     -> 1f
                    in 10..99   -> 3f
                    in 100..999 -> 0f
                    else        -> 0f
                }
                offsetDp = 1f
            }
            100 -> {
                expandDp = when (todayCount) {
                    in 0..9     -> 1f
                    in 10..99     -> 2f
                    in 100..999 -> 6f
                    in 1000..9999 -> 0f
                    else        -> 0f
                }
                offsetDp = 0f
            }
            1000 -> {
                // This band has no 0..9 branch, so a single-digit badge goes to else and gets
                // 10dp, like a five-digit one.
                expandDp = when (todayCount) {
                    in 10..99       -> 3f
                    in 100..999     -> 6f
                    in 1000..9999   -> 9f
                    else            -> 10f
                }
                offsetDp = 0f
            }
            else -> {
                expandDp = 0f
                offsetDp = 0f
            }
        }

        // Both dp values pass through dpToPx and are truncated, so zero dp gives zero pixels.
        val sizePx   = dpToPx(expandDp).toInt()
        val offsetPx = dpToPx(offsetDp).toInt()

        return Pair(sizePx, offsetPx)
    }

    private fun bindRegionViews(
        view: View,
        region: ResponseMarkerDataList.Region,
        showDefaultState: Boolean,
        markerClickState: Boolean
    ) {
        // The count band picks the padding, circle size and powOf10. Counts of 10000 and up reuse
        // band 1000 with sizeTable[4]. For example, count 57 gives 5dp padding and a 23dp small or
        // 50dp normal circle.
        val initialCount = region.count

        val (paddingDp, circleSizeDp, powOf10) =
            when (initialCount) {
                in 1..9 -> Triple(7f, if (showDefaultState) sizeTable[0][0] else sizeTable[0][1], 0)
                in 10..99 -> Triple(5f, if (showDefaultState) sizeTable[1][0] else sizeTable[1][1], 10)
                in 100..999 -> Triple(3f, if (showDefaultState) sizeTable[2][0] else sizeTable[2][1], 100)
                in 1000..9999 -> Triple(1f, if (showDefaultState) sizeTable[3][0] else sizeTable[3][1], 1000)
                else -> Triple(1f, if (showDefaultState) sizeTable[4][0] else sizeTable[4][1], 1000)
            }

        // ── 배경 원 설정
        val paddingPx = dpToPx(paddingDp).toInt()
        val circleSizePx = dpToPx(circleSizeDp).toInt()
        val markCircle = view.findViewById<TextView>(R.id.mark_circle)!!
        // Clicked markers get blue bold text, others white normal text; applySelectableMarkerStyle
        // receives the same click state.
        markCircle.setTextColor(
            if (markerClickState) 0xFF2E89E5.toInt() else Color.WHITE
        )
        markCircle.setTypeface(markCircle.typeface, if (markerClickState) Typeface.BOLD else Typeface.NORMAL)
        // The circle's params are changed in place: diameter from the band, bottom-centred gravity
        // and a top margin equal to the band padding.
        val cd = markCircle.layoutParams as FrameLayout.LayoutParams
        cd.width = circleSizePx
        cd.height = circleSizePx
        cd.gravity  = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        cd.topMargin = paddingPx
        // Only counts above 100000 show the capped label; a count of exactly 100000 goes through
        // UIUtil.formatInt.
        markCircle.text = if(region.count > 100000 ) "99,999+" else UIUtil.formatInt(region.count)
        markCircle.textSize = if (showDefaultState) 12f else  17f
        MapMarkerShapeSet.applySelectableMarkerStyle(activity, markCircle, markerClickState)

        // ── 구+동 텍스트 설정
        val regionText = view.findViewById<TextView>(R.id.sub_text)!!
        // With an empty name, the name row is left as the layout defines it.
        if (region.name.isNotEmpty()) {
            // 클릭 시 항상 타이틀 보여줌, 그 외에는 count 규칙에 따라 표시
            if (zoomLevel in 12 until 14 && regionSize >= 70) {
                // In the small state, a clicked marker is raised to zIndex 10 and always shows its
                // name; otherwise the name shows only for counts of 60 or more. The condition
                // matches markerSmallState in createView.
                if (markerClickState) {
                    region.marker?.zIndex = 10
                    regionText.visibility = View.VISIBLE
                } else {
                    regionText.visibility = if (region.count >= 60) View.VISIBLE else View.GONE
                }
                regionText.text = region.name
            } else {
                regionText.visibility = View.VISIBLE
                regionText.text = region.name
            }
            if (regionText.visibility== View.VISIBLE) {
                MapMarkerShapeSet.applyRectMarkerStyle(activity, regionText)
            }
        }

        // ── 배지(신규 체크) 설정
        val badgeCount = region.todaycount
        // The badge shows only for a non-zero todaycount outside the small state.
        if (badgeCount != 0 && !showDefaultState){
            val todayCount = view.findViewById<TextView>(R.id.today_count)!!
            todayCount.visibility = View.VISIBLE
            todayCount.setTextColor(if (markerClickState) 0xFFE2466B.toInt() else Color.WHITE)
            todayCount.setTypeface(todayCount.typeface, if (markerClickState) Typeface.BOLD else Typeface.NORMAL)
            todayCount.text = UIUtil.formatInt(badgeCount)
            // Style variant 1 is used for single-digit badges and 0 otherwise.
            MapMarkerShapeSet.applyMarkerStyle(activity, todayCount, if ((0..9).contains(badgeCount)) { 1 } else{0}, markerClickState)
            val cp = todayCount.layoutParams as FrameLayout.LayoutParams
            // Badge width grows with the digit count, from 17dp for one digit to 37dp for five or
            // more; height stays 17dp and the badge is pinned right.
            val todayCountWidth = when (badgeCount) {
                in 0..9         -> 17f
                in 10..99       -> 21f
                in 100..999     -> 26f
                in 1000..9999   -> 32f
                else            -> 37f
            }
            cp.width  = dpToPx(todayCountWidth).toInt()
            cp.height = dpToPx(17f).toInt()
            cp.gravity = Gravity.RIGHT
            todayCount.layoutParams = cp

            // 전체 컨테이너 크기 조절
            val markerLayout = view.findViewById<FrameLayout>(R.id.layout_container)!!
            val ml = markerLayout.layoutParams as FrameLayout.LayoutParams
            // The container grows past the circle: first is added to width and second to height.
            // For example, band 10 with badge 42 gives a 50dp circle plus 3dp width and 1dp
            // height.
            ml.width  = circleSizePx + computeSizeAndOffset(powOf10, badgeCount).first
            ml.height = circleSizePx + computeSizeAndOffset(powOf10, badgeCount).second
            ml.gravity = Gravity.CENTER
            markerLayout.layoutParams = ml

            // 인포윈도우 표시
            val overlayFactory = OverlayFactory.obtain(view.context)
            if (!overlayFactory.isEnabled() && markerClickState){
                val enableInfoWindow = OverlayFactory.obtain(view.context)
                enableInfoWindow.setEnabled(true)
                val infoWindow = InfoWindow()
                infoWindow.adapter = object : InfoWindow.ViewAdapter() {
                    @SuppressLint("InflateParams")
                    override fun getView(infoWindow: InfoWindow): View {
                        val rootView = LayoutInflater.from(activity).inflate(R.layout.info_newcheck_view, null)
                        return rootView
                    }
                }
                // 오른쪽 라벨 반쪽만큼 왼쪽 이동
                val halfLabelWidth =
                    view.findViewById<FrameLayout>(R.id.layout_container)!!.layoutParams.width / 2 -
                            view.findViewById<TextView>(R.id.today_count)!!.layoutParams.width / 2
                // Half the container width minus half the badge width, both read back from the
                // params set above, using integer division. A 150px container and a 63px badge
                // give 75 - 31 = 44.
                infoWindow.offsetX = halfLabelWidth
                val marker = region.marker
                // If the region has no marker, the window is not opened, but the close below is
                // still scheduled.
                if (marker != null) {
                    infoWindow.open(marker)
                }
                // Closes the window after 3000 ms on the main looper.
                Handler(Looper.getMainLooper()).postDelayed({ infoWindow.close() }, 3000)
            }
        } else {
            // With no badge to show, today_count is hidden whatever the click state.
            val todayCount = view.findViewById<TextView>(R.id.today_count)!!
            todayCount.visibility = View.GONE
        }

    }

    @SuppressLint("InflateParams")
    fun createView(clickState:Boolean): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.overlay_marker_layout, null)
        // Small state: zoom 12 or 13 and regionSize of at least 70, matching the test inside
        // bindRegionViews.
        val markerSmallState = (12 until 14).contains(zoomLevel) &&regionSize >= 70
        // 데이터 기반 크기 조정
        if (region.count != 0) {
            // A zero count leaves the layout as inflated, with no size, text or badge set.
            bindRegionViews(view, region, markerSmallState, clickState)
        }
        return view
    }
}
