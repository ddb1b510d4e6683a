/*
 * Hosts the views of a native ad, lets callers assign standard asset views and keyed custom views,
 * and binds itself to a GfpNativeAd so that the ad's NativeNormalApi tracks it. A full-size
 * FrameLayout created in init stays the topmost child, because the add, remove-all, remove and
 * bring-to-front overrides all preserve it. setNativeAd pairs one api with one view, detaching any
 * earlier pairing on either side before calling trackView with the map from getClickableViews.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import com.naver.ads.NasLogger
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.ViewCompatExtensions
import com.naver.gfpsdk.mediation.NativeNormalApi

/**
 * It is the base view of the view that displays ad assets.
 * When using the [GfpNativeAdView], get the string-key and Map instance of the view to be used as an asset, and
 * use the [getClickableViews] function to fetch the Map.
 */
class GfpNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewCompatExtensions {

    companion object {
        private val LOG_TAG = GfpNativeAdView::class.java.simpleName
    }

    var advertiserView: View? = null
    var titleView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: ImageView? = null
    var mediaView: GfpMediaView? = null
    var socialContextView: View? = null
    var adChoicesView: GfpAdChoicesView? = null

    var assetsContainer: ViewGroup? = null

    var noticeView: View? = null

    /**
     * Keyed extras merged into the clickable map after the standard assets; passing null to a
     * setter removes that key.
     */
    private val customViews = mutableMapOf<String, View>()
    private val customImageViews = mutableMapOf<String, ImageView>()

    @VisibleForTesting
    internal var api: NativeNormalApi? = null

    val additionalContainer: FrameLayout

    init {
        additionalContainer = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(additionalContainer)
    }

    /**
     * Searches only direct children and returns the first ViewGroup whose tag equals the key, or
     * null.
     */
    fun findViewGroupByTag(key: String): ViewGroup? {
        return children
            .filterIsInstance<ViewGroup>()
            .find { it.tag == key }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Every add, including the one in init, ends by moving the extra container back to the
        // top.
        super.addView(child, index, params)
        super.bringChildToFront(additionalContainer)
    }

    fun setCustomView(key: String, view: View?) {
        if (view == null) {
            customViews.remove(key)
        } else {
            customViews[key] = view
        }
    }

    fun setCustomImageView(key: String, view: ImageView?) {
        if (view == null) {
            customImageViews.remove(key)
        } else {
            customImageViews[key] = view
        }
    }

    /**
     * @return Map of the asset views and custom views of [GfpNativeAdView], keyed by their asset names
     */
    public fun getClickableViews(): Map<String, View> {
        // Insertion order is kept: standard assets first, then custom views, then custom image
        // views. A custom key such as title therefore replaces the asset of that name, and an
        // image view replaces a custom view under the same key. The AdChoices view and assets
        // container are never put in.
        return LinkedHashMap<String, View>().apply {
            advertiserView?.let { put("advertiser", it) }
            titleView?.let { put("title", it) }
            bodyView?.let { put("body", it) }
            callToActionView?.let { put("call_to_action", it) }
            iconView?.let { put("icon", it) }
            socialContextView?.let { put("social_context", it) }
            mediaView?.let { put("main_image", it) }
            noticeView?.let { put("notice", it) }

            for (entry in customViews) {
                put(entry.key, entry.value)
            }

            for (entry in customImageViews) {
                put(entry.key, entry.value)
            }
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-adds the extra container so it survives clearing.
        super.addView(additionalContainer)
    }

    override fun removeView(view: View?) {
        // Requests to remove the extra container are ignored.
        if (additionalContainer != view) {
            super.removeView(view)
        }
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)

        // keep the additional container above the other children
        if (additionalContainer != child) {
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * Assosiate this view with the specified [GfpNativeAd] instance to record the
     * impressions and clicks for the cilcked ad.
     */
    fun setNativeAd(nativeAd: GfpNativeAd) {
        // Binding requires the assets container and AdChoices view to be assigned and the ad to
        // supply a NativeNormalApi.
        Validate.checkNotNull(assetsContainer, "Assets container(ViewGroup) has not been assigned yet.")
        Validate.checkNotNull(adChoicesView, "AdChoicesView has not been assigned yet.")
        val api = Validate.checkNotNull(nativeAd.getNativeNormalApi(), "NativeNormalApi object is required.")
        val trackedAdView = api.trackedAdView
        if (trackedAdView == this) {
            NasLogger.d(LOG_TAG, "Same 'GfpNativeAdView' and 'NativeNormalApi', so no need to track it back.")
            return
        } else if (trackedAdView != null) {
            // The api already tracks a different view. It untracks that view, passing whether its
            // inner ad view class differs from the new api's, and that view's api is cleared so it
            // no longer points back.
            NasLogger.d(LOG_TAG, "There is a 'GfpNativeAdView' that was previously tracked by the given 'GfpNativeAd'.")
            val innerApi = trackedAdView.api
            if (innerApi != null) {
                innerApi.untrackView(trackedAdView, innerApi.innerAdViewClass != api.innerAdViewClass)
            }
            trackedAdView.api = null
        }

        // This view was bound to another api: detach from it the same way and clear the icon
        // background.
        if (this.api != null) {
            this.api!!.untrackView(this, this.api!!.innerAdViewClass != api.innerAdViewClass)
            iconView?.background = null
        }
        this.api = api

        // Alt texts overwrite content descriptions only when present; otherwise the existing
        // description stays.
        val iconAltText = api.iconAltText
        if (iconAltText != null) {
            iconView?.contentDescription = iconAltText
        }
        val mediaAltText = api.mediaAltText
        if (mediaAltText != null) {
            mediaView?.contentDescription = mediaAltText
        }
        api.trackView(this, getClickableViews())
    }
}
