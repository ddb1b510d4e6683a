/*
 * Shows a companion ad for a rewarded video as a full-screen overlay with its own close button,
 * and renders one resolved companion as either an image or a web view. It picks the companion only
 * once: the pre-selected one when an event listener is set, or a size-matched one from the first
 * measure pass with a positive width. internalUpdate records playback progress and state. Once the
 * companion should appear, it sets up the close button and sends the deferred creative-view event.
 * Reward status changes only store the status until the companion is shown, and the close button
 * stays attached and above every other child.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.ClickHandler
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.CompanionEvent
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.video.player.UiElementViewGroup
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResourcesProvider
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewSize
import com.naver.gfpsdk.internal.ResponseStatus
import com.naver.gfpsdk.internal.mediation.nda.RewardStatusListener
import com.naver.gfpsdk.mediation.nda.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view is only built with a companion slot, so the lint check for the standard view
 * constructors is suppressed; CompanionViewGroupFactory creates it.
 */
@SuppressLint("ViewConstructor")
internal class RewardVideoCompanionView @JvmOverloads constructor(
    context: Context,
    private val companionAdSlot: CompanionAdSlot,
    private val preSelectedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList(),
) : ResolvedCompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives),
    RewardStatusListener {

    /**
     * renderCompanion sets this once and nothing here clears it, so onMeasure and setEventListener
     * together render at most one companion.
     */
    private val companionRendered = AtomicBoolean(false)

    /**
     * Starts as IDLE and is replaced by onRewardStatusChanged; updateCloseButton reads it to pick
     * how the close button appears.
     */
    @VisibleForTesting
    var rewardStatus: ResponseStatus = ResponseStatus.IDLE

    @VisibleForTesting
    val closeButton: RewardVideoCloseButton

    /**
     * Once true, shouldRenderOnState returns false, so the reveal in internalUpdate runs only
     * once; it also gates close button updates in onRewardStatusChanged.
     */
    @VisibleForTesting
    var companionShown: Boolean = false
    /**
     * Updated only when the progress reports a positive value for the field stored as duration, so
     * a zero-length update keeps the last known values.
     */
    @VisibleForTesting
    var currentPosition: Long = 0L
    @VisibleForTesting
    var duration: Long = 0L
    /**
     * Holds the state from the previous internalUpdate call, so shouldRenderOnState can detect a
     * change from playing to none.
     */
    @VisibleForTesting
    var videoState: VideoAdState? = null
    @VisibleForTesting
    var rewardGrantTime: Long = 0L
    private var clickHandler: ClickHandler? = null
    /**
     * Built only after a companion is selected without error, then sent and cleared on reveal, so
     * it is dispatched at most once.
     */
    private var creativeView: CompanionEvent.CreativeView? = null
    /**
     * Stored by updateCloseButton so that later reward status changes reuse the same setting.
     */
    private var showCloseButton: Boolean = false

    init {
        // Inflating into this view makes the close button a child before any companion content is
        // added.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_companion, this)
        closeButton = findViewById(R.id.gfp__ad__reward_video_close_button)
        // Hidden at first; shouldRenderOnState also treats the view becoming visible as a reason
        // to reveal the companion.
        visibility = INVISIBLE
        setBackgroundColor(ContextCompat.getColor(context, com.naver.ads.webview.R.color.a))
        companionAdSlot.container.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Stays out of accessibility until internalUpdate reveals the companion.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * In Android's ViewGroup every public addView overload ends here, so image and web view
     * children added later cannot cover the close button.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Just to show close button on top
        super.bringChildToFront(closeButton)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Just to show close button on top
        if (closeButton != child) {
            // Skipping this when the child is already the close button avoids moving it twice.
            super.bringChildToFront(closeButton)
        }
    }

    override fun hasEndCard(): Boolean {
        // An end card counts only after renderCompanion marked it and a child view was actually
        // set.
        return childView != null && endCard
    }

    override fun internalUpdate(state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean) {
        if (adProgress.e() > 0) {
            currentPosition = adProgress.d()
            duration = adProgress.e()
        }

        // Reveals the companion once, sets up the close button, and sends the pending
        // creative-view event.
        if (shouldRenderOnState(state)) {
            companionShown = true
            updateCloseButton()
            creativeView?.let { dispatchEvent(it) }
            creativeView = null
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        videoState = state
    }

    @VisibleForTesting
    fun updateCloseButton() {
        // Each flag is read from the request; with no request, this flag is false, reward_grant is
        // 0, and show_close_button is true.
        val showIfRewardNotSupported = videoAdsRequest?.k()?.getBoolean("exist_reward_callback") ?: false

        rewardGrantTime = videoAdsRequest?.k()?.getLong("reward_grant") ?: 0L
        // Example: with reward_grant 30000 and a position of 29960 the gap is 40, below 50, so
        // delayed is true and each visibility call below gets false; with reward_grant 0 it is
        // never delayed.
        val delayed = rewardGrantTime > 0 && (rewardGrantTime - currentPosition) < 50L

        showCloseButton = videoAdsRequest?.k()?.getBoolean("show_close_button") ?: true
        if (showCloseButton) {
            closeButton.setCloseVisible(true, 1L)
        }

        // FAIL depends only on the delay, SUCCESS also passes the reward callback flag, and any
        // other status depends on that flag and the stored close button setting.
        when (rewardStatus) {
            ResponseStatus.FAIL ->
                closeButton.updateVisibility(!delayed)
            ResponseStatus.SUCCESS ->
                closeButton.updateVisibility(!delayed, showIfRewardNotSupported)
            else ->
                if (showIfRewardNotSupported) {
                    closeButton.updateRewardVisibility(!delayed, showCloseButton)
                } else {
                    closeButton.updateVisibility(!delayed, false)
                }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // runCatching drops the error if the button's layout params are not margin params, and a
        // layout pass is requested only when the margin was applied.
        runCatching {
            // Reapply the close button's end margin for the new configuration
            (closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val margin = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin)
                setMargins(leftMargin, topMargin, margin, bottomMargin)
            }
        }.onSuccess {
            requestLayout()
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.run {
            contentDescription = "${resources?.getString(R.string.gfp__ad__reward_video_companion_ad_desc)} ${closeButton.label}"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Renders at most once and waits for a positive width, because a companion is picked by
        // slot size; height may still be zero.
        if (!companionRendered.get()) {
            val width = this.measuredWidth
            val height = this.measuredHeight
            if (width > 0) {
                // When no companion matches, nothing is marked rendered, so a later measure pass
                // tries again.
                val resolvedCompanion = selectResolvedCompanion(width, height)
                resolvedCompanion?.let {
                    // Render with companion slot size
                    renderCompanion(it)
                }
            }
        }
    }

    override fun removeAllViews() {
        // Keep the close button attached
        super.removeAllViews()
        // The close button is added back right after clearing, so it survives any reset of the
        // children.
        super.addView(closeButton)
    }

    override fun removeView(view: View?) {
        // Keep the close button attached
        if (closeButton != view) {
            // A request to remove the close button is ignored, so it cannot be detached this way.
            super.removeView(view)
        }
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: ResourcesProvider.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val url = resource.b()
        // Kept for the end-card click listener set in renderCompanion.
        this.clickHandler = adsRenderingOptions.g()
        // The image loads asynchronously. On success a fit-centered image view becomes the child,
        // and on failure a fetching error is sent, which also clears the loading flag.
        ImageLoader.a(ImageRequest(url.toUri()), object : ImageCallback {
            override fun onResponse(request: ImageRequest, response: Bitmap) {
                val imageView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageBitmap(response)
                    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }
                setChildView(imageView, resolvedCompanion)
            }

            override fun onFailure(request: ImageRequest, e: Exception) {
                dispatchCompanionError(resolvedCompanion, VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED)
            }
        })
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: ResourcesProvider.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val abAdWebViewControllerFactory = adsRenderingOptions.e()
        this.clickHandler = adsRenderingOptions.g()
        // The web view is sized to fill this view, matching the way the view fills the slot
        // container.
        val adWebViewController = abAdWebViewControllerFactory.create(
            context,
            AdWebViewSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        this.adWebViewController = adWebViewController
        adWebViewController.setControllerListener(object : AdWebViewControllerListener {
            // A successful load needs no action, because the container is attached right after
            // filling.
            override fun onAdLoaded() {
            }

            override fun onAdError(errorCode: AdWebViewErrorCode) {
                dispatchCompanionError(resolvedCompanion, VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED)
            }

            override fun onAdClicked() {
                dispatchEvent(CompanionEvent.Clicked(resolvedCompanion))
            }
        })
        // The container is attached right after this call, before the content has loaded, and
        // errors come back through onAdError.
        adWebViewController.fillContent(resource.b())
        adWebViewController.adWebViewContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setChildView(adWebViewController.adWebViewContainer, resolvedCompanion)
    }

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        // A concurrent companion hides the close button.
        closeButton.visibility = View.GONE
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        // An end card shows the close button and makes it close the player.
        closeButton.visibility = View.VISIBLE
        closeButton.setCloseClickListener {
            dispatchEvent(PlayerEvent.Close)
        }
    }

    override fun setEventListener(eventListener: UiElementViewGroup.EventListener?) {
        super.setEventListener(eventListener)
        // Render the pre-selected companion once a listener is set
        preSelectedCompanion?.let {
            renderCompanion(it)
        }
    }

    @VisibleForTesting
    fun shouldRenderOnState(
        currentState: VideoAdState
    ): Boolean {
        // Here && binds tighter than ||. Example: not yet shown, previous state PLAYING, current
        // NONE and duration 15000 gives true; a view that has become VISIBLE gives true in any
        // state.
        return !companionShown &&
            (videoState == VideoAdState.STATE_PLAYING && currentState == VideoAdState.STATE_NONE && duration > 0 || visibility == View.VISIBLE)
    }

    fun renderCompanion(resolvedCompanion: ResolvedCompanion) {
        // Only the first call does any work; every later call returns without effect.
        if (!companionRendered.get()) {
            companionRendered.set(true)
            var error: VideoAdErrorCode? = null
            // Cleared first, so a rejected companion never counts as an end card.
            endCard = false

            // An end-card-only slot rejects concurrent companions and renders the rest as a clickable end card.
            // Any other slot rejects end card companions.
            if (companionAdSlot.renderingType == CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD) {
                if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.CONCURRENT) {
                    error = VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED
                } else {
                    setOnClickListener {
                        // A blank template counts as missing. With a URL, Clicked is sent only
                        // when the handler call returns true, and nothing happens without a
                        // handler; with no URL the player gets a plain click.
                        val clickThroughUrl = resolvedCompanion.clickThroughUrlTemplate?.ifBlank { null }
                        if (clickThroughUrl != null) {
                            clickHandler?.let { handler ->
                                if (handler.a(context, clickThroughUrl)) {
                                    dispatchEvent(CompanionEvent.Clicked(resolvedCompanion))
                                }
                            }
                        } else {
                            dispatchEvent(PlayerEvent.Click)
                        }
                    }
                    endCard = true
                }
            } else if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.END_CARD) {
                error = VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED
            }
            // After an error the companion is not shown. After success the creative-view event
            // waits for internalUpdate, and RewardedAd.loadingFlag is set.
            if (error != null) {
                dispatchCompanionError(resolvedCompanion, error)
            } else {
                dispatchEvent(CompanionEvent.Selected(resolvedCompanion))
                creativeView = CompanionEvent.CreativeView(resolvedCompanion)
                RewardedAd.loadingFlag.set(true)
            }
        }
    }

    @VisibleForTesting
    fun dispatchCompanionError(resolvedCompanion: ResolvedCompanion, errorCode: VideoAdErrorCode) {
        // The shared loading flag is cleared before the error event is sent.
        RewardedAd.loadingFlag.set(false)
        dispatchEvent(CompanionEvent.Error(resolvedCompanion, errorCode))
    }

    override fun onRewardStatusChanged(status: ResponseStatus, hasRewardCallback: Boolean) {
        this.rewardStatus = status
        // Before the companion is shown only the status is stored, and updateCloseButton applies
        // it when the companion appears.
        if (companionShown) {
            closeButton.updateRewardStatus(status, hasRewardCallback, showCloseButton)
        }
    }

    /**
     * Lets the video player create this view in place of the base companion view group.
     */
    class CompanionViewGroupFactory : ResolvedCompanionAdViewGroup.Factory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): ResolvedCompanionAdViewGroup {
            return RewardVideoCompanionView(context, companionAdSlot, preSelectedCompanion, companionCreatives)
        }
    }
}
