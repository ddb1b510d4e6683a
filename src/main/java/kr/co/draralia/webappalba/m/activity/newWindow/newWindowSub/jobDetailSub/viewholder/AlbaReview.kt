/*
 * Shows the job-detail review section: rating, recommend/not-recommend bars, keyword tags and a
 * paged carousel of picked one-line reviews. setData styles the views, wires click and page
 * listeners, and starts an asynchronous review request with this holder as receiver. success
 * passes a ResponseAlbaReview to updateView, which first lets setContainerViewVisible decide
 * whether the section is shown, and only then fills it. pickCommentList and dotList are shared
 * between updateView, the PickCommentAdapter and the page callback, so the adapter and dot
 * indicator always read the list as last filled. destroy must be called to unregister the page
 * callback that setData registers.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtils

import java.util.ArrayList

import kotlin.math.ceil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup.JobDetailPopUpFactory
import kr.co.draralia.webappalba.m.databinding.AlbareviewEmptyItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.AlbareviewItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailAlbaReviewLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailReviewPickItemLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpRepParams
import kr.co.draralia.webappalba.m.response.ResponseAlbaReview
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.bindingLayout
import kr.co.draralia.webappalba.m.utils.postScript

class AlbaReview(
    var context: Context,
    val binding:DetailAlbaReviewLayoutBinding)
    : RecyclerView.ViewHolder(binding.root) ,JobDetailHolderBaseData, View.OnClickListener {
    /**
     * One density pixel in px, set at the start of setData; dot sizes and margins are multiples of
     * it, so they are zero until setData runs.
     */
    private var dp1 = 0
    private var responseJobDetailInfo: ResponseJobDetailInfo? = null
    private var pickCommentList = ArrayList<ResponseAlbaReview.ReviewPickComment>()
    private var dotList : Array<View?>? = null
    /**
     * Review index taken from cpidx of the last response and used in the review-detail path; it
     * stays 0 until a response has been shown.
     */
    private var idx = 0
    enum class ReviewTag{
        PositiveTag,
        NegativeTag
    }

    /**
     * Exceptions anywhere in the setup are caught and dropped, so a failure part way leaves the
     * later views unstyled and without listeners.
     */
    override fun setData(data: ResponseJobDetailInfo) {
        try{
            dp1 = DPIUtil.with(context).dp2px(1f).toInt()

            responseJobDetailInfo = data

            // The request only starts the asynchronous load; the rest of setData runs before any
            // response is shown.
            requestAlbaReview()
            binding.reviewGradeHeader.let {
                AppUtils.setMaterialShapeDrawable(context, 6f,6f, "#f7fafd",
                    "#00000000", 0f, it)
            }
            binding.reviewContentContainer.let {
                AppUtils.setMaterialShapeDrawable(context, 16f, 16f, "#ffffff",
                    "#00000000", 0f, it)
            }
            binding.guideContainer.let {
                AppUtils.setMaterialShapeDrawable(context, 5f, 5f, "#ffffff",
                    "#4d5260", 1f, it)
            }

            responseJobDetailInfo?.let {
                binding.reviewSwitch.apply {
                    // The on/off switch is visible only when the job has a non-empty cuserid equal
                    // to the signed-in account, so only the poster can reach the popup it opens.
                    visibility = if(it.cuserid.isNotEmpty() && it.cuserid == Sign.with(context).loadInfo().signedAccount) View.VISIBLE else View.GONE

                    if(visibility == View.VISIBLE) {
                        AppUtils.setMaterialShapeDrawable(context, 6f, 6f, "#ffffff",
                            "#ced4de", 1f, this)

                        setOnClickListener(this@AlbaReview)
                    }
                }
            }

            binding.reviewDetail.let {
                AppUtils.setMaterialShapeDrawable(it.context, 6f, 6f, "#ffffff",
                    "#d3dae6", 1f, it)
                it.setOnClickListener(this@AlbaReview)
            }

            binding.pickViewpager.let {
                (it.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

                AppUtils.setMaterialShapeDrawable(it.context, 6f,6f, "#f6f8fb",
                    "#00000000", 0f, it)
            }

            binding.pickViewpager.adapter = PickCommentAdapter()
            // Registered on every setData call; destroy removes it.
            binding.pickViewpager.registerOnPageChangeCallback(callback)

            binding.recomBarBack.let {
                AppUtils.setMaterialShapeDrawable(context, 4f,4f,
                    "#f0f2f5", "#00000000", 0f, it)
            }

            binding.nonrecomBarBack.let {
                AppUtils.setMaterialShapeDrawable(context, 4f,4f,
                    "#f0f2f5", "#00000000", 0f, it)
            }

            binding.recomBar.let {
                AppUtils.setMaterialShapeDrawable(context, 6f,6f, "#3396fe",
                    "#00000000", 0f, it)
            }

            binding.nonrecomBar.let {
                AppUtils.setMaterialShapeDrawable(context, 6f,6f, "#9096a1",
                    "#00000000", 0f, it)
            }

            binding.reputationQuestion.setOnClickListener(this)

            binding.guideClose.setOnClickListener(this)
        }catch (e:Exception){}
    }

    /**
     * Rebuilds the tag list inside parentView: one styled item per tag, or a single placeholder
     * item when the list is empty. Positive tags get a light blue fill with no outline and blue
     * icons; negative tags get a white fill, a 1-width outline and gray icons.
     */
    private fun setReviewTag(parentView:ViewGroup, tagInfoList:ArrayList<ResponseAlbaReview.TagInfo>, reviewTag:ReviewTag){
        // Clearing old children first keeps repeated responses from stacking duplicate tags.
        if(parentView.childCount > 0){
            parentView.removeAllViews()
        }

        val bgColor = if(reviewTag == ReviewTag.PositiveTag) "#eaf4fe" else "#ffffff"
        val outlineColor = if(reviewTag == ReviewTag.PositiveTag) "#00000000" else "#eaedf3"
        val outlineWidth = if(reviewTag == ReviewTag.PositiveTag) 0f else 1f
        val quotationIcon = if(reviewTag == ReviewTag.PositiveTag) R.drawable.alba_review_quotation_blue else R.drawable.alba_review_quotation_gray
        val quotationIconEnd = if(reviewTag == ReviewTag.PositiveTag) R.drawable.alba_review_end_quotation_blue else R.drawable.alba_review_end_quotation_gray
        val recomIcon = if(reviewTag == ReviewTag.PositiveTag) R.drawable.alba_review_recom else R.drawable.alba_review_recom_not
        val tagTextColor = if(reviewTag == ReviewTag.PositiveTag) "#2e89e5" else "#9096a1"
        if(tagInfoList.isEmpty()){
            bindingLayout(parentView.context, R.layout.albareview_empty_item_layout, parentView).let {
                (it as AlbareviewEmptyItemLayoutBinding).apply {
                    AppUtils.setMaterialShapeDrawable(parentView.context, 6f, 6f, bgColor,
                        outlineColor, outlineWidth, itemContainer)
                    tagText.setTextColor(Color.parseColor(tagTextColor))
                    this.quotationIcon.setBackgroundResource(quotationIcon)
                    this.quotationIconEnd.setBackgroundResource(quotationIconEnd)
                    parentView.addView((root))
                }
            }
        }else{
        tagInfoList.forEach {
            bindingLayout(parentView.context, R.layout.albareview_item_layout, parentView).let { view ->
                (view as AlbareviewItemLayoutBinding).apply {
                    AppUtils.setMaterialShapeDrawable(parentView.context, 6f, 6f, bgColor,
                        outlineColor, outlineWidth, itemContainer)
                    count.text   = it.count.toString()
                    tagText.text = it.name
                    tagText.setTextColor(Color.parseColor(tagTextColor))
                    this.quotationIcon.setBackgroundResource(quotationIcon)
                    this.recomIcon.setBackgroundResource(recomIcon)
                    parentView.addView((root))
                }
            }
        }
    }
    }

    /**
     * Unregisters the page callback added in setData.
     */
    fun destroy(){
        binding.pickViewpager.unregisterOnPageChangeCallback(callback)
    }

    private fun requestAlbaReview(){
        responseJobDetailInfo?.let {
            val bundle = Bundle()
            val dataObj = HttpRepParams.getInstance(context, bundle)

            // cuserid is sent encrypted and only when present; the other fields are always set
            // from the job info.
            if (it.cuserid.isNotEmpty()) {
                DataUtils.setFieldValue(
                    dataObj,
                    "cuserid",
                    SeedSecurity.getInstance().encrypt(it.cuserid)
                )
            }

            DataUtils.setFieldValue(dataObj,"providercd",it.providercd)
            DataUtils.setFieldValue(dataObj,"workcomnm",it.comName)
            DataUtils.setFieldValue(dataObj,"adid",it.adid)
            DataUtils.setFieldValue(dataObj,"areacd",it.areacd)
            DataUtils.setFieldValue(dataObj,"workgugun",it.workgugun)
            // usertype comes from the signed-in account, not from the job.
            DataUtils.setFieldValue(dataObj,"usertype", Sign.with(context).loadInfo().signedType)

            val provider = HttpProvider(
                HttpHandlers.AlbaReviewDataLoader::class.java.name,
                dataObj
            )
            // The response is delivered to this holder; success and fail below are its result
            // paths.
            provider.setReceiver(this)
            HttpHandler.getInstance().sendAsyncHttp(provider)
        }
    }

    /**
     * Any response that is not a ResponseAlbaReview is ignored.
     */
    private fun success(response: Response?){
        if(response is ResponseAlbaReview){
            updateView(response)
        }
    }

    /**
     * Highlights the dot for the selected page: every dot is first reset to the default 7dp look,
     * then dot pos % size gets the pressed look. With 3 dots and pos 4, dot 1 is pressed. Nothing
     * happens while dotList is null or empty.
     */
    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(pos: Int) {
            super.onPageSelected(pos)

            dotList?.let {
                it.size.let { size ->
                    if(size != 0){
                        it.forEachIndexed { index, view ->
                            view?.let { v ->
                                if (v.layoutParams is LinearLayout.LayoutParams) {
                                    val lp = (v.layoutParams as LinearLayout.LayoutParams?)
                                    lp!!.width = 7 * dp1
                                    lp.height = 7 * dp1
                                    v.layoutParams = lp
                                }
                                v.setBackgroundResource(R.drawable.right_drawer_banner_dot_default)
                            }
                        }

                        val tag = pos % size

                        it[tag]?.let { v ->
                            if (v.layoutParams is LinearLayout.LayoutParams) {
                                val lp = (v.layoutParams as LinearLayout.LayoutParams?)
                                lp!!.width = 7 * dp1
                                lp.height = 7 * dp1
                                v.layoutParams = lp
                            }
                            v.setBackgroundResource(R.drawable.right_drawer_banner_dot_press)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the content container ends up hidden, which tells updateView not to fill
     * it. With no reviews it is hidden. With reviews it is shown to the job owner or when
     * jobdetailyn is "Y". The owner also sees the on/off message when jobdetailyn is not "Y".
     * Returns false, leaving the container alone, if no job info is set.
     */
    private fun setContainerViewVisible(response:ResponseAlbaReview) : Boolean {
        responseJobDetailInfo?.let {
            binding.reviewContentContainer.apply {
                if(response.totalcount > 0) {
                    val isOwner =
                        if (it.cuserid.isNotEmpty()) it.cuserid == Sign.with(context).loadInfo().signedAccount else false

                    binding.reviewOnoffMsgContainer.visibility =
                        if (isOwner && response.jobdetailyn != "Y") View.VISIBLE else View.GONE

                    visibility =
                        if (isOwner || response.jobdetailyn == "Y") View.VISIBLE else View.GONE
                }else{
                    visibility = View.GONE
                }

                // A hidden container is also collapsed to zero height and zero margins in its
                // layout params.
                if (visibility == View.GONE) {
                    with(layoutParams as LinearLayout.LayoutParams) {
                        height = 0
                        setMargins(0, 0, 0, 0)
                        layoutParams = this
                    }

                    return true
                }
            }
        }

        return false
    }

    /**
     * Fills the section from a response only when setContainerViewVisible left it visible; any
     * exception stops the rest of the fill silently.
     */
    private fun updateView(response:ResponseAlbaReview){
        if(!setContainerViewVisible(response)){
            try {
                DLog.d("TEST", "updateView()" )
                // 리뷰 개수
                val totalcount = response.totalcount

                binding.reviewTotalCount.text = "(${totalcount}명)"
                responseJobDetailInfo?.run{
                    // Copies jobdetailyn back into the shared job info, so later readers of that
                    // object see the server value.
                    jobdetailyn = response.jobdetailyn
                }

                idx = response.cpidx

                // 평균 리뷰 점수
                val grade = response.intTotalAvg
                if(grade.isNotEmpty()){
                    // The score string is rounded up and halved for the star bar: grade "7.3"
                    // gives ceil 8, so 4.0 stars, while the text shows "7.3" as received.
                    binding.ratingBar.rating = ceil(grade.toFloat().toDouble()).toInt() / 2f
                    binding.reviewGrade.text = grade
                }

                // Sum of both counts as a float, so the divisions below give fractions rather than
                // integer results.
                val sum = (response.recomcount + response.notrecomcount).toFloat()

                // 추천, 비추천 비율
                binding.reviewRecomContainer.visibility = if(sum == 0f){
                    View.GONE
                } else {
                    View.VISIBLE
                }

                if(binding.reviewRecomContainer.visibility == View.VISIBLE) {
                    val recomCount = response.recomcount
                    val nonRecomCount = response.notrecomcount

                    // Counts above 100 show as "100명+"; exactly 100 still shows "100명".
                    binding.recomNum.text =
                        if (recomCount > 100) "100명+" else "${recomCount}명"
                    binding.nonrecomNum.text =
                        if (nonRecomCount > 100) "100명+" else "${nonRecomCount}명"

                    if(sum != 0f) {
                        (binding.recomBar.layoutParams as? FrameLayout.LayoutParams)?.let {
                            // Each bar's width is its share of 70dp: 3 recommend and 1 not gives
                            // sum 4, so 52.5dp and 17.5dp before conversion to px.
                            it.width = DPIUtil.with(binding.recomBar.context)
                                .dp2px((recomCount / sum) * 70f).toInt()
                            binding.recomBar.layoutParams = it
                        }

                        (binding.nonrecomBar.layoutParams as? FrameLayout.LayoutParams)?.let {
                            it.width = DPIUtil.with(binding.nonrecomBar.context)
                                .dp2px((nonRecomCount / sum) *  70f).toInt()
                            binding.nonrecomBar.layoutParams = it
                        }
                    }

                    // Ties count as recommend for the icon, title and title color.
                    binding.recomIcon.setBackgroundResource(
                        if (response.recomcount >= response.notrecomcount) R.drawable.review_recom_icon else R.drawable.review_nonrecom_icon
                    )

                    binding.reviewRecomTitle.apply {
                        text = if (response.recomcount >= response.notrecomcount) "추천" else "비추천"
                        setTextColor(
                            Color.parseColor(if (response.recomcount >= response.notrecomcount) "#2e89e5" else "#000000")
                        )
                    }

                }

                // 좋은 점 주요 키워드
                response.positiveTags?.let {
                    // Tag lists are rebuilt only when the response carries them; a null list
                    // leaves the previous tags in place.
                    binding.likeListContainer.let { parent -> setReviewTag(parent, it, ReviewTag.PositiveTag) }
                }

                // 아쉬운 점 주요 키워드
                response.negativeTags?.let {
                    binding.unlikeListContainer.let { parent-> setReviewTag(parent, it, ReviewTag.NegativeTag) }
                }

                // Pick리뷰
                response.picks?.let {
                    // An empty picks list hides the carousel but does not clear pickCommentList.
                    binding.pickOnelineContainer.visibility = if(it.isNotEmpty()) View.VISIBLE else View.GONE

                    if(binding.pickOnelineContainer.visibility == View.VISIBLE) {

                        if(pickCommentList.isNotEmpty()) {
                            pickCommentList.clear()
                        }

                        // The adapter reads pickCommentList directly, so it is refilled before
                        // notifyDataSetChanged.
                        it.forEach { comment -> pickCommentList.add(comment) }

                        binding.pickViewpager.adapter?.notifyDataSetChanged()
                    }
                }
                // Dots are rebuilt from pickCommentList on every update, one 7dp dot with 3dp
                // margins per comment.
                binding.pickDot.removeAllViews()

                //Pick리뷰 dot 추가
                dotList = arrayOfNulls(pickCommentList.size)
                (0 until pickCommentList.size).forEach { idx ->
                    val dot = View(context)
                    dot.setBackgroundResource(R.drawable.right_drawer_banner_dot_default)
                    val param =
                        LinearLayout.LayoutParams(7 * dp1, 7 * dp1)
                    param.setMargins(3 * dp1, 3 * dp1, 3 * dp1, 3 * dp1)

                    binding.pickDot.addView(dot, param)

                    dotList!![idx] = dot
                }
                // The first dot starts pressed to match the first page; with no comments the [0]
                // access throws and the surrounding catch ends the update.
                dotList?.let {
                    if (dotList!![0]!!.layoutParams is LinearLayout.LayoutParams) {
                        val lp = dotList!![0]!!.layoutParams as LinearLayout.LayoutParams
                        lp.width = 7 * dp1
                        lp.height = 7 * dp1
                        dotList!![0]!!.layoutParams = lp
                    }
                    dotList!![0]!!.setBackgroundResource(R.drawable.right_drawer_banner_dot_press)
                }
            } catch (e:Exception){}
        }
    }

    /**
     * Pages of the pick carousel, one per entry in pickCommentList.
     */
    inner class PickCommentAdapter : RecyclerView.Adapter<PickCommentAdapter.ViewHolder>() {
        inner class ViewHolder(val binding:DetailReviewPickItemLayoutBinding) :RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(bindingLayout(parent.context, R.layout.detail_review_pick_item_layout, parent) as DetailReviewPickItemLayoutBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Skips binding when the holder is detached or the position is outside the current
            // list.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if(position >= pickCommentList.size) return
            if(pickCommentList.isEmpty()) return
            try {
                val itemData = pickCommentList[position]

                holder.binding.apply {
                    if (itemData.comment.isNotEmpty()) {
                        // Non-empty comments are wrapped in curly quotes; empty ones leave the
                        // title blank.
                        title.text = "“${itemData.comment}”"
                    } else {
                        title.text = ""
                    }

                    // Same rounding as the average grade: a score of 9 gives ceil 9, so 4.5 stars.
                    ratingBar.rating = ceil(itemData.score.toDouble()).toInt() / 2f
                    reviewGrade.text = itemData.score.toString()
                    career.text = itemData.career

                    // The date gets a " · " prefix only when a career text is shown before it.
                    regDate.text =
                        if (itemData.career.isNotEmpty()) " · ${itemData.regdate}" else itemData.regdate
                }
            } catch (e:Exception){}
        }

        override fun getItemCount() = pickCommentList.size
    }

    /**
     * Handles the four wired views; other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.review_switch -> {
                (context as? Activity)?.let {
                    // Needs an Activity context; otherwise the click is ignored.
                    JobDetailPopUpFactory.createPopUp(
                        it,
                        responseJobDetailInfo,
                        19
                    )
                }
            }
            R.id.review_detail -> {
                (context as? Activity)?.let{
                    // Opens the review detail page in a new window, with the idx from the last
                    // response in the path.
                    postScript(
                        it, "", "/story/ReputeDetail.asp?idx=${idx}",
                        "NEW_WINDOW"
                    )
                }
            }
            R.id.reputation_question -> {
                // The question button and close button show and hide the same guide panel.
                binding.guideContainer.visibility = View.VISIBLE
            }
            R.id.guide_close -> {
                binding.guideContainer.visibility = View.GONE
            }
        }
    }

    /**
     * On a failed request the section is hidden and collapsed the same way as in
     * setContainerViewVisible.
     */
    private fun fail(response: Response?) {
        binding.reviewContentContainer.apply {
            visibility = View.GONE

            if (visibility == View.GONE) {
                with(layoutParams as LinearLayout.LayoutParams) {
                    height = 0
                    setMargins(0,0,0,0)
                    layoutParams = this
                }
            }
        }
    }
}
