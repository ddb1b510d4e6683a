/*
 * Static view helpers that run a callback once on the next pre-draw pass, detach a view from its
 * parent, and find the content view for a view. getContentView first asks for the
 * android.R.id.content view of an Activity context, then falls back to that id under the view's
 * root, or to the root itself.
 */
package com.naver.ads.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.naver.ads.NasLogger

object ViewUtils {

    private val className = ViewUtils::class.java.simpleName

    @JvmStatic
    fun runOnPreDraw(view: View, runnable: Runnable) {
        // The listener removes itself before running the runnable, so the runnable runs only once,
        // and returning true lets that frame draw.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                runnable.run()
                return true
            }
        })
    }

    @JvmStatic
    fun getParentGroup(view: View): ViewGroup? {
        return view.parent as? ViewGroup
    }

    private fun getActivityContentView(context: Context?): View? {
        return if (context is Activity) {
            context.window.decorView.findViewById<View>(android.R.id.content)
        } else {
            null
        }
    }

    /**
     * An unattached view's root is only the top of its own detached tree, so this case is logged
     * but still handled.
     */
    private fun getRootContentView(view: View): View? {
        if (!ViewCompat.isAttachedToWindow(view)) {
            NasLogger.i(
                className,
                "Attempting to call View#getRootView() on an unattached View."
            )
        }

        val rootView = view.rootView
        rootView?.let { _ ->
            rootView.findViewById<View>(android.R.id.content)?.let { content -> return content }
        }

        // Reached when the root has no content child, so the root itself is returned.
        return view.rootView
    }

    @JvmStatic
    fun getContentView(view: View?): View? {
        val context = view?.context

        val activityContentView = if (view != null && context != null) {
            getActivityContentView(context)
        } else {
            null
        }

        val rootContentView = view?.let { getRootContentView(it) }

        return activityContentView ?: rootContentView
    }

    @JvmStatic
    fun removeFromParent(view: View) {
        getParentGroup(view)?.removeView(view)
    }

}
