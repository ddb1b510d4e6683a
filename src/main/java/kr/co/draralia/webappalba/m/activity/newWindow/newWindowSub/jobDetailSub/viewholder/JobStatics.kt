/*
 * Fills a job-detail statistics card: a four-page ViewPager of JobDetailStaticsFragment pages,
 * with a row of dots and a title for each page. setData shows the pager only when applicant stats
 * are enabled and all four stat groups are present; otherwise it collapses the container.
 * setDotImg runs before the listener is attached, so the dots onPageSelected updates already
 * exist. Each page receives its position and a JSON copy of the whole detail.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelnono.android.library.core.utils.DataUtils
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub.JobDetailStaticsFragment
import kr.co.draralia.webappalba.m.databinding.DetailStaticsLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils

class JobStatics(
    var context: Context,
    val binding: DetailStaticsLayoutBinding
) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {
    /**
     * These titles are indexed by page position in onPageSelected, so the array needs at least
     * MAX_PAGE entries.
     */
    private val staticsTitle = context.resources.getStringArray(R.array.apply_statics_title)
    override fun setData(data: ResponseJobDetailInfo) {
        AppUtils.setMaterialShapeDrawable(
            context = context,
            rightTop = 16f, rightBottom = 16f,
            topStartColor = "#ffffff",
            bottomEndColor = "#00000000",
            strokeWidth = 0f,
            binding.staticsPagerContainer
        )

        // A single null stat group hides the whole card, even when jobApplyViewyn is "Y".
        val isDisplayAreView = (("Y" == data.jobApplyViewyn)
            && data.stats_gender != null && data.stats_age != null
            && data.stats_career != null && data.stats_education != null)

        if (isDisplayAreView) {
            setDotImg()
            binding.staticsPager.apply {
                // Keeps one page on each side of the current page alive.
                offscreenPageLimit = 1

                (context as? NewWindowActivity)?.supportFragmentManager?.let {
                    adapter = PagerAdapter(it, data)
                } ?: return

                setOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Because getItemPosition returns POSITION_NONE, this call makes the pager
                        // rebuild its pages on every selection.
                        adapter?.notifyDataSetChanged()
                        // Resets all dots, then highlights the selected one; for example, moving
                        // to position 2 turns the third dot blue and shows staticsTitle[2].
                        for (i in 0 until MAX_PAGE) {
                            binding.dotContainer.getChildAt(i).findViewById<View>(R.id.dot)
                                .setBackgroundResource(R.drawable.jobdetail_circle_view2)
                        }
                        binding.dotContainer.getChildAt(position).findViewById<View>(R.id.dot)
                            .setBackgroundResource(R.drawable.shape_circle_blue)
                        binding.staticsKind.text = staticsTitle[position]
                    }
                })
            }
        } else {
            // The hidden state uses zero height and margins, so the card takes no space in the
            // list.
            binding.staticsPagerContainer.layoutParams = (
                (binding.staticsPagerContainer.layoutParams as? RecyclerView.LayoutParams)?.let {
                    it.height = 0
                    it.setMargins(0, 0, 0, 0)
                    it
                }
            )
        }
    }

    private fun setDotImg() {
        binding.dotContainer.apply {
            // Clears dots left from an earlier bind, so a recycled holder never stacks more than
            // MAX_PAGE dots.
            if (childCount > 0) {
                removeAllViews()
            }
            for (i in 0 until MAX_PAGE) {
                LayoutInflater.from(context).inflate(
                    R.layout.jobdetail_dot_layout,
                    binding.dotContainer,
                    false
                ).also {
                    addView(it)
                }
            }
            // Highlights the first dot, matching the first page.
            getChildAt(0).findViewById<View>(R.id.dot).setBackgroundResource(R.drawable.shape_circle_blue)
        }
    }

    inner class PagerAdapter(
        fragmentManager: FragmentManager,
        private var data: ResponseJobDetailInfo
    ) : FragmentPagerAdapter(fragmentManager) {
        /**
         * The page count is fixed and does not depend on the data.
         */
        override fun getCount(): Int = MAX_PAGE

        /**
         * Each page is created by class name, and its arguments carry the page position and the
         * detail serialized with DataUtils.toJson.
         */
        override fun getItem(position: Int): Fragment =
            Fragment.instantiate(
                context,
                JobDetailStaticsFragment::class.java.name
            ).apply {
                arguments = (arguments ?: Bundle()).apply {
                    putInt(STATICS_POSITION, position)
                    putString(STATICS_DETAIL_DATA, DataUtils.toJson(data))
                }
            }

        /**
         * POSITION_NONE marks every existing page as stale, so a data-set change recreates them
         * rather than reusing them.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    }

    companion object {
        /**
         * The adapter count, the dot row and the listener's reset loop all share this page count.
         */
        private const val MAX_PAGE = 4
        /**
         * Argument keys under which each statistics page receives its position and the detail
         * JSON.
         */
        const val STATICS_POSITION = "STATICS_POSITION"
        const val STATICS_DETAIL_DATA = "STATICS_DETAIL_DATA"
    }
}
