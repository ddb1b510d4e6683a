/*
 * Shows a notification center as tabs over a ViewPager2, with one tab and one page for each item
 * of the menu given to newInstance. Each time the view is created, the stored new-push count is
 * reset, all shown notifications are cancelled and a tracking call runs. onViewCreated copies the
 * menu items into two lists that share one order, and the pager adapter, tab labels and
 * page-change analytics all read them by position. Tapping a tab moves the pager, and changing the
 * page selects the matching tab, so the two controls stay in step.
 */
package kr.co.draralia.webappalba.m.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelnono.android.library.core.utils.DPIUtil
import com.google.android.material.tabs.TabLayout
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentPushCenterLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponsePushCenterMenu
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils

class PushCenterFragment : BindingBaseFragment<FragmentPushCenterLayoutBinding>(R.layout.fragment_push_center_layout) {


    companion object {
        /**
         * The menu is kept in a plain field, not in the fragment arguments, so it has to be set
         * here before the view is created.
         */
        fun newInstance(centerMenu: ResponsePushCenterMenu): PushCenterFragment {
            val fr = PushCenterFragment()
            fr.setMenu(centerMenu)
            return fr
        }
    }

    private var menu: ResponsePushCenterMenu? = null
    private var edgeMargin = 0
    private var itemGap = 0
    /**
     * Does anything only while a context is attached; otherwise the count and notifications are
     * left as they are.
     */
    private fun clearNotifications() {
        context?.let {
            AlbaSharedPref.getInstance(it).resetNewPushCount()
            (it.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
        }
    }

    fun setMenu(centerMenu: ResponsePushCenterMenu) {
        this.menu = centerMenu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The tracking and the notification clearing run after the base class has built the view,
        // on every view creation.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            val pageUrl = AlbaTracker.getInstance()
            pageUrl.trackObjectType(this)
            setTag(pageUrl.getClassPageUrl(this))
        }.also {
            clearNotifications()
        }
    }

    /**
     * Entry i of this list, menuTitles[i] and pager page i all describe the same menu item,
     * because one loop fills both lists.
     */
    private val menuDataList = arrayListOf<MenuData>()
    private val menuTitles = arrayListOf<String>()

    data class MenuData(
        val code: String,
        val codename: String
    )

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The selected position's title is used both for the page-view log and for the third
            // tracking category; category1 depends on whether the signed-in user type is "P".
            Analytics.logPageView(menuTitles[position])
            AlbaTracker.getInstance().trackPageUrl("/aside/service.asp", mapOf(
                "category1" to if (Sign.signedInfo.userType == "P") "개인서비스" else "기업서비스",
                "category2" to "알림센터",
                "category3" to menuTitles[position]
            ))
            // Selecting a tab that is already selected goes to onTabReselected, which is empty, so
            // the page and tab listeners do not keep calling each other.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The callback reaches the view through binding, so it is removed together with the view.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isBindingInitialized()) return

        // If there is no menu or no items list, the fragment shows no tabs and no pages.
        val menu = this.menu?.getMenu()?.items ?: return

        for (item in menu) {
            menuDataList.add(MenuData(item.code, item.codename))
            menuTitles.add(item.codename)
        }

        try {
            edgeMargin = DPIUtil.dpToPx(16f).toInt()
            itemGap = DPIUtil.dpToPx(6f).toInt()

            binding.viewPager.apply {
                // Keeps up to two pages on each side of the current one alive.
                offscreenPageLimit = 2
                activity?.let { act ->
                    adapter = PushCenterPagerAdapter(act)
                }

                registerOnPageChangeCallback(pageChangeCallback)

            }

            context?.let {
                AppUtils.setPairedCornerBackground(0f, 20f, "#ffffff", "#00000000", 0f, binding.containerLayout)
            }

            val tabLayout = binding.tabLayout

            // Uses the same arguments as the container call above, so the tab strip and the
            // container share one background style.
            AppUtils.setPairedCornerBackground(0f, 20f, "#ffffff", "#00000000", 0f, tabLayout)

            for (it in menuDataList) {
                val t = tabLayout.newTab()
                t.text = it.codename
                tabLayout.addTab(t)
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // Child 0 of a TabLayout is the strip that holds the tab views. With three tabs, the
            // left margins become edgeMargin, itemGap, itemGap and the right margins 0, 0,
            // edgeMargin; a single tab gets edgeMargin on both sides.
            val tabView = tabLayout.getChildAt(0)
            if (tabView is ViewGroup) {
                val viewGroup = tabView
                val tabChildCount = viewGroup.childCount
                for (i in 0 until tabChildCount) {
                    val layoutParams = viewGroup.getChildAt(i).layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        val marginLayoutParams = layoutParams
                        marginLayoutParams.leftMargin = if(i==0) edgeMargin else itemGap
                        marginLayoutParams.rightMargin = if(i==viewGroup.childCount-1) edgeMargin else 0
                    }
                }
            }

        } catch (_:Exception){

        }
    }

    /**
     * Pages are kept by the child fragment manager and follow this fragment's view lifecycle
     * rather than the activity's, and there is one page for each menu item.
     */
    private inner class PushCenterPagerAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(this@PushCenterFragment.childFragmentManager, this@PushCenterFragment.viewLifecycleOwner.lifecycle) {

        override fun getItemCount() = menuDataList.size
        override fun createFragment(position: Int): Fragment {
            return PushListFragment().apply {
                // A new PushListFragment has no arguments yet, so a new Bundle carries that
                // position's menu code under "STYPE".
                arguments = (arguments ?: Bundle()).apply {
                    putString("STYPE", menuDataList[position].code)
                }
            }
        }

    }

}
