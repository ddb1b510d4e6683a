/*
 * Shows how well the signed-in user matches a job posting, as an arc gauge, a category label and a
 * message that may name the user. setData styles the rounded backgrounds, makes the gauge ignore
 * touches, wires the click handlers and calls bindMatchRatio, all inside runCatching so that any
 * failure silently skips the rest. The gauge block shows only for a logged-in user when
 * jobMatchViewyn is not N. updateContainerHeight keeps the block's height at 0 while it is hidden
 * and at wrap_content while it is shown. Clicks either toggle the guide panel or open the resume
 * list page.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailMatchRatioCellInfoBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

/**
 * 공고매칭율 UI처리
 */
class JobMatchRatio:RecyclerView.ViewHolder, JobDetailHolderBaseData, View.OnClickListener
{
    private var context:Context
    private val binding:DetailMatchRatioCellInfoBinding

    constructor(context: Context, binding: DetailMatchRatioCellInfoBinding):super(binding.root)
    {
        this.context = context
        this.binding = binding
    }

    override fun setData(data: ResponseJobDetailInfo)
    {
        kotlin.runCatching {
            DLog.d("TEST", "${JobMatchRatio::class.java.simpleName} setData")

            AppUtils.setPairedCornerBackground(16f,16f,"#ffffff", "#00000000",0f, binding.detailLayout)
            AppUtils.setPairedCornerBackground(5f, 5f, "#ffffff", "#4d5260", 1f, binding.infoLayout)

            // Consuming every touch keeps the gauge display-only, so the user cannot drag its
            // progress.
            binding.arcSeekBar.setOnTouchListener { _, _ ->
                true
            }

            binding.captionText.setOnClickListener(this)
            binding.barLayout.setOnClickListener(this)
            binding.iconView.setOnClickListener(this)

            bindMatchRatio(data)
        }
    }

    private fun bindMatchRatio(data: ResponseJobDetailInfo) {
        val sign = Sign.getInstance(context).signedInfo
        if (!sign.isLoggedIn) {
            binding.detailLayout.visibility = View.GONE
            // This call must come after the visibility change, because updateContainerHeight reads
            // the current visibility.
            updateContainerHeight()
            return
        }

        // Only the exact value N hides the block; an empty or any other value shows it.
        if (data.jobMatchViewyn == "N") {
            binding.detailLayout.visibility = View.GONE
            updateContainerHeight()
            return
        } else {
            binding.detailLayout.visibility = View.VISIBLE
            updateContainerHeight()
        }

        val userName = Sign.getInstance(context).signedInfo.userName
        // A null or empty percentage leaves the block visible, with the gauge and texts not set by
        // this call.
        if (data.jobMatchper.isNullOrEmpty()) {
            return
        }

        // 정수 파싱
        val explicitPerNumber = Integer.parseInt(data.jobMatchper)
        // Reaching this line means the text parsed as an integer. A value such as "85.5" throws in
        // parseInt, and runCatching in setData then skips the rest.
        binding.arcSeekBar.progress = explicitPerNumber
        // 세부 문구 설정
        val categoryText: String
        // The bands are 100 for Perfect, 90–99 for Great! and 70–89 for Good!; anything else,
        // including values below 60 or above 100, gets Not Bad~!. For example, 85 gives Good! with
        // headmessage20 naming the user, while 75 gives headmessage13 without the name.
        val detailText: String = when (explicitPerNumber) {
            100 -> {
                categoryText = "Perfect"
                context.getString(R.string.detail_match_headmessage11, userName)
            }
            in 90..99 -> {
                categoryText = "Great!"
                context.getString(R.string.detail_match_headmessage14, userName)
            }
            in 80..89 -> {
                categoryText = "Good!"
                context.getString(R.string.detail_match_headmessage20, userName)
            }
            in 70..79 -> {
                categoryText = "Good!"
                context.getString(R.string.detail_match_headmessage13)
            }
            in 60..69 -> {
                categoryText = "Not Bad~!"
                context.getString(R.string.detail_match_headmessage15)
            }
            else -> {
                categoryText = "Not Bad~!"
                context.getString(R.string.detail_match_headmessage15)
            }
        }

        binding.apply {
            countText.text = categoryText
            // Shows the raw percentage text rather than the parsed number.
            labelText.text = data.jobMatchper
            rateText.text = userName
            UIUtil.setHtmlText(titleText, detailText)
        }
    }

    private fun updateContainerHeight() {
        val params = binding.detailLayout.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            // A height of 0 while the block is GONE keeps it from holding space. The change
            // applies only when the params are FrameLayout params.
            params.height = if (binding.detailLayout.visibility == View.GONE) 0 else FrameLayout.LayoutParams.WRAP_CONTENT
            binding.detailLayout.layoutParams = params
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The guide opens from captionText and closes from barLayout; iconView opens the resume list.
            binding.captionText.id -> binding.infoLayout.visibility = View.VISIBLE
            binding.barLayout.id -> binding.infoLayout.visibility = View.GONE
            binding.iconView.id -> {
                (context as? Activity)?.run {
                    this.runScriptOnActivity(context.resources.getString(R.string.reg_resume_title_str),
                        "https://m.jobboard.example/person/MyResumeList.asp",
                        "NEW_WINDOW_TITLE_BACK"
                    )
                }
            }
        }
    }
}
