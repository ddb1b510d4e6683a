/*
 * Hosts one WebWindowFragment that shows the link passed in the launching intent's extras, under a
 * header with the title and a close icon. onCreate reads the "link", "TITLE" and "action" extras,
 * reuses a fragment already attached under its class-name tag or creates and adds a new one, and
 * keeps it in the fragment field. Back presses, reload events from the event bus and the outer
 * sync on restart all go through that field, so they reach the fragment only after onCreate has
 * set it.
 */
package kr.co.draralia.webappalba.m.activities

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.JobViewLoader
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getBundleStringOrDefault
import kr.co.draralia.webappalba.m.widget.WebViewLoader
import kr.co.draralia.webappalba.m.databinding.WebWindowLayoutBinding

@AndroidEntryPoint
class WebWindowFragmentActivity : Hilt_WebWindowFragmentActivity<WebWindowLayoutBinding>(R.layout.web_window_layout) {

    private var fragment: WebWindowFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment gets the back press first; the activity finishes when no tagged fragment
        // exists, when that fragment is not an OnBackPressCompat, or when its onBackPressed
        // returns false.
        onBackPressedDispatcher.addCallback(this) {
            supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName)
                ?.let {
                    if ((it as? OnBackPressCompat)?.onBackPressed() != true) {
                        finish()
                    }
                } ?: finish()
        }

        intent.extras?.let { bundle ->
            val link = bundle.getBundleStringOrDefault("link", "")
            // Matching is case-insensitive containment, so longer links that hold either text also
            // hide the label group.
            if (link.containsIgnoreCase("LocationBasedJobList.asp?Native=All") ||
                link.containsIgnoreCase("LocationBasedJobList.asp?Native=Android")
            ) {
                binding.labelGroup.visibility = View.GONE
            }

            val title = bundle.getBundleStringOrDefault("TITLE","")
            binding.include?.labelText?.text = title
            // Checking the tag first keeps a recreated activity from adding a second fragment on
            // top of the one the system restored.
            val restored = supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName) as? WebWindowFragment
            fragment = restored ?: WebWindowFragment.newInstance(
                ctx = this,
                title = title,
                url = link,
                action = bundle.getBundleStringOrDefault("action", "")
            )
            // Only a newly created fragment is added, because a restored one is already attached
            // to the container.
            fragment?.takeIf { restored == null }?.let {
                supportFragmentManager.beginTransaction().apply {
                        add(R.id.view_container, it, WebWindowFragment::class.java.simpleName)
                    }.commit()
            }
            binding.include?.iconView?.setOnClickListener { finish() }

            // Reload the page when a reload-all event is posted on the event bus
            lifecycleScope.launch {
                // collectLatest cancels the handling of an older event when a newer one arrives,
                // and ensureActive stops a cancelled block before it sends the reload.
                EventBus.eventFlow.filterIsInstance<EventBusData>().collectLatest {
                    currentCoroutineContext().ensureActive()
                    if (it.action == "kr.co.draralia.webappalba.m.RELOADALL_BIZ") {
                        fragment?.sendCommand(null, "ACTION_RELOAD", null)
                    }
                }
            }
        } ?: FirebaseCrashlytics.getInstance().recordException(RuntimeException("no exist extras")).also {
            // Without extras the exception is recorded and the activity closes; the fragment field
            // stays null, so the onRestart sync does nothing.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragment?.let {
            supportFragmentManager.beginTransaction().remove(it)
        }

    }

    override fun onRestart() {
        super.onRestart()
        // The outer sync is skipped when Config.initializedWindowHash equals this activity's hashCode.
        if (this.hashCode() != Config.initializedWindowHash) {
            fragment?.let {
                val contentInterface = it.getContentInterface()
                // Only these two content types get the outer sync, sent with an empty first
                // argument and view_log set to true.
                if (contentInterface is WebViewLoader || contentInterface is JobViewLoader) {
                    it.sendCommand(
                        "", "ACTION_OUTER_SYNC", Bundle().apply {
                            putBoolean("view_log", true)
                        }
                    )
                }
            }
        }
    }
}
