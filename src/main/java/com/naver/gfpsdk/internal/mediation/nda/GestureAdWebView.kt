/*
 * An ad WebView that notes whether the user has tapped, decides per URL scheme whether a
 * navigation is routed to the ad listener, allowed, or handled as a click, and runs OMID
 * visibility tracking. Touches go through a GestureDetector whose single-tap callback sets
 * userClicked. shouldOverrideUrlLoading later reads that flag to decide whether an
 * unsupported-scheme URL counts as an ad click. The OMID session is created by
 * startOmidMeasurement and is ended either by finishOmidSession or during destroyInternal.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.webview.AdWebView
import com.naver.ads.webview.AdWebViewRenderingOptions
import com.naver.gfpsdk.internal.OmidManager
import com.naver.gfpsdk.internal.OmidVisibilityTracker

@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
internal class GestureAdWebView(
    context: Context,
    renderingOptions: AdWebViewRenderingOptions
) : AdWebView(context, renderingOptions) {

    /**
     * Holds the tracker between startOmidMeasurement and finishOmidSession or destroyInternal;
     * null while nothing is being tracked.
     */
    @VisibleForTesting
    var omidSession: OmidVisibilityTracker? = null

    /**
     * Becomes true on the first single tap and nothing in this class clears it, so every later
     * unsupported-scheme URL is treated as user-initiated.
     */
    private var userClicked: Boolean = false
    private val gestureListener: GestureDetector.OnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            userClicked = true
            return super.onSingleTapUp(e)
        }
    }
    private val gestureDetector = GestureDetector(context, gestureListener).apply {
        setIsLongpressEnabled(false)
    }

    /**
     * Tracking is finished before the parent's teardown runs, so the tracker never outlives the
     * web view it was created for.
     */
    public override fun destroyInternal() {
        omidSession?.finishTracking()
        omidSession = null
        super.destroyInternal()
    }

    /**
     * Ends tracking the same way destroyInternal does but keeps the web view alive for further
     * use.
     */
    internal fun finishOmidSession() {
        omidSession?.finishTracking()
        omidSession = null
    }

    /**
     * When OmidManager is not activated, no session is created and any earlier omidSession is left
     * as it was.
     */
    internal fun startOmidMeasurement() {
        NasLogger.a.a(
            LOG_TAG, "[OMID] invokeOmidStartMeasurement"
        )
        if (OmidManager.isActivated) {
            omidSession = OmidVisibilityTracker.FACTORY.create(this)

            omidSession?.startTracking()
        }
    }

    init {
        // Allows media in the ad page to play without a user gesture.
        settings.mediaPlaybackRequiresUserGesture = false
        // The detector sees every event, and on up, cancel or outside the parent may intercept
        // touches again, which undoes any earlier request to block interception.
        setOnTouchListener { view, event ->
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_OUTSIDE -> {
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                    // do nothing
                }
            }
            // Returning false leaves the event unconsumed, so the WebView still scrolls and clicks
            // as usual while taps are only observed.
            return@setOnTouchListener false
        }
    }

    /**
     * A null or blank URL returns true without touching the listener. Of all schemes, only
     * DATA_URL returns false.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        val nonNullUrl = url?.takeIf { it.isNotBlank() } ?: return true
        val uri = Uri.parse(nonNullUrl)
        return when (AdWebViewScheme.SchemeTypeParser.parse(uri.scheme)) {
            AdWebViewScheme.MRAID,
            AdWebViewScheme.GFP_TAG,
            AdWebViewScheme.GLAD_MEDIATOR,
            AdWebViewScheme.GLAD_AD_MUTE -> {
                // MRAID, GFP tag, mediator and ad-mute schemes are passed to the listener as a
                // parsed Uri and not treated as clicks.
                adWebViewListener?.a(uri)

                true
            }
            AdWebViewScheme.DATA_URL -> false
            AdWebViewScheme.NOT_SUPPORTED -> {
                // An unsupported URL counts as a click only if a tap has been seen and
                // clickHandler.a accepts the URL; either way the method returns true.
                if (userClicked && clickHandler.a(context, nonNullUrl)) {
                    adWebViewListener?.onAdClicked()
                }

                true
            }
        }
    }

    internal companion object {
        private val LOG_TAG = GestureAdWebView::class.java.simpleName
    }
}
