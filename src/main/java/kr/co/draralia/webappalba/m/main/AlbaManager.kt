/*
 * Hosts one child screen, chosen by the signed-in user's type, and passes lifecycle calls on to
 * it. Callers set the title and URL first, then call setData. setData logs the URL, finds the root
 * container and inflates either the employee or the employer screen into it. Back presses, WebView
 * lookup and destroy go to that child once it exists, and return false or null before then.
 */
package kr.co.draralia.webappalba.m.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.manager.employee.PersonAlbaManager
import kr.co.draralia.webappalba.m.manager.employer.CompanyAlbaManager
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.widget.WindowContentInterface

@Keep
class AlbaManager: WindowContentInterface, OnBackPressCompat {
    /**
     * Assigned only in setChildObj. Every delegating method checks isInitialized, because setData
     * may never run or may stop before assigning it.
     */
    private lateinit var windowContent: WindowContentInterface
    private lateinit var viewContainer: ViewGroup
    private lateinit var mFragment: Fragment
    private var activity: FragmentActivity? = null
    private var tabTitle:String? = null
    private var landingUrl:String? = null
    /**
     * Returns false when setData has not set up a child screen. True means the child
     * screen consumed the back press.
     */
    override fun onBackPressed(): Boolean {
        if (!::windowContent.isInitialized) return false
        windowContent.let {
            if(it is OnBackPressCompat) {
                if (it.onBackPressed()) {
                    return true
                }
            }
        }
        return false
    }
    override fun getWebView(): WebView? =
        if (::windowContent.isInitialized) windowContent.getWebView() else null
    override fun getMenuCd(): String = ""
    override fun destroy() {
        if (::windowContent.isInitialized) {
            windowContent.destroy()
        }

    }

    override fun setData(fragment: Fragment, v: View, url:String) {
        // Tracks the URL stored by setUrl, not the url argument, so setUrl must come first or an
        // empty string is tracked.
        AlbaTracker.getInstance().trackPageUrl(getUrl(), null)
        // Throws if the given view has no root_container.
        viewContainer = v.findViewById<ViewGroup>(R.id.root_container)!!
        mFragment = fragment
        activity = fragment.activity
        // If the fragment has no attached activity, no child screen is built.
        activity?.let {
            val layoutInflater = LayoutInflater.from(it)
            setChildObj(layoutInflater)
        }
    }

    override fun setTitle(title: String) {
        tabTitle = title
    }

    override fun setUrl(url: String) {
        landingUrl = url
    }
    private fun setChildObj(inflater: LayoutInflater) {
        try{
            // Clearing first keeps a repeated setData from stacking two screens in the container.
            if(viewContainer.childCount > 0){
                viewContainer.removeAllViews()
            }
            // "P" members get the employee screen, everyone else the employer screen
            val layoutRes = if (Sign.signedInfo.userType == "P") R.layout.fragment_manager_m else R.layout.fragment_employer_m
            // Any exception from here to the addView call ends the method quietly, which can leave
            // the container empty.
            windowContent = getManager(layoutRes) as WindowContentInterface
            windowContent.let {
                it.setTitle(getTitle())
                it.setUrl(getUrl())
                // The view is inflated without attaching it, so the child's setData receives it
                // before it is added to the container.
                val view = inflater.inflate(layoutRes,viewContainer,false)
                it.setData(mFragment, view, getUrl())
                viewContainer.addView(view)
            }
        }catch (e: Exception){}
    }

    /**
     * Maps each of the two layouts to its screen class. setChildObj passes only these two, so the
     * null branch is never reached from there.
     */
    private fun getManager(layoutRes: Int) =
        when (layoutRes) {
            R.layout.fragment_manager_m -> PersonAlbaManager()
            R.layout.fragment_employer_m -> CompanyAlbaManager()
            else -> null
        }

    fun loadUrl(url: String ) {
    }

    fun getTitle(): String {
        return tabTitle?:""
    }

    fun getUrl(): String {
        return landingUrl?:""
    }


}
