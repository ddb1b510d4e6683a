/*
 * Builds a right-drawer service menu from a drawer list cached as JSON in shared preferences.
 * create keeps the activity and binding and parses the stored list. init hides the menu for user
 * type "P". Otherwise it splits the menus of the first nSigned entry into two lists, each backed
 * by a RightMenuAdapter. create must run first, because init reads the binding and the parsed list
 * that create sets.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.databinding.RightDrawerServiceMenuLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.fromJson

class RightServiceMenu : RightDrawerLifecycle {
    private lateinit var binding: RightDrawerServiceMenuLayoutBinding
    private var activity: Activity? = null
    /**
     * Stays null when create got no activity. init then binds nothing.
     */
    private var rightMenu: ResponseRightDrawerList? = null
    private var rightPersonActivity: RightPersonActivity? = null

    override fun create(activity: Activity?, viewBinding: ViewDataBinding) {
        this.activity = activity
        binding = viewBinding as RightDrawerServiceMenuLayoutBinding
        rightPersonActivity = if (activity is RightPersonActivity) activity else null

        rightMenu = if (activity != null) {
            val albaPref = AlbaSharedPref.getPref(activity)
            // The preference key is the class's simple name, "ResponseRightDrawerList".
            albaPref.get(ResponseRightDrawerList::class.java.simpleName).fromJson(ResponseRightDrawerList::class.java)
        } else {
            null
        }
    }

    override fun init() {
        if (activity != null) {
            val signedType = Sign.signedInfo.userType
            // The container is hidden before the early return, so "P" users never see stale lists.
            binding.rightServiceMenuContainer.visibility = if (signedType == "P") View.GONE else View.VISIBLE

            if (signedType == "P") return
            rightMenu?.let { menu ->
                val pMenu = arrayListOf<ResponseRightDrawerList.RightDrawerItemData>()
                // Only index 0 of nSigned is read. An empty list throws, and an entry of another
                // type fails the cast.
                val cMenu = arrayListOf<ResponseRightDrawerList.RightDrawerItemData>()

                (menu.nSigned[0] as ResponseRightDrawerList.RightDrawerItem).menus.forEach { data ->
                    if (AppUtils.isBizUrl(data.MENULINK)) {
                        // Menus whose MENULINK passes AppUtils.isBizUrl go to the c list and all
                        // others to the p list, each keeping its original order.
                        cMenu.add(data)
                    } else {
                        pMenu.add(data)
                    }
                }
                binding.apply {
                    // New adapters are created on every init call and replace the previous ones.
                    pServiceMenuList.adapter = RightMenuAdapter(activity!!, pMenu)
                    cServiceMenuList.adapter = RightMenuAdapter(activity!!, cMenu)
                }
            }
        }
    }

    override fun destroy() {

    }
}
