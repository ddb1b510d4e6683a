/*
 * Shows and hides loading indicators keyed by the target's hashCode. A View registered in
 * viewTargets is made visible or gone; otherwise the Activity's own loading dialog is used.
 * activityTargets records which activities have a dialog opened through here, so a second show is
 * skipped and dismiss acts only on registered activities.
 */
package kr.co.draralia.webappalba.m.widget

import android.app.Activity
import android.util.SparseArray
import android.view.View
import android.webkit.WebView
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.utils.isActivityUsable

object LoadingDialogCompat {

    private val viewTargets = SparseArray<View>()
    private val activityTargets = SparseArray<Activity>()

    @JvmStatic
    fun showLoading(activity: Activity?) {
        activity?.let {
            // A delay of 0 asks the activity to show its dialog at once.
            showTarget(it.hashCode(), it, 0)
        }
    }

    @JvmStatic
    fun showLoadingDelayed(activity: Activity?, delayMs: Long) {
        activity?.let {
            showTarget(it.hashCode(), it, delayMs)
        }
    }

    @JvmStatic
    fun showLoadingForWebView(v: WebView, delayMs: Long = 0) {
        val id = v.hashCode()
        // Without a View registered under the WebView's hashCode, the request goes to the context
        // Activity with the given delay, or is skipped if the context is not an Activity.
        viewTargets[id]?.let { showTarget(id, it) }
            ?: showLoadingDelayed(v.context as? Activity, delayMs)
    }

    @JvmStatic
    fun dismissForActivity(activity: Activity?) {
        activity?.let {
            synchronized(activityTargets) {
                // An activity that showTarget never registered is ignored, so a dismiss without a
                // matching show does nothing.
                activityTargets[it.hashCode()]?.let { target ->
                    hideTarget(it.hashCode(), target)
                }
            }
        }
    }

    @JvmStatic
    fun dismissForWebView(v: WebView) {
        val id = v.hashCode()
        // The fallback applies only when the WebView's context is an Activity.
        viewTargets[id]?.let { hideTarget(id, it) } ?: dismissForActivity(v.context as? Activity)
    }

    private fun showTarget(id: Int, target: Any, delayMs: Long = 0) {
        // Only View and BaseActivity targets have any effect; a plain Activity falls through and
        // nothing is shown.
        when (target) {
            is View -> target.takeIf { it.visibility != View.VISIBLE }?.apply {
                visibility = View.VISIBLE
            }
            is BaseActivity -> if (activityTargets[id] == null &&
                !target.isShowingLoadingDialog() &&
                target.isActivityUsable()
            ) {
                // Registration comes before the show, so a repeated call for the same activity
                // fails the null check above.
                activityTargets.put(id, target)
                target.showLoadingDialog(delayMs)
            }
        }
    }

    private fun hideTarget(id: Int, target: Any) {
        when (target) {
            is View -> target.visibility = View.GONE
            is BaseActivity -> {
                // The registration is dropped even when the activity is no longer usable, so a
                // later show can register again.
                activityTargets.remove(id)
                if (target.isActivityUsable() && target.isShowingLoadingDialog()) {
                    target.hideLoadingDialog()
                }
            }
        }
    }
}
