/*
 * Fills a job-detail card that shows how well the signed-in user matches a posting. setData styles
 * the card and its guide box, makes the arc display-only, and registers this holder as the click
 * listener. It then hands off to setRefreshData, which decides visibility and fills the arc and
 * texts. Every visibility change is followed by setContainerViewVisible, so a hidden card also
 * gives up its height. onClick opens and closes the guide and opens the resume list.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UiUtilities
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailMatchRatioInfoBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.postScript

class JobMatchRatio(
        var context: Context,
        val binding: DetailMatchRatioInfoBinding
): RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData, View.OnClickListener {
    override fun setData(data: ResponseJobDetailInfo) {
        try {
            DLog.d("TEST", "${javaClass.simpleName} setData")
            // The card gets 16-unit rounded right corners and no stroke, while the guide box below
            // gets 5-unit corners and a 1-wide dark stroke.
            AppUtils.setMaterialShapeDrawable(
                context = context,
                rightTop = 16f, rightBottom = 16f,
                topStartColor = "#ffffff",
                bottomEndColor = "#00000000",
                strokeWidth = 0f,
                paddingView = binding.matchRatioContainer
            )
            AppUtils.setMaterialShapeDrawable(
                context = context,
                rightTop = 5f, rightBottom = 5f,
                topStartColor = "#ffffff",
                bottomEndColor = "#4d5260",
                strokeWidth = 1f,
                paddingView = binding.guideContainer
            )

            // Returning true consumes every touch, so the user cannot drag the arc's progress and
            // it only displays the ratio.
            binding.seekArc2.setOnTouchListener { _, _ -> true }
            binding.title.setOnClickListener(this)
            binding.matchRatioGuideClose.setOnClickListener(this)
            binding.matchRatioResumeModify.setOnClickListener(this)

            // Any exception thrown while styling or binding is caught and ignored below, so the
            // card stays as it was.
            setRefreshData(data)
        } catch (e: Exception) {

        }

    }

    private fun setRefreshData(data: ResponseJobDetailInfo) {
        // The card shows only to a signed-in user and only when jobMatchViewyn is not "N"; any
        // other value, null included, shows it.
        if (Sign.with(context).loadInfo().isSigned()) {
            if (data.jobMatchViewyn == "N") {
                binding.matchRatioContainer.visibility = View.GONE
                setContainerViewVisible()
                return
            } else {
                binding.matchRatioContainer.visibility = View.VISIBLE
                setContainerViewVisible()
            }
            val name = Sign.with(context).loadInfo().signedName
            // When jobMatchper is null or empty the card stays visible, but the arc and texts keep
            // whatever they held before.
            if (data.jobMatchper.isNullOrEmpty().not()) {
                // A non-integer string such as "85.5" hides the block.
                val jobMatchRatio = data.jobMatchper!!.toIntOrNull()
                if (jobMatchRatio == null) {
                    DLog.d("TEST", "${javaClass.simpleName} invalid jobMatchper ${data.jobMatchper}")
                    binding.matchRatioContainer.visibility = View.GONE
                    setContainerViewVisible()
                    return
                }
                binding.seekArc2.progress = jobMatchRatio
                // The band is chosen from the parsed integer. For example, 85 gives "Good!" with
                // ment3 and the name, 72 gives "Good!" with ment4 and no name, and 40, -5 or 120
                // all fall to "Not Bad~!".
                val (matchRatioKind, applyMent) = when (jobMatchRatio) {
                    100 -> {
                        Pair("Perfect", context.getString(R.string.job_match_ratio_apply_ment1, name))
                    }
                    in 90..99 -> {
                        Pair("Great!", context.getString(R.string.job_match_ratio_apply_ment2, name))
                    }
                    in 80..89 -> {
                        Pair("Good!", context.getString(R.string.job_match_ratio_apply_ment3, name))
                    }
                    in 70..79 -> {
                        Pair("Good!", context.getString(R.string.job_match_ratio_apply_ment4))
                    }
                    else -> {
                        Pair("Not Bad~!", context.getString(R.string.job_match_ratio_apply_ment5))
                    }
                }
                binding.matchRatioText.text = matchRatioKind
                binding.applyMent.text = applyMent
                // This shows the raw string rather than the parsed number, so "085" is displayed
                // as given while the arc receives 85.
                binding.matchRatio.text = data.jobMatchper
                binding.matchUsername.text =
                    UiUtilities.toSpanned(context.getString(R.string.job_match_ratio_username, name))
            }
        } else {
            binding.matchRatioContainer.visibility = View.GONE
            setContainerViewVisible()
        }
    }

    /**
     * Call this after changing visibility: it sets the height to 0 when the card is GONE and to -2
     * (wrap content) otherwise, so a recycled holder gets its height back. It does nothing unless
     * the params are FrameLayout.LayoutParams.
     */
    private fun setContainerViewVisible() {
        val containerView = binding.matchRatioContainer
        (containerView.layoutParams as? FrameLayout.LayoutParams?)?.let {
            val params = containerView.layoutParams as FrameLayout.LayoutParams
            params.height = if (containerView.visibility == View.GONE) 0 else -2
            containerView.layoutParams = params
        }
    }

    override fun onClick(v: View?) {
        // The title opens the guide box, and the close control hides it again.
        when (v?.id) {
            R.id.title -> {
                binding.guideContainer.visibility = View.VISIBLE
            }
            R.id.match_ratio_guide_close -> {
               binding.guideContainer.visibility = View.GONE
            }

            R.id.match_ratio_resume_modify -> {
                (context as? Activity)?.let {
                    val title = it.resources.getString(R.string.job_match_ratio_resume_manage)
                    // Passes the resume-list URL, a localized title and the script name to
                    // postScript.
                    postScript(
                        activity = it,
                        title = title,
                        url = "https://m.job-site.example/person/MyResumeList.asp",
                        script = "NEW_WINDOW_TITLE_BACK"
                    )
                }
            }
        }
    }
}
