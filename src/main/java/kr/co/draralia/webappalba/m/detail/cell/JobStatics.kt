/*
 * Shows applicant statistics as a four-page ViewPager of DetailStaticsFragment pages, with a row
 * of four dot indicators and a title label. When the statistics cannot be shown, setData collapses
 * the row to zero height and keeps a copy of its original layout params. When they can, it
 * restores those params, rebuilds the dots, attaches a fresh adapter built from the current data
 * and replaces the page-change listener. On each page change the listener widens the selected dot
 * and shows the matching label.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.databinding.DetailStaticsCellLayoutBinding
import kr.co.draralia.webappalba.m.detail.statics.DetailStaticsFragment
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class JobStatics(
    private var context: Context,
    val binding: DetailStaticsCellLayoutBinding
) :
        RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {

    /**
     * Indexed by page position 0..3 in onPageSelected, so the array resource needs at least four
     * entries or selecting a page throws.
     */
    private val statsLabels: Array<String> =
            context.resources.getStringArray(R.array.apply_statics_title)

    /**
     * Set from the row's params the first time it is collapsed and then never overwritten. A
     * recycled holder bound later with data restores height and margins from it. While it is null
     * the restore step is skipped.
     */
    private var savedParams: RecyclerView.LayoutParams? = null

    /**
     * Kept so the next bind can remove the old listener before adding a new one; otherwise
     * listeners would pile up on a recycled holder.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun setData(data: ResponseJobDetailInfo) {
        // Collapse unless the apply-view flag is exactly "Y" and all four statistics lists are
        // non-empty. For example, flag "Y" with an empty age list still collapses the row.
        if ("Y" != data.jobApplyViewyn || data.statsGender.isEmpty() || data.statsAge
                        .isEmpty() || data.statsCareer.isEmpty() || data.statsEducation
                        .isEmpty()
        ) {
            val paramsCons = binding.constraintLayout1.layoutParams as? RecyclerView.LayoutParams
            // Copies only once, so a second collapse does not replace the saved original with the
            // already zeroed params.
            if (savedParams == null && paramsCons != null) savedParams = RecyclerView.LayoutParams(paramsCons)
            paramsCons?.height = 0
            paramsCons?.setMargins(0, 0, 0, 0)
            binding.constraintLayout1.layoutParams = paramsCons
        } else {
            val restored = binding.constraintLayout1.layoutParams as? RecyclerView.LayoutParams
            val saved = savedParams
            if (restored != null && saved != null) {
                restored.height = saved.height
                restored.setMargins(saved.leftMargin, saved.topMargin, saved.rightMargin, saved.bottomMargin)
                binding.constraintLayout1.layoutParams = restored
            }

            // Dots are rebuilt before the adapter and listener are set, so onPageSelected always
            // finds four children to restyle.
            setupIndicators()
            val vp = binding.viewPager
            vp?.offscreenPageLimit = 1
            // The fragment manager is taken only from a NewWindowActivity host. In any other
            // context the bind stops here, leaving no adapter and no listener.
            val activity = vp?.context as? NewWindowActivity
            val fm = activity?.supportFragmentManager
            if (fm == null)
                return

            // A new adapter on each bind carries this bind's data into the pages.
            vp?.setAdapter(PagerAdapter(fm, data))

            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Because getItemPosition returns POSITION_NONE, this makes the ViewPager
                    // destroy and re-instantiate its page items on each selection.
                    vp.adapter?.notifyDataSetChanged()
                    // First resets all four dots to 6x6 dp normal, then widens only the selected
                    // one to 16x6 dp.
                    for (i in 0..3) {
                        val indicatorCell: View =
                                binding.linearLayout1.getChildAt(i).findViewById(R.id.frameLayout1)!!
                        val params: LinearLayout.LayoutParams =
                                indicatorCell.layoutParams as LinearLayout.LayoutParams
                        params.width = DPIUtil.dpToPx(6f).toInt()
                        params.height = DPIUtil.dpToPx(6f).toInt()
                        indicatorCell.layoutParams = params
                        indicatorCell.setBackgroundResource(R.drawable.dot_normal_detail)
                    }

                    val indicatorCell: View =
                            binding.linearLayout1.getChildAt(position).findViewById(R.id.frameLayout1)!!
                    val params: LinearLayout.LayoutParams =
                            indicatorCell.layoutParams as LinearLayout.LayoutParams
                    params.width = DPIUtil.dpToPx(16f).toInt()
                    params.height = DPIUtil.dpToPx(6f).toInt()
                    indicatorCell.layoutParams = params
                    indicatorCell.setBackgroundResource(R.drawable.dot_select_detail)

                    binding.appCompatTextView1.text = statsLabels[position]

                }
            }
            // Drops the listener from the previous bind before registering the new one.
            pageChangeListener?.let { vp.removeOnPageChangeListener(it) }
            pageChangeListener = listener
            vp.addOnPageChangeListener(listener)

        }
    }

    /**
     * Clears the container, inflates four dots and marks dot 0 as selected, matching the first
     * page of a freshly set adapter without waiting for onPageSelected.
     */
    private fun setupIndicators() {
        val indicatorContainerLayout = binding.linearLayout1
        val inflater = LayoutInflater.from(indicatorContainerLayout.context)

        if (indicatorContainerLayout.childCount > 0) {
            indicatorContainerLayout.removeAllViews()
        }
        for (i in 0..3) {
            val dotInflate =
                    inflater.inflate(R.layout.attach_pager_dot_detail, indicatorContainerLayout, false)
            indicatorContainerLayout.addView(dotInflate)
        }
        val indicatorCell: View =
                indicatorContainerLayout.getChildAt(0).findViewById(R.id.frameLayout1)!!
        val params: LinearLayout.LayoutParams =
                indicatorCell.layoutParams as LinearLayout.LayoutParams
        params.width = DPIUtil.dpToPx(16f).toInt()
        params.height = DPIUtil.dpToPx(6f).toInt()
        indicatorCell.layoutParams = params
        indicatorCell.setBackgroundResource(R.drawable.dot_select_detail)
    }

    /**
     * Fixed at four pages; each page is a new fragment whose arguments hold its position and the
     * whole detail serialized to JSON.
     */
    inner class PagerAdapter(fragmentManager: FragmentManager, private var data: ResponseJobDetailInfo) :
            FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            return 4
        }

        override fun getItem(position: Int): Fragment {
            var fragment = DetailStaticsFragment()
            var arg = fragment.arguments
            if (arg == null) arg = Bundle()
            // The fragment receives its own position and the complete detail under these two keys.
            arg.putInt("STATICS_POSITION", position)
            arg.putString("STATICS_DETAIL_DATA", DataUtil.toJson(data))
            fragment.arguments = arg
            return fragment
        }


        /**
         * Reports every item as gone, so notifyDataSetChanged removes and re-adds all pages
         * instead of keeping them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    companion object
}
