/*
 * SemiBottomNavigation is a bottom bar with back, top and map buttons, and it reuses the
 * Navigation base for its view model access and event helpers. Every signed-in type change calls
 * refreshItems, which rebinds the three click listeners. Clicks either go to the hosting Activity
 * or post a move-top event to the shared view model. The map button builds a URL from the menu
 * store and opens it in a new window.
 */
package kr.co.draralia.webappalba.m.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.containWithCase
import kr.co.draralia.webappalba.m.utils.postScript

class SemiBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Navigation(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Each lookup is null-safe, so a layout that lacks any of these ids simply gets no listener
     * for it.
     */
    override fun refreshItems() {
        findViewById<View?>(R.id.semi_move_back)?.setOnClickListener(this)
        findViewById<View?>(R.id.semi_move_top)?.setOnClickListener(this)
        findViewById<View?>(R.id.map_view_btn)?.setOnClickListener(this)
    }

    /**
     * Enabled state follows visibility alone, so a hidden or gone bar reports itself disabled.
     */
    override fun isEnabled(): Boolean {
        return visibility == VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.semi_move_back -> {
                (v.context as? Activity)?.onBackPressed()
            }
            R.id.semi_move_top -> {
                moveTop()
                Analytics.logEvent("alba_event_main", "하단툴바_TOP")
            }
            // The first second-depth drawer entry whose menuCd is "MAP" supplies the link. If
            // there is no such entry, the click does nothing.
            R.id.map_view_btn -> {
                (v.context as? Activity)?.let { activity ->
                    val menuData = MenuStore.with(activity).leftDrawList.leftDrawer.twoDepth.firstOrNull {
                        it.menuCd == "MAP"
                    }
                    menuData?.let { menu ->
                        val mapUrl = if (menu.menuLink.isMapUrl()) "${menu.menuLink}&mainmenucd=${viewModel?.menuCd?.get()?: ""}"
                        else "/job/LocationBasedJobList.asp?Native=All"
                        activity.postScript("동네알바", mapUrl, "NEW_WINDOW_TITLE_BACK")
                    }
                }
            }
            else -> setRippleEffect(v)
        }
    }

    private fun setRippleEffect(view: View?) {
        view?.setBackgroundResource(R.drawable.ripple)
    }

    /**
     * A link matches if containWithCase finds any one of four list-page forms in it: with or
     * without ".asp", and with Native set to All or Android.
     */
    private fun String.isMapUrl(): Boolean {
        return this.containWithCase("LocationBasedJobList.asp?Native=All") ||
                this.containWithCase("LocationBasedJobList?Native=All") ||
                this.containWithCase("LocationBasedJobList.asp?Native=Android") ||
                this.containWithCase("LocationBasedJobList?Native=Android")
    }

}
