/*
 * Builds a three-tab bar and turns tab clicks into mapped position numbers for a listener.
 * setupTabs adds tabs titled from a string array to the TabLayout in the given view and replaces
 * each tab view's click handling with its own. Clicks report through the listener set with
 * setPositionListener and are dropped while none is set. getTabLayout stays null until setupTabs
 * has run.
 */
package kr.co.draralia.webappalba.m.detail.common

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import kr.co.draralia.webappalba.m.R
import com.google.android.material.tabs.TabLayout

class DetailTabBar {

    private var positionListener: TabPositionListener? = null
    private var tabLayout: TabLayout? = null

    fun setupTabs(activity: Activity, binding: View) {
        // The array needs at least three entries, or indexing it throws.
        val colors = activity.getResources()
            .getStringArray(R.array.job_detail_tab_title_list)
        tabLayout = binding.findViewById(kr.co.draralia.webappalba.m.R.id.tabLayout)
        tabLayout?.apply {
            addTab(tabLayout!!.newTab().setText(" ${colors[0]} "))
            addTab(tabLayout!!.newTab().setText(" ${colors[1]} "))
            addTab(tabLayout!!.newTab().setText(" ${colors[2]} "))
            // Tab views are taken to be children of the TabLayout's first child. If that child is
            // not a LinearLayout, no click listeners are attached.
            val parentLayout = getChildAt(0) as? LinearLayout
            parentLayout?.let {
                for (i in 0 until it.childCount) {
                    val tabView = it.getChildAt(i)
                    // The index kept in the tag is read back by onTabClick to choose the reported
                    // number.
                    tabView.tag = i
                    tabView.setOnClickListener { view -> onTabClick(view) }
                }
            }
        }
    }

    private fun onTabClick(view: View) {
        // Tags 0, 1 and 2 map to 1, 5 and 10. A missing or non-Int tag reports 0.
        positionListener?.onPositionSelected(
            when (view.tag as? Int) {
                0 -> {
                    1
                }
                1 -> {
                    5
                }
                2 -> {
                    10
                }
                else -> 0
            }
        )
    }

    fun getTabLayout(): TabLayout? {
        return tabLayout
    }

    fun setPositionListener(listener: TabPositionListener) {
        positionListener = listener
    }

    interface TabPositionListener {
        fun onPositionSelected(position: Int)
    }
}
