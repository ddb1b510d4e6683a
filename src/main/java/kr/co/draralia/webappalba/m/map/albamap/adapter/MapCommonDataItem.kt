/*
 * Binds one job row of the map job list from a JobListData record into a MapJobListItemBinding and
 * wires its apply, scrap and detail taps. All binding runs in the init block: it fills text,
 * visibility and layout, then calls applyItemStyle for background, title color, plus icon and
 * read-state dimming. The companion handlers receive this item, its row position and the data.
 * Each first checks the position against the item's list, then opens the apply pop-up, toggles a
 * scrap and writes the result back into that list, or marks the row read and opens the detail
 * page.
 */
package kr.co.draralia.webappalba.m.map.albamap.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.JobListApplyPopUp
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.databinding.MapJobListItemBinding
import kr.co.draralia.webappalba.m.map.JobListImpressionTracking
import kr.co.draralia.webappalba.m.map.albamap.MapListReadedItem
import kr.co.draralia.webappalba.m.map.direction.RouteJobActivity
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.matchesIgnoreCase
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.toJsonSafe

/**
 * poiNameMaxWidth is the pixel cap applied to poiNameText after layout, position is the row index
 * the click handlers use, items is the list whose elements a scrap result is written into, and
 * adapter receives change notifications and selection updates.
 */
@SuppressLint("SetTextI18n")
class MapCommonDataItem(
    val context: Context,
    private val binding: MapJobListItemBinding,
    data: ResponseMarkJobListDataLoader.JobListData,
    poiNameMaxWidth: Int,
    position: Int,
    items: List<Any?>,
    adapter: RecyclerView.Adapter<*>,
){
    /**
     * Kept so the companion handlers can reach the same list through getItems; the scrap handler
     * mutates its JobListData elements in place.
     */
    private val items: List<Any?> = items
    init{
        // Any Throwable ends binding at the failing step and is swallowed, so views after that
        // step keep whatever state they already had.
        try {
            binding.dupCountText.text = data.dupjobcount.toString()
            binding.adidTrack.text = data.adid
            binding.jobTitleText.text = data.title.replace(".(?!$)".toRegex(), "$0\u200B")
            // The dot and the text are shown or hidden together, so no separator is left behind
            // when there is no work time.
            if (data.strWorkTime.isNotEmpty()) {
                binding.workTimeDot.visibility = View.VISIBLE
                binding.workTimeText.visibility = View.VISIBLE
                binding.workTimeText.text = data.strWorkTime
            } else {
                binding.workTimeDot.visibility = View.GONE
                binding.workTimeText.visibility = View.GONE
            }
            binding.workWeekText.text = data.workweek

            // Each listed category code selects the drawable that carries the same code in its
            // name; any other code, null included, falls back to the default icon.
            when (data.rep_fstjkcode) {
                "11000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_11000000)
                "12000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_12000000)
                "13000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_13000000)
                "14000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_14000000)
                "15000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_15000000)
                "16000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_16000000)
                "17000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_17000000)
                "18000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_18000000)
                "19000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_19000000)
                "20000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_20000000)
                "21000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_21000000)
                "22000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_22000000)
                "23000000" -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_23000000)
                else -> binding.jobKindIcon.setImageResource(R.drawable.ic_job_category_00000000)
            }

            // With no name the previous text is left unchanged, not cleared.
            if (!data.rep_fstjkname.isNullOrEmpty()) {
                binding.jobKindText.text = data.rep_fstjkname
            }
            /*직무 명*/
            if (data.rep_jkname.isNotEmpty()) {
                binding.jobNameDot.visibility = View.VISIBLE
                binding.jobNameText.visibility = View.VISIBLE
                binding.jobNameText.text = data.rep_jkname
            } else {
                binding.jobNameDot.visibility = View.GONE
                binding.jobNameText.visibility = View.GONE
            }
            /*급여......*/
            var payText = ""
            // A pay of exactly "0" shows a fixed trainee label; otherwise the HTML puts paycd in a
            // font tag colored by its code, followed by the formatted amount in a fixed gray.
            payText = if (data.pay == "0") {
                "교육생/연수생 0원"
            } else {
                "<font color=" + AppUtils.getPayCodeColorHex(data.paycd) + ">" + data.paycd + "</font>" + AppUtils.formatPayHtml(
                    data.pay, "\"#4c515b\""
                )
            }
            // payText is rendered as HTML. The average below is appended only when repavg is
            // non-empty and is neither "0.0" nor "0".
            UIUtil.setHtmlText(binding.payText, payText)
            /*평균*/
            binding.payAvgText.text =
                if (!TextUtils.isEmpty(data.repavg) && !TextUtils.equals(data.repavg, "0.0") && !TextUtils.equals(
                        data.repavg,
                        "0"
                    )
                ) {
                    " · " + context.resources.getString(R.string.payavg) + " " + data.repavg + context.resources.getString(
                        R.string.unit_monthly_salary
                    )
                } else {
                    ""
                }
            /*거리계산*/
            val latLng = GpsHelper.getLatLng()
            var warningMessage: String
            // Without a current location the zoom message replaces the distance block.
            binding.zoomMessageText.visibility = if (latLng == null) View.VISIBLE else View.GONE
            binding.distanceLayout.visibility = if (latLng == null) View.GONE else View.VISIBLE
            // Types "A" and "W" override the location check: they always show the fixed zoom
            // prompt, hide the distance block and leave the POI name blank.
            if (data.type.matchesIgnoreCase("A") || data.type.matchesIgnoreCase("W")) {
                binding.zoomMessageText.visibility = View.VISIBLE
                binding.zoomMessageText.text = "지도를 확대해 주세요."
                binding.distanceLayout.visibility = View.GONE
                warningMessage = ""
            } else {
                // A missing distance name shows the calculating string; otherwise the name is
                // followed by the strAfter suffix.
                if (data.distance_name.isNullOrEmpty()) {
                    warningMessage = context.resources.getString(R.string.strCalculating)
                } else {
                    warningMessage = data.distance_name + context.resources.getString(R.string.strAfter)
                }
            }
            binding.poiNameText.text = warningMessage
            // Posted so it runs after layout, when poiNameText has a measured width to compare
            // against the cap.
            binding.poiNameText.post { adjustPoiNameWidth(binding = binding, width = poiNameMaxWidth) }
            //도보
            var walkingTimeText = data.duration
            // Walking minutes are kept only if duration parses as an integer of at most 20. "15"
            // gives ", 도보 15분" after the distance, while "25" or a non-number adds nothing.
            if (walkingTimeText.isNullOrEmpty().not()) {
                val walkingTime = walkingTimeText?.toIntOrNull()
                walkingTimeText = if (walkingTime != null && walkingTime <= 20) {
                    walkingTime.toString()
                } else {
                    ""
                }
            } else {
                walkingTimeText = ""
            }
            val walkingTimeXML =
                if (walkingTimeText.isNotEmpty()) ", 도보 ${walkingTimeText}분" else ""
            val walkingTimeValue = data.distance + walkingTimeXML

            binding.walkingText.text = walkingTimeValue
            binding.workCompanyText.text = data.workcommn

            // For "C" and "B" users the my-job icon follows myjob == "Y"; for other user types its
            // visibility is not touched here.
            val memberType = Sign.signedInfo.userType
            when (memberType) {
                "C", "B" -> {
                    binding.myJobIcon.visibility = if (data.myjob == "Y") View.VISIBLE else View.GONE
                }
            }

            // Apply and scrap are hidden for "C" and "B" users and shown for everyone else.
            binding.scrapButton.visibility = if ((memberType == "C") || (memberType == "B")) View.GONE else View.VISIBLE
            binding.applyButton.visibility = if ((memberType == "C") || (memberType == "B")) View.GONE else View.VISIBLE
            /*! 지원하기 */
            binding.applyButton.setOnClickListener(View.OnClickListener { onApplyClick(position, this, data, it) })
            /*! 스크랩 */
            binding.scrapButton.setBackgroundResource(
                if (data.scrap == "Y") R.drawable.ic_scrap_on else R.drawable.ic_scrap_off
            )
            // The listeners capture this bind's position and data, so a tap acts on the row as it
            // was bound.
            binding.scrapButton.setOnClickListener(View.OnClickListener { onScrapClick(position, this, data, adapter, it) })
            val constraintLayoutParams = binding.buttonLayout.layoutParams as? ConstraintLayout.LayoutParams
            val marginBottom: Float
            // Sets the button area's height, not a margin: 45dp when there are duplicate jobs and
            // 49dp otherwise, converted to pixels.
            if (data.dupjobcount > 0) {
                marginBottom = 45.0F
            } else {
                marginBottom = 49.0F
            }
            constraintLayoutParams?.height = DPIUtil.dpToPx(marginBottom).toInt()
            binding.buttonLayout.layoutParams = constraintLayoutParams
            binding.detailClickLayout.setOnClickListener(View.OnClickListener { onDetailClick(position, this, data, adapter, it) })

            // Runs after the text is bound, because it sets title color and alpha on views filled
            // above.
            applyItemStyle(data, adapter)
            // 등록일 ~ 모집기간
            var repregdate = data.regdate
            // With terms, the date is shown as "regdate~" and the terms text follows it; without
            // them only the date shows and the terms view is hidden.
            if(data.terms.length > 0){
                repregdate = repregdate + "~"
                binding.termsText.visibility = View.VISIBLE
                binding.termsText.text = data.terms
            }else{
                binding.termsText.visibility = View.GONE
            }
            binding.regDateText.setText(repregdate)
        } catch (_: Throwable) {
        }
    }

    /**
     * Applies the base look first and then lets product options override it, so the last matching
     * option wins for each property.
     */
    private fun applyItemStyle(data: ResponseMarkJobListDataLoader.JobListData, adapter: RecyclerView.Adapter<*>) {
        // Resets the plus icon and title color first, so only options present in this data change
        // them.
        binding.plusIcon.visibility = View.GONE
        binding.jobTitleText.setTextColor(Color.BLACK)

        applyReadState(binding, data.adid)

        // Rows with duplicate jobs get a square right side (12f left, 0f right); rows without them
        // get 12f on both sides.
        val radiusRight = if (data.dupjobcount > 0) 0f else 12f
        AppUtils.setPairedCornerBackground(12f, radiusRight, "#ffffff", "#00000000", 0f, binding.cardBackground)

        // Each check asks whether the option is a case-insensitive substring of the literal, so
        // "BG" matches "bg" and "Color" matches "color". "bg" paints a pale yellow card and
        // "color" an orange title.
        data.productoption?.forEach { option ->
            if ("bg".contains(option, ignoreCase = true)) {
                AppUtils.setPairedCornerBackground(12f, if (data.dupjobcount > 0) 0f else 12f, "#fffee0", "#00000000", 0f, binding.cardBackground)
            }
            if ("color".contains(option, ignoreCase = true)) {
                binding.jobTitleText.setTextColor(0xFFFF6600.toInt())
            }
            if ("iconplus".contains(option, ignoreCase = true)) {
                applyPlusIcon(binding, adapter)
            }
        }
    }

    private fun applyPlusIcon(binding: MapJobListItemBinding, adapter: RecyclerView.Adapter<*>) {
        val padding: Float
        binding.plusIcon.visibility = View.VISIBLE
        // The plus icon is inset 4dp in a MapListAdapter and 12dp in any other adapter.
        val left = if (adapter is MapListAdapter) 4f else 12f
        padding = DPIUtil.dpToPx(left)
        binding.plusIcon.setPadding(padding.toInt(), 0, 0, 0)
    }

    private fun applyReadState(binding: MapJobListItemBinding, adid: String?) {
        adid?.let {
            // An adid already recorded as read dims the title to 0.35 and the other views to 0.5;
            // otherwise all are fully opaque. A null adid leaves the alpha unchanged.
            binding.jobTitleText.alpha = if (MapListReadedItem.containsAdid(it)) 0.35f else 1.0f
            binding.workCompanyText.alpha = if (MapListReadedItem.containsAdid(it)) 0.5f else 1.0f
            binding.distanceLayout.alpha = if (MapListReadedItem.containsAdid(it)) 0.5f else 1.0f
            binding.zoomMessageText.alpha = if (MapListReadedItem.containsAdid(it)) 0.5f else 1.0f
            binding.locationIcon.alpha = if (MapListReadedItem.containsAdid(it)) 0.5f else 1.0f
            binding.workDayIcon.alpha = if (MapListReadedItem.containsAdid(it)) 0.5f else 1.0f
        }
    }

    /**
     * The handlers are static and take the item explicitly, reaching its binding, context and
     * items through it.
     */
    companion object {
        /*! 지원하기 */
        fun onApplyClick(position: Int, item: MapCommonDataItem, data: ResponseMarkJobListDataLoader.JobListData, view: View) {
            // Taps on a position beyond the current list size are ignored, as are taps when the
            // context is not an Activity.
            if (position < getItems(item).size) {
                val activity = item.context as? Activity
                activity?.let {
                    // The pop-up loads the job's details itself, and its reload callback does
                    // nothing.
                    val ctrlJobListApplyPopUp = JobListApplyPopUp(activity, "ALBAMAP", "ALBAMAP")
                    ctrlJobListApplyPopUp.requestJobDetail(data.adid)
                    ctrlJobListApplyPopUp.setViewReloadListener(object : JobListApplyPopUp.ViewReloadListener {
                        override fun onReload() {
                        }
                    })
                }
            }
        }

        /*! 스크랩 */
        fun onScrapClick(position: Int, item: MapCommonDataItem, data: ResponseMarkJobListDataLoader.JobListData, adapter: RecyclerView.Adapter<*>, view: View) {
            if (position < getItems(item).size) {
                val activity = item.context as? Activity
                activity?.let {
                    // The scrap toggle is requested before the listener is attached, and the row
                    // position travels with the request, coming back as the "position" extra.
                    val ctrlScrapAddDelProc = ScrapAddDelProc(activity, data.adid, data.scrap, position).apply {
                        toggleScrap()
                    }
                    ctrlScrapAddDelProc.setScrapDataListener(object : ScrapAddDelProc.ScrapDataListener {
                        override fun onScrapSuccess(response: Response) {
                            try {
                                // A missing position extra gives -1; indexing with it then throws,
                                // the catch swallows it, and no row changes.
                                val getPos = response.getExtraData("position") as? Int ?: -1
                                var newScrap = "N"
                                // An add result of "1" means scrapped ("Y"), otherwise "N". A
                                // delete result of "1" means unscrapped ("N"), otherwise it stays
                                // "Y". Any other response type clears the flag.
                                if (response is ResponseScrapProcResult) {
                                    if (TextUtils.equals(response.result, "1")) {
                                        newScrap = "Y"
                                    }
                                    AlbaTracker.getInstance().trackPageUrl(
                                        if (item.context is RouteJobActivity) "/job/albamap/direction" else "/job/albamap/main", mapOf(
                                            "category1" to if (item.context is RouteJobActivity) "동네알바맵 길찾기 스크랩" else "동네알바맵 스크랩",
                                            "category2" to data.adid,
                                        )
                                    )
                                    ExternalSolutionTracker.sendToAllTrackers(item.context, "jobinfo_scrap", "")
                                } else if (response is ResponseScrapDelResult) {
                                    if (!TextUtils.equals(response.result, "1")) {
                                        newScrap = "Y"
                                    }
                                } else {
                                    newScrap = ""
                                }
                                // Only item rows are updated. A section row fails the isItem
                                // check, and the cast below skips anything that is not
                                // JobListData.
                                if ((getItems(item)[getPos] as MapListItemBaseData).isItem) {
                                    (getItems(item)[getPos] as? ResponseMarkJobListDataLoader.JobListData)?.scrap = newScrap
                                    adapter.notifyItemChanged(getPos)
                                }
                            } catch (_: java.lang.Exception) {
                            }
                        }

                        override fun onScrapFail(response: Response) {
                        }
                    })
                }
            }
        }

        /*! 상세보기 - 클릭 */
        fun onDetailClick(position: Int, item: MapCommonDataItem, data: ResponseMarkJobListDataLoader.JobListData, adapter: RecyclerView.Adapter<*>, view: View) {
            // The size check and the catch keep a tap that arrives after the list has shrunk from
            // reaching a missing row.
            if (position < getItems(item).size) {
                try {
                    // 데이터 없을때 방어
                    if (getItems(item).isEmpty().not()) {
                        item.binding.workCompanyText.alpha = 0.5f
                        item.binding.distanceLayout.alpha = 0.5f
                        item.binding.zoomMessageText.alpha = 0.5f
                        item.binding.locationIcon.alpha = 0.5f
                        item.binding.workDayIcon.alpha = 0.5f
                        item.binding.jobTitleText.alpha = 0.35f
                        MapListReadedItem.addReadedAdid(data.adid)
                        // A MapListAdapter stores the tapped position and logs an impression for
                        // the ad; a MapOverLapJobListAdapter only stores it as selected.
                        when (adapter) {
                            is MapListAdapter -> {
                                adapter.currentPosition = position
                                ImpressionTracker.getInstance().trackPageUrl(
                                    "/job/albamap/joblist", mapOf(
                                        "ads" to listOf(JobListImpressionTracking.TrackingData(adId = data.adid)).toJsonSafe(),
                                        "category1" to "PRODUCT"
                                    )
                                )
                            }
                            is MapOverLapJobListAdapter -> {
                                adapter.selectedPosition = position
                            }
                        }
                        (item.context as? Activity)?.runScriptOnActivity("","https://m.jobsite.example/job/JobDetail.asp?adid=${data.adid}&listmenucd=ALBAMAP","NEW_WINDOW")
                    }

                } catch (exception: IndexOutOfBoundsException) {
                    // 데이터가 없으면 무시
                }
            }
        }
        /**
         * Reads the list the item was constructed with; every handler's position check and the
         * scrap write-back go through it.
         */
        private fun getItems(item: MapCommonDataItem): List<Any?> = item.items

        /*! 최대 주소 넓이 설정 */
        fun adjustPoiNameWidth(binding: MapJobListItemBinding, width: Int) {
            // If the measured width exceeds the cap, the width is fixed at the cap; otherwise it
            // wraps its content. Both cases do nothing if the params are not LinearLayout params.
            val layoutParams = binding.poiNameText.layoutParams as? LinearLayout.LayoutParams
            if (binding.poiNameText.width > width) {
                layoutParams?.width = width
            } else {
                layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            binding.poiNameText.layoutParams = layoutParams
        }
    }
}
