/*
 * Fills a TabLayout found in the given view with three tabs, labeled from a string array padded
 * with spaces, and puts a click listener on each tab view. A click maps the tab's index to a
 * value, 0 to 1, 1 to 5 and 2 to 10, and passes it to the TabPositionListener; the listener is
 * read at click time, and clicks are dropped while it is null.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import kr.co.draralia.webappalba.m.R

class DetailTabBar {
    var tabLayout: TabLayout? = null
    private var positionListener: TabPositionListener? = null

    fun setTabPositionListener(positionListener: TabPositionListener) {
        this.positionListener = positionListener
    }

    fun setToolbar(activity: Activity, view: View) {
        // The array needs at least three entries, and each call adds three more tabs.
        val barNames = activity.resources.getStringArray(R.array.job_detail_tab_title_list)
        tabLayout = view.findViewById(R.id.tab_layout) as TabLayout?
        with(tabLayout) {
            this?.run {
                addTab(newTab().setText(" " + barNames[0] + " "))
                addTab(newTab().setText(" " + barNames[1] + " "))
                addTab(newTab().setText(" " + barNames[2] + " "))
                // Expects the TabLayout's first child to be a LinearLayout of tab views; otherwise
                // no click listener is installed.
                val tabStrip = this.getChildAt(0) as? LinearLayout
                tabStrip?.run {
                    for (i in 0 until this.childCount) {
                        val tabRootView = tabStrip.getChildAt(i)
                        // The index tag is read back on click; a missing tag or an index above 2
                        // sends 0.
                        tabRootView.tag = i
                        tabRootView.setOnClickListener { v: View? ->
                            val position = (v?.tag as? Int)
                                ?.takeIf {
                                    it == 0 || it == 1 || it == 2
                                }?.run {
                                    when {
                                        0 == this -> 1
                                        1 == this -> 5
                                        2 == this -> 10
                                        else -> 0
                                    }
                                }
                            positionListener?.setPosition(position ?: 0)
                        }
                    }
                }
            }
        }
    }

    interface TabPositionListener {
        fun setPosition(position: Int)
    }
}
