/*
 * Shows a job posting's part-time work review summary inside a RecyclerView cell. setData stores
 * the job info and starts a review request through HttpHandler, with this holder as the callback
 * target. It also styles the backgrounds and attaches a PickCommentAdapter to the pager. When a
 * ResponseAlbaReview reaches success, bindReview first lets applyReviewVisibility collapse the
 * cell, then fills the scores, tag chips, recommendation ratio bars and pick list. The
 * pickComments list is shared: bindReview refills it and the adapter reads it, so the adapter must
 * be attached before a response is bound.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.AlbareviewEmptyItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.AlbareviewItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailAlbaReviewCellLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailReviewPickItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.ReviewRecomRatioItemLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpRepParams
import kr.co.draralia.webappalba.m.response.ResponseAlbaReview
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

/**
 *
 * 알바 후기를 보여주는 view holder.
 */

class AlbaReview(private val context: Context, private val binding: DetailAlbaReviewCellLayoutBinding)
    : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData, View.OnClickListener {

    /**
     * Set only by setData; requestReviews and applyReviewVisibility read it, and both do nothing
     * useful while it is null.
     */
    private var jobInfo: ResponseJobDetailInfo? = null
    private var oneDpInPx = 0
    /**
     * Taken from the last bound response and used in the ReputeDetail link; it stays 0 until a
     * response is bound.
     */
    private var cpIdx = 0

    /**
     * Picks the colour set and drawables that addTagViews uses for a tag column.
     */
    enum class ReviewTag {
        PositiveTag, NegativeTag
    }

    /**
     * Converts pixels to dp as px / (densityDpi / 160), so 480 px at 320 dpi gives 240. If reading
     * the display metrics throws, it returns 0.
     */
    private fun pxToDp(pixel: Int): Int {
        var dp = 0f
        try {
            val dm: DisplayMetrics = context.resources.displayMetrics
            val dpi: Int = dm.densityDpi
            dp = pixel.toFloat() / (dpi.toFloat() / 160f)
        } catch (e: Throwable) {
        }
        return dp.toInt()
    }

    private val pickComments : ArrayList<ResponseAlbaReview.ReviewPickComment> = java.util.ArrayList()
    /**
     * Reads pickComments directly, so the item count follows whatever bindReview last put in that
     * list.
     */
    inner class PickCommentAdapter () : RecyclerView.Adapter<PickCommentAdapter.ViewHolder>() {
        inner class ViewHolder(val binding : DetailReviewPickItemLayoutBinding): RecyclerView.ViewHolder(binding.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = inflateBinding(parent.context, R.layout.detail_review_pick_item_layout, parent) as DetailReviewPickItemLayoutBinding
            return ViewHolder(binding)
        }

        override fun getItemCount() = pickComments.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // -1 is RecyclerView's no-position value; a holder that is not bound to an adapter
            // position is left untouched.
            if(holder.bindingAdapterPosition != -1) {
                if(position < pickComments.size) {
                    if(pickComments.isNotEmpty()) {
                        try {
                            val pickItem = pickComments[position]
                            val binding = holder.binding
                            // An empty comment clears the text view, so a recycled holder does not
                            // keep the earlier item's text.
                            if(pickItem.comment.length > 0) {
                                // Wraps the comment in curly quotes before the AppUtils text
                                // helper runs on it.
                                binding.likeText.text = with(AppUtils) { ("“" + pickItem.comment + "”").insertZeroWidthSpaces() }
                            } else {
                                binding.likeText.text = ""
                            }
                            // Rounds the score up and then halves it for the rating bar, so a
                            // score of 7.2 becomes 8 and shows 4.0 stars.
                            var showStar = Math.ceil(pickItem.score.toDouble()).toInt()
                            // 점수를 올림한 뒤 절반으로 나눠 레이팅바에 표시
                            binding.ratingBar.rating = (showStar/2.0).toFloat()
                            binding.dateText.text = pickItem.score.toString()
                            binding.nameText.text = pickItem.regdate // 평점입력 날짜
                            // An empty reviewtype is labelled as a work review; any other value is
                            // labelled as an interview review.
                            binding.replyText.text = if(pickItem.reviewtype.length == 0) "근무리뷰" else "면접리뷰"
                            // The badge row is shown only when authbadgeyn matches "Y"; otherwise
                            // it is collapsed with GONE.
                            binding.summaryLayout.visibility = if(pickItem.authbadgeyn.matchesText("Y"))View.VISIBLE else View.GONE
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Without job info no request is sent. The parameters are written by field name into an
     * HttpRepParams built from an empty Bundle.
     */
    private fun requestReviews() {
        jobInfo ?: return
        var params = HttpRepParams.getInstance(Bundle())
        with(DataUtil){
            jobInfo?.run{
                // cuserid is added only when the encoded id is non-empty, while the other fields
                // are always set.
                if (cuseridenc.isNotEmpty()) {
                    setPublicFieldValue(params, "cuserid", cuseridenc)
                }
                setPublicFieldValue(params, "providercd",providercd)
                setPublicFieldValue(params, "workcomnm",comName)
                setPublicFieldValue(params, "adid",adid)
            }
            setPublicFieldValue(params, "areacd",jobInfo?.areacd)
            setPublicFieldValue(params, "workgugun",jobInfo?.workgugun)
            setPublicFieldValue(params, "usertype",Sign.signedInfo.userType)
        }

        val handler: HttpHandler = HttpHandler.getInstance()
        val provider = HttpProvider(HttpHandlers.AlbaReviewDataLoader::class.java.name, params)
        // Registers this holder as the callback target, so the loader's outcome comes back to this
        // instance.
        provider.setCallbackTarget(this)
        handler.start(provider)
    }

    /**
     * Hides the review layout and also zeroes its height and margins, so the collapsed cell takes
     * no space in the list.
     */
    private fun fail(response: Response) {
        val reviewLayout = binding.layoutNoReview
        reviewLayout.visibility = View.GONE
        if (reviewLayout.visibility == View.GONE) {
            val lp: ViewGroup.LayoutParams = reviewLayout.layoutParams
            if (lp is LinearLayout.LayoutParams) {
                lp.height = 0
            }
            if (lp is LinearLayout.LayoutParams) {
                lp.setMargins(0, 0, 0, 0)
            }
            reviewLayout.layoutParams = lp as? LinearLayout.LayoutParams
        }
    }

    private fun success(response: Response) {
        // Responses of any other type are ignored.
        if (response is ResponseAlbaReview) {
            bindReview(response)
        }
    }

    /**
     *
     * 후기 표시 여부 정보를 전달받아 실제 화면 구성에 반영한다.
     */
    private fun applyReviewVisibility(response: ResponseAlbaReview): Boolean {
        // Copies the field into a local so that the null check holds for the code that follows.
        val jobInfo = jobInfo
        if (jobInfo != null) {
            val reviewLayout = binding.layoutNoReview
            // The reviews stay visible only when totalcount is above 0 and reviewopen is exactly
            // "Y". For example, totalcount 0 hides them, collapses the layout and returns true.
            reviewLayout.visibility = if (response.totalcount > 0 && response.reviewopen == "Y") View.VISIBLE else View.GONE
            if (reviewLayout.visibility == View.GONE) {
                val lp: ViewGroup.LayoutParams = reviewLayout.layoutParams
                if (lp is LinearLayout.LayoutParams) {
                    lp.height = 0
                }
                if (lp is LinearLayout.LayoutParams) {
                    lp.setMargins(0, 0, 0, 0)
                }
                reviewLayout.layoutParams = lp as? LinearLayout.LayoutParams
                return true
            }
        }
        // Also returns false when no job info is set, so bindReview goes on binding in that case.
        return false
    }

    private fun addTagViews(parentView: ViewGroup, tagInfoList: ArrayList<ResponseAlbaReview.TagInfo>, reviewTag: ReviewTag) {
        // Old children are removed first, so binding the cell again does not stack duplicate
        // chips.
        if(parentView.childCount > 0) parentView.removeAllViews()
        // Positive tags get a light blue fill with a transparent, zero-width stroke. Negative tags
        // get a white fill with a 1-wide grey stroke.
        var bgColor = if(reviewTag == ReviewTag.PositiveTag) "#eaf4fe" else "#ffffff"
        var strokeColor = if(reviewTag == ReviewTag.PositiveTag) "#00000000" else "#eaedf3"
        var strokeWidth = if(reviewTag == ReviewTag.PositiveTag) 0.0f else 1.0f
        var thumbResId = if(reviewTag == ReviewTag.PositiveTag) R.drawable.alba_review_quotation_blue else R.drawable.alba_review_quotation_gray
        var imgBgResId = if(reviewTag == ReviewTag.PositiveTag) R.drawable.alba_review_end_quotation_blue else R.drawable.alba_review_end_quotation_gray
        var badgeResId = if(reviewTag == ReviewTag.PositiveTag) R.drawable.alba_review_recom else R.drawable.alba_review_recom_not
        var colorType = if(reviewTag == ReviewTag.PositiveTag) "#2e89e5" else "#9096a1"

        // An empty list produces a single placeholder chip in the same colours instead of one chip
        // per tag.
        if(tagInfoList.isEmpty()) { // 표시할 태그가 없을 경우
            val binding = inflateBinding(parentView.context, R.layout.albareview_empty_item_layout, parentView) as AlbareviewEmptyItemLayoutBinding
            AppUtils.setPairedCornerBackground(6.0f, 6.0f, bgColor, strokeColor, strokeWidth, binding.clItem)
            binding.tvTitle.setTextColor(Color.parseColor(colorType))
            binding.ivLeft.setBackgroundResource(thumbResId)
            binding.ivImage.setBackgroundResource(imgBgResId)
            parentView.addView(binding.root)
            return
        }
        tagInfoList.forEach {
            val binding =  inflateBinding(parentView.context, R.layout.albareview_item_layout, parentView) as AlbareviewItemLayoutBinding
            AppUtils.setPairedCornerBackground(6.0f, 6.0f, bgColor, strokeColor, strokeWidth, binding.clItem)
            binding.count4Img.text = it.count.toString()
            binding.tvTitle.text = it.name
            binding.tvTitle.setTextColor(Color.parseColor(colorType))
            binding.ivImage.setBackgroundResource(thumbResId)
            binding.ivIsExpose.setBackgroundResource(badgeResId)
            parentView.addView(binding.root)
        }
    }

    /**
     * 전달받은 데이터를 화면 구성에 반영한다.
     */
    private fun bindReview(response: ResponseAlbaReview) {
        // A true result means the section was collapsed, so nothing else is bound.
        if (applyReviewVisibility(response)) {
            return
        }
        // Any exception stops binding silently, which can leave the earlier fields filled and the
        // later ones unchanged.
        try {
            binding.txtTitleReviewCount.text = "(" + response.totalcount + "명)"
            cpIdx = response.cpidx
            var totalAvg = response.intTotalAvg
            // intTotalAvg is a string. "7.3" is rounded up to 8, giving 4.0 stars, while the raw
            // text "7.3" is shown as the score. An empty value leaves the overall rating as it
            // was.
            if(totalAvg.isNotEmpty()) {
                var totalPointVal = Math.ceil(totalAvg.toFloat().toDouble()).toInt()
                // 점수를 올림한 뒤 절반으로 나눠 레이팅바에 표시
                binding.ratingBarOverall.rating = (totalPointVal / 2.0).toFloat()
                binding.txtOverallScore.text = totalAvg
            }
            binding.ratingBar.rating = (Math.ceil(response.interviewAvg.toDouble()).toInt() / 2.0).toFloat()
            binding.txtReviewScore.text = response.interviewAvg.toString()
            binding.txtReviewTitle.text = "(" + response.interviewCnt + "명)" // 면접 평가 명수
            binding.ratingBarEaseOfWrite.rating = (Math.ceil(response.workAvg.toDouble()).toInt() / 2.0).toFloat()
            binding.txtEaseOfWriteScore.text = response.workAvg.toString()
            binding.txtEaseOfWriteDesc.text = "(" + response.workCnt + "명)"

            addTagViews(binding.layoutAverageLeft, response.positiveTags, ReviewTag.PositiveTag)
            addTagViews(binding.layoutAverageRight, response.negativeTags, ReviewTag.NegativeTag)
            // Ratio rows are rebuilt on every bind, so the old rows are cleared first.
            if(binding.layoutItem7.childCount > 0) binding.layoutItem7.removeAllViews()
            // 추천리뷰 비율 표시
            val recommends = response.recommends
            // The sum of all recommendation counts; each bar's share is taken from it.
            var totalVal = 0
            recommends.forEach(){
                totalVal += it.count
            }
            // The ratio block and the dotted line are shown only when there is at least one entry
            // and the counts do not sum to 0.
            var isShowStat = recommends.isNotEmpty() && totalVal != 0
            binding.layoutItem7.visibility = if(isShowStat) View.VISIBLE else View.GONE // 추천수 표시 라인
            binding.pathEffect.visibility = if(isShowStat) View.VISIBLE else View.GONE // 점선 표시 view
            if(binding.layoutItem7.visibility == View.VISIBLE) { // 추천 수 표시 라인이 표시되는 경우
                var maxValue = recommends[0].count
                var maxIndex = 0
                // The strict > comparison keeps the first index when counts tie, so only one row
                // is highlighted.
                recommends.forEachIndexed { index, it ->
                    if(it.count > maxValue) { // 추천수가 가장 큰 값과 위치를 찾아냄.
                        maxValue = it.count
                        maxIndex = index
                    }
                }
                recommends.forEachIndexed { index, it ->
                    val ratioBinding = inflateBinding(context, R.layout.review_recom_ratio_item_layout, binding.layoutItem7) as ReviewRecomRatioItemLayoutBinding
                    // Runs after layout so that the bar's container has a measured width. Before
                    // that the width is 0, and a 154 dp fallback is used.
                    ratioBinding.ratioLayout.post {
                        var maxWidth = pxToDp(ratioBinding.ratioLayout.width)
                        if(maxWidth == 0) {
                            maxWidth = 154
                        }
                        ratioBinding.ratioValue.text = it.name // 이름
                        // Counts above 100 are shown as "100명+"; the bar width still uses the real
                        // count.
                        ratioBinding.ratioLabel.text = if(it.count > 100) "100명+" else it.count.toString() + "명" // 명수
                        // The row with the largest count gets the blue track and bar, and every
                        // other row gets grey.
                        val vColorResId = if(index == maxIndex) "#eaf4fe" else "#f0f2f5"
                        AppUtils.setPairedCornerBackground(4.0f, 4.0f, vColorResId, "#00000000", 0.0f, ratioBinding.recomBarBack)
                        val tColorResId = if(index == maxIndex) "#3396fe" else "#8f959f"
                        AppUtils.setPairedCornerBackground(5.0f, 5.0f, tColorResId, "#00000000", 0.0f, ratioBinding.recomBar)
                        if(totalVal != 0) {
                            val lp: ViewGroup.LayoutParams = ratioBinding.recomBar.layoutParams
                            if (lp is FrameLayout.LayoutParams) {
                                // The bar width is the container's dp width scaled by this row's
                                // share of the total. For example, 154 dp × 30/60 gives 77 dp,
                                // which is then converted back to px.
                                lp.width = DPIUtil.dpToPx(maxWidth * (it.count / totalVal.toFloat())).toInt()
                                ratioBinding.recomBar.layoutParams = lp
                            }
                        }
                        // The last row loses its bottom margin so no gap is left under the block.
                        if(index == recommends.size-1) {
                            val lp: ViewGroup.LayoutParams = ratioBinding.ratioRoot.layoutParams
                            if(lp is LinearLayout.LayoutParams) lp.bottomMargin = 0
                            ratioBinding.ratioRoot.layoutParams = lp as? LinearLayout.LayoutParams
                        }
                    }
                    binding.layoutItem7.addView(ratioBinding.root)
                }
            }

            // 리뷰 픽
            val pickList = response.picks
            // The pick pager is shown only when the response has picks; otherwise its old contents
            // are kept but hidden.
            binding.layoutTop.visibility = if(pickList.isNotEmpty()) View.VISIBLE else View.GONE
            if(binding.layoutTop.visibility == View.VISIBLE) {
                if(pickComments.isNotEmpty()) pickComments.clear()
                // Every entry of picks is put in the pager.
                pickComments.addAll(pickList)
                // Safe-call because the adapter is attached in setData and may be missing if that
                // step threw.
                binding.viewPager.adapter?.notifyDataSetChanged()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Starts the request before styling the views, and replaces the pager adapter on each call.
     * Errors are swallowed, so a failure part-way can leave later views unstyled or without
     * listeners.
     */
    override fun setData(data: ResponseJobDetailInfo) {
        try {
            oneDpInPx = DPIUtil.dpToPx(1.0f).toInt()
            jobInfo = data
            requestReviews()
            var radius6Dp = 6.0f
            var borderSize0 = 0.0f
            var radius16Dp = 16.0f
            var borderSize1 = 1.0f
            AppUtils.setPairedCornerBackground(radius6Dp, radius6Dp,"#f7fafd", "#00000000", borderSize0, binding.layoutNoReviewHeader) // 옅은 파란 배경
            AppUtils.setPairedCornerBackground(radius16Dp, radius16Dp,"#ffffff", "#00000000", borderSize0, binding.layoutNoReview) // 흰색 배경 리뷰 목록 담은 라인
            AppUtils.setPairedCornerBackground(radius6Dp, radius6Dp,"#ffffff", "#D5D9DF", borderSize1, binding.layoutNoReviewReattempt)
            binding.layoutNoReviewReattempt.setOnClickListener(this)
            // Turns off overscroll only when the pager's first child is a RecyclerView; otherwise
            // the cast yields null and nothing changes.
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            recyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            AppUtils.setPairedCornerBackground(radius6Dp, radius6Dp, "#f7f8fa", "#00000000", borderSize0, binding.viewPager)
            binding.viewPager.adapter = PickCommentAdapter()
            binding.txtReRecommend.setOnClickListener(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * 클릭시 코드를 실행하는 void 함수
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_no_review_reattempt -> {
                // The retry area only reveals the tooltip view; it does not send the request
                // again.
                binding.toolTipView.visibility = View.VISIBLE
            }
            R.id.txt_re_recommend -> { // 평점 라인 클릭
                // The link opens only when the holder's context is an Activity. It uses cpIdx,
                // which is 0 until a response has been bound.
                val activity = context as? Activity
                activity?.let {
                    activity.runScriptOnActivity("","/story/ReputeDetail.asp?idx=" + cpIdx, "NEW_WINDOW")
                }
            }
        }
    }
}
