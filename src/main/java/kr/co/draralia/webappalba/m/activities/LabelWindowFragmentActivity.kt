/*
 * Hosts one of two map fragments in a window with a title bar and a close button, chosen by the
 * "link" extra of the launching intent. onCreate lowercases the link and matches it exactly
 * against two paths. Missing extras or an unmatched link finish the activity at once. On a match
 * it sets the title, wires the close icon to finish, and adds the fragment to the container.
 */
package kr.co.draralia.webappalba.m.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.LabelWindowLayoutBinding
import kr.co.draralia.webappalba.m.jobs.detail.WorkLocationFragment
import kr.co.draralia.webappalba.m.manager.StoreLocationFragment
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getBundleStringOrDefault

class LabelWindowFragmentActivity : BindingBaseActivity<LabelWindowLayoutBinding>(R.layout.label_window_layout) {

    private fun closeActivity(activity: LabelWindowFragmentActivity, view: View) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fragment: BindingBaseFragment<*>?
        super.onCreate(savedInstanceState)
        val extras = intent.extras

        if (extras != null) {
            // Matching is exact after lowercasing, so "/Job/JobDetailMap.asp" selects the
            // work-location fragment, while the same path with a query string selects nothing.
            val link = extras.getBundleStringOrDefault("link", "").lowercase()
            // Pick the map fragment matching the requested page
            fragment = when (link) {
                "/job/jobdetailmap.asp" -> WorkLocationFragment.newInstance(extras)
                "/albamgr/storelocation.asp" -> StoreLocationFragment.newInstance(extras)
                else -> null
            }

            if (fragment != null) {
                // The title check is a substring test, so only the store-location link gets the
                // store title and every other link gets the map title.
                val lowercase = extras.getBundleStringOrDefault("link", "").lowercase()
                findViewById<TextView>(R.id.txtTitle)?.let { textView ->
                    textView.text = if (lowercase.containsIgnoreCase("storelocation.asp")) {
                        "매장위치확인"
                    } else {
                        "지도 보기"
                    }
                }
                findViewById<View>(R.id.imgCloseWindow)?.setOnClickListener {
                    this.closeActivity(this, it)
                }
                // After recreation the fragment manager restores the fragment itself, so adding it
                // again would stack a duplicate in windowContainer.
                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction().add(R.id.windowContainer, fragment, LabelWindowFragmentActivity::class.java.simpleName).commit()
                }
                return
            }
        }
        // Reached when there are no extras or the link matches neither path.
        finish()
    }
}
