/*
 * Plays a full-screen video ad from a resolved VAST response inside a host container and tracks
 * its progress, completion and reward. load builds the video container, end-card layout and
 * loading icon, prepares playback, creates the VideoAdsManager and OMID tracker, then starts the
 * manager. VideoEventListener stores the elapsed time on each progress event, hides the spinner
 * and calls complete or finish, which grant the reward and hand accessibility to the end card. The
 * reward state lives in rewardStatus; complete and the server verification callbacks set it, and
 * dispatchRewardStatus pushes it to the overlay and companion views on the activity's UI thread.
 * pauseAd sets restored, so a later load resumes from the saved elapsedTime and sends no second
 * start event.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import com.iab.omid.library.navercorp.adsession.FriendlyObstructionPurpose
import com.naver.ads.NasLogger
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.ads.video.AudioFocusManager
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdErrorListener
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.SelectedAd
import com.naver.ads.visibility.DefaultViewObserverEntry
import com.naver.ads.visibility.ViewObserver
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.AdEvent
import com.naver.gfpsdk.internal.OmidVisibilityTracker
import com.naver.gfpsdk.internal.ResponseStatus
import com.naver.gfpsdk.internal.ServerRewardVerificationListener
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer.LazyRenderErrorCode
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer2
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer2.RenderingConfig
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.Renderer.RenderCallback
import com.naver.gfpsdk.internal.mediation.nda.RenderingOptions2
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.RewardStatusListener
import com.naver.gfpsdk.internal.mediation.nda.VideoAdContainer
import com.naver.gfpsdk.mediation.nda.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implementing both reward listener interfaces lets the server verification outcome flow into
 * rewardStatus and on to the same dispatch path that complete uses.
 */
internal class FullScreenVideoRenderer(
    resolvedAd: ResolvedAd2,
    private val fullScreenType: RewardedAd.FullScreenType
) : AdRenderer2(resolvedAd, RenderingConfig.VIDEO), ServerRewardVerificationListener, RewardStatusListener {
    /**
     * Construction fails when the "main_video" asset or its resolved VAST is missing, because the
     * result goes through checkNotNull and then !!.
     */
    @VisibleForTesting
    val resolvedVast = Validate.checkNotNull(
        resolvedAd.getContainerAsset("main_video")?.resolvedVast, "resolved vast is null"
    )!!

    /**
     * This request's timeout sizes the loading animation, and its extras supply the reward
     * threshold, the callback flag and the video load timeout.
     */
    @VisibleForTesting
    val adsRequest = Validate.checkNotNull(
        resolvedAd.getVideoRequest("main_video"),
        "video ads request is null"
    )!!

    /**
     * Starts at IDLE. complete compares the stored code numerically against WAIT's code, so it
     * stops running once WAIT has been stored.
     */
    @VisibleForTesting
    val rewardStatus = AtomicInteger(ResponseStatus.IDLE.code)

    /**
     * Takes the first linear SelectedAd in resolvedAds, and checkNotEmpty rejects an empty list.
     * The result feeds the aspect ratio and the OMID session.
     */
    private var selectedAd = resolvedVast.resolvedAds
        .also { Validate.checkNotEmpty(it, "resolvedAds") }
        .filterIsInstance<SelectedAd>()
        .firstOrNull { it.isLinear }
        .let {
            Validate.checkNotNull(it, "selectedAd was null")
        }

    @VisibleForTesting
    var container: VideoAdContainer? = null

    @VisibleForTesting
    var endCardLayout: RelativeLayout? = null

    @VisibleForTesting
    var playback: OutStreamVideoAdPlayback? = null

    @VisibleForTesting
    var adsManager: VideoAdsManager? = null

    @VisibleForTesting
    var companionSlot: CompanionAdSlot? = null

    @VisibleForTesting
    var loadingIcon: ImageView? = null

    /**
     * Copied from adProgress.currentTime on each progress tick. It is checked against the reward
     * threshold, passed to prepare when restored and reported on close.
     */
    @VisibleForTesting
    var elapsedTime = 0L

    @VisibleForTesting
    var totalDuration = 0L

    private var tracker: OmidVisibilityTracker? = null

    @VisibleForTesting
    var viewObserver: ViewObserver? = null

    /**
     * Set by finish. After that, pauseAd and resumeAd no longer touch the manager or the observer.
     */
    @VisibleForTesting
    var finished = false

    /**
     * Set by every pauseAd call, even after finishing. On the next load it selects resumed
     * playback and suppresses the start event.
     */
    @VisibleForTesting
    var restored = false

    /**
     * Becomes true only after load succeeds. Until then setLoading does nothing.
     */
    @VisibleForTesting
    var rendered = false

    @VisibleForTesting
    var loadingAnimation: Animation? = null

    /**
     * Read from the request extras in createAdsManager. It decides whether a granted reward is
     * stored as WAIT or as SUCCESS.
     */
    @VisibleForTesting
    var rewardCallbackExists = false

    override fun getAspectRatio(): Float {
        // Returns 0 when there is no selected ad, and load applies only a positive ratio.
        return selectedAd?.let { SelectedAd.getAspectRatio(it) } ?: 0f
    }

    override fun getAudioFocusManager(): AudioFocusManager? {
        return playback?.audioFocusManager
    }

    // One full turn per second, lasting the request's timeout plus two seconds.
    @VisibleForTesting
    fun createLoadingAnimation(): Animation {
        // With a 5000 ms timeout, both the duration and the angle use 7000: the sweep is 7000 *
        // 360 / 1000 = 2520 degrees, which is seven turns in 7000 ms.
        return RotateAnimation(
            0f,
            ((adsRequest.timeout + 2000).toFloat() * 360) / 1000,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = adsRequest.timeout + 2000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
    }

    /**
     * isOnComplete is passed on as complete's force flag, so a COMPLETED event grants the reward
     * whatever the threshold. The playback is hidden and detached from the manager only when the
     * shared hidePlaybackOnFinish flag is set.
     */
    @VisibleForTesting
    fun finish(isOnComplete: Boolean) {
        complete(isOnComplete)
        finished = true
        playback?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        endCardLayout?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        if (RewardedAd.hidePlaybackOnFinish.get()) {
            adsManager?.let { playback?.removeAdsManager(it) }
            playback?.setVisibility(View.GONE)
        }
        releaseTracker()
    }

    /**
     * The tracker is nulled after it finishes, so repeated calls from finish, closeAd,
     * destroyRenderer and a failed load do nothing more.
     */
    fun releaseTracker() {
        tracker?.finishTracking()
        tracker = null
    }

    /**
     * Stopping the observer keeps the impression check from running while the ad is paused.
     * resumeAd restarts the check with checkVisibility.
     */
    fun pauseAd() {
        if (!finished) {
            viewObserver?.stop()
            adsManager?.pause()
        }
        restored = true
    }

    fun resumeAd() {
        if (!finished) {
            adsManager?.resume()
            viewObserver?.checkVisibility()
        }
    }

    /**
     * FAIL reaches the views only when a reward callback exists, because dispatchRewardStatus
     * drops non-SUCCESS states otherwise.
     */
    override fun onFailedServerRewardVerification(error: GfpError) {
        rewardStatus.set(ResponseStatus.FAIL.code)
        dispatchRewardStatus(ResponseStatus.FAIL, rewardCallbackExists)
    }

    override fun onReceiveErrorServerRewardVerification() {
    }

    override fun onSuccessServerRewardVerification() {
        rewardStatus.set(ResponseStatus.SUCCESS.code)
        dispatchRewardStatus(ResponseStatus.SUCCESS, rewardCallbackExists)
    }

    /**
     * Reports the close event with the last elapsedTime in milliseconds, written as a string under
     * "elapsed_time".
     */
    fun closeAd() {
        releaseTracker()
        val extras = mapOf("elapsed_time" to elapsedTime.toString())
        adEventListener?.onAdEvent(
            createAdEvent(LazyRenderErrorCode.FULL_SCREEN_AD_CLOSED, extras)
        )
    }

    /**
     * Views are detached and dropped before the player is released and the manager destroyed.
     * Afterwards every view and player field is null, so later calls that go through these fields
     * with null-safe access do nothing.
     */
    fun destroyRenderer() {
        loadingIcon = null
        endCardLayout?.removeAllViews()
        endCardLayout = null
        container?.removeAllViews()
        container = null
        viewObserver?.stop()
        viewObserver = null
        loadingAnimation?.cancel()
        loadingAnimation = null

        playback?.release()
        adsManager?.destroy()
        adsManager = null
        companionSlot = null
        playback = null
        clear()
        releaseTracker()
    }

    @VisibleForTesting
    fun complete(isForceToComplete: Boolean = false) {
        // Rewards apply only to REWARD_VIDEO. For other full-screen types this method never
        // changes rewardStatus.
        if (fullScreenType != RewardedAd.FullScreenType.REWARD_VIDEO) {
            return
        }

        if (rewardStatus.get() >= ResponseStatus.WAIT.code) {
            return
        }

        // A missing or zero "reward_grant" can never pass isRewarded, because the range it checks
        // starts at 1.
        val rewardedTimeMills = adsRequest.extras?.let { rewardBundle ->
            rewardBundle.getLong("reward_grant")
        }

        // The reward is granted when forced, when elapsed time has reached reward_grant, or when
        // it has reached the whole duration. Example: with reward_grant 15000 and duration 30000,
        // an elapsed time of 14000 returns here, while 15000 goes on.
        if (!isForceToComplete && !isRewarded(rewardedTimeMills) && !isRewarded(adsManager?.adProgress?.duration)) {
            return
        }

        // With a callback, WAIT holds the state until server verification later stores SUCCESS or
        // FAIL. Without one, the reward is final at once.
        val rewardStatusValue = if (rewardCallbackExists) {
            ResponseStatus.WAIT
        } else {
            ResponseStatus.SUCCESS
        }

        rewardStatus.set(rewardStatusValue.code)
        dispatchRewardStatus(rewardStatusValue, rewardCallbackExists)

        adEventListener?.onAdEvent(
            createAdEvent(LazyRenderErrorCode.FULL_SCREEN_AD_COMPLETE)
        )
    }

    @VisibleForTesting
    fun createCompanionSlot(endCardContainer: ViewGroup): CompanionAdSlot {
        // The slot accepts only an end card, and clicks on it go through the same onAdClicked path
        // as video clicks.
        val companionSlot = CompanionAdSlot.create(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            endCardContainer,
            CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD
        )
        companionSlot.addClickListener { onAdClicked() }
        return companionSlot
    }

    @VisibleForTesting
    fun createAdsManager(clickHandler: ClickHandler): VideoAdsManager {
        // The slot must exist before createAdDisplayContainer below so that the display container
        // receives it. It depends on load having already set endCardLayout.
        endCardLayout?.let {
            companionSlot = createCompanionSlot(it)
        }

        val activity = RewardedAd.activity?.applicationContext.let {
            Validate.checkNotNull(it, "activity was null or invalid")
        }

        val renderingOptionsBuilder = VideoAdsRenderingOptions.Builder()
            .setAdOverlayViewFactory(FullScreenAdViewGroup.Factory())
            .setCompanionAdViewFactory(FullScreenCompanionAdViewGroup.Factory())
            .setClickHandler(clickHandler)

        // This is set here, before start, so the flag is ready when progress events first reach
        // complete.
        rewardCallbackExists = adsRequest.extras?.getBoolean("exist_reward_callback") ?: false

        adsRequest.extras?.let {
            // Applied only when extras exist. Otherwise the builder keeps its own load timeout.
            renderingOptionsBuilder.setLoadVideoTimeout(it.getLong("video_load_timeout"))
        }

        // Fails when playback has not been set, which means load must assign it before calling
        // this method.
        return VideoAdsManager.create(
            activity,
            adsRequest,
            resolvedVast,
            Validate.checkNotNull(
                playback?.createAdDisplayContainer(companionSlot),
                "video playback is null"
            )!!
        ).apply {
            // Both listeners are attached before initialize, so no early error or event is missed.
            addAdErrorListener(ErrorListener())
            addAdEventListener(VideoEventListener())
            initialize(renderingOptionsBuilder.build())
        }
    }

    @VisibleForTesting
    fun isRewarded(rewardedTimeMills: Long?): Boolean =
        if (rewardedTimeMills != null && rewardedTimeMills in 1..elapsedTime) true
        else false

    override fun load(
        context: Context,
        renderingOptions: RenderingOptions2, callback: RenderCallback
    ) {
        // The base load runs first. Everything after it is wrapped, so any exception releases the
        // tracker and reports LOAD_NO_FILL_ERROR, and onRenderFinished runs in both cases.
        super.load(context, renderingOptions, callback)

        runCatching {
            // Detaches the views and destroys the manager left by a previous load. Errors here are
            // ignored so that rendering still goes on; note that removeAllViews clears every child
            // of each old parent.
            runCatching {
                (container?.parent as? ViewGroup)?.removeAllViews()
                (endCardLayout?.parent as? ViewGroup)?.removeAllViews()
                (loadingIcon?.parent as? ViewGroup)?.removeAllViews()
                adsManager?.destroy()
            }

            // Initialize views
            container = VideoAdContainer(context).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            // The player belongs to the container, so removing the container from the layout
            // removes the player too.
            playback = container?.playback
            endCardLayout = RelativeLayout(context)
            loadingIcon = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_loading_icon_size),
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_loading_icon_size)
                ).apply {
                    gravity = Gravity.CENTER
                }
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.gfp__ad__fullscreen_video_icon_loading,
                        null
                    )
                )
            }

            val aspectRatio = getAspectRatio()
            if (aspectRatio > 0f) {
                playback?.setAspectRatio(aspectRatio)
            }

            NdaUtils.updateCacheSize()

            // Set up playback
            if (restored) {
                // A restored ad resumes from the saved elapsedTime and totalDuration. No new
                // observer is created, so the impression is not counted a second time.
                playback?.prepare(adsRequest, VideoProgressUpdate(elapsedTime, -1, totalDuration))
            } else {
                playback?.prepare(adsRequest)
                // The observer is built with ratio 50 and time 1000L. Its callback sends the
                // impression event and records the OMID impression.
                viewObserver = playback?.let {
                    ViewObserver.withRatioAndTime(
                        it,
                        50,
                        1000L
                    ) { _: DefaultViewObserverEntry,
                        _: DefaultViewObserverEntry ->
                        NasLogger.d(TAG, "viewable impression")
                        callback.onAdEvent(
                            createAdEvent(LazyRenderErrorCode.FULL_SCREEN_AD_IMPRESSION)
                        )
                        tracker?.trackImpression()
                    }
                }
            }

            playback?.setSaveLastFrame(true)

            // This needs playback and endCardLayout, both set above.
            adsManager = createAdsManager(renderingOptions.clickHandler)

            // Build view hierarchy
            renderingOptions.adContainer.run {
                // Children added later draw above earlier ones: the video is at the bottom, the
                // end card over it, and the loading icon on top.
                removeAllViews()
                addView(container)
                addView(endCardLayout)
                addView(loadingIcon)
            }

            viewObserver?.checkVisibility()

            // The OMID session must exist first, because setFriendlyObstructions acts only on the
            // tracker and then starts tracking.
            container?.let {
                tracker = NdaUtils.createOmidSession(it, selectedAd, adsManager)
                setFriendlyObstructions(renderingOptions.friendlyObstructionViews)
            }

            // Playback starts last, once the views are attached and tracking is set up.
            adsManager?.start()
        }.onFailure { e ->
            releaseTracker()
            onAdError(
                GfpError.create(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_INTERNAL_ERROR", "Fail to render. (${e.message})}")
            )
        }.onSuccess {
            // rendered is set before setLoading, which ignores calls made before it. The spinner
            // then stays visible until the first progress tick past elapsedTime.
            rendered = true
            setLoading(true)
            // The start event is sent only on a first load. A restored load resumes silently.
            if (!restored) {
                callback.onAdEvent(createAdEvent(LazyRenderErrorCode.FULL_SCREEN_AD_START))
            }
        }

        onRenderFinished()

    }

    @VisibleForTesting
    fun setLoading(isLoading: Boolean) {
        if (!rendered) {
            return
        }
        if (isLoading) {
            // A single animation is created lazily and then reused each time the icon is shown.
            // Hiding the icon cancels and resets it.
            loadingIcon?.run {
                visibility = View.VISIBLE
                if (loadingAnimation == null) {
                    loadingAnimation = createLoadingAnimation()
                }
                startAnimation(loadingAnimation)
            }
        } else {
            loadingIcon?.run {
                clearAnimation()
                visibility = View.GONE
            }
            loadingAnimation?.cancel()
            loadingAnimation?.reset()
        }
    }

    fun setFriendlyObstructions(friendlyObstructionViews: Set<View>? = null) {
        // Without a tracker nothing is registered. The end card is marked as a NOT_VISIBLE
        // obstruction, and each caller view is added with its index in the set.
        tracker?.let {
            endCardLayout?.let { overlay ->
                it.registerFriendlyObstruction(
                    overlay,
                    FriendlyObstructionPurpose.NOT_VISIBLE,
                    "endCard"
                )
            }
            friendlyObstructionViews?.forEachIndexed { index, view ->
                it.addObstruction(view, index)
            }
            it.startTracking()
        }
    }

    override fun dispatchRewardStatus(rewardStatus: ResponseStatus, hasRewardCallback: Boolean) {
        // The check uses the rewardCallbackExists field, not the parameter. Example: with no
        // callback, FAIL is logged and dropped while SUCCESS still goes through.
        if (!rewardCallbackExists && rewardStatus != ResponseStatus.SUCCESS) {
            NasLogger.i(TAG, "onAdVerificationEvent($rewardStatus), but callback not exist")
            return
        }

        RewardedAd.activity?.let {
            // The views are updated on the activity's UI thread. If there is no activity, the
            // status is only logged.
            it.runOnUiThread {
                applyRewardStatus(this, rewardStatus, hasRewardCallback)
            }
        } ?: NasLogger.i(TAG, "activity is null when onAdVerificationEvent")
    }

    fun dispatchConfigurationChanged(newConfig: Configuration) {
        // Forwards configuration changes to both the player and the end card so they can lay
        // themselves out again.
        playback?.dispatchConfigurationChanged(newConfig)
        endCardLayout?.dispatchConfigurationChanged(newConfig)
    }

    @VisibleForTesting
    inner class ErrorListener : VideoAdErrorListener {
        /**
         * Every video error becomes a REWARDED_RENDERING_ERROR carrying the video error's message.
         */
        override fun onAdError(error: VideoAdError) {
            this@FullScreenVideoRenderer.onAdError(
                GfpError.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR, "GFP_INTERNAL_ERROR", error.message
                )
            )
        }
    }

    @VisibleForTesting
    inner class VideoEventListener : VideoAdEvent.VideoAdEventListener {
        override fun onVideoAdEvent(event: VideoAdEvent) {
            when (event.type) {
                VideoAdEventType.AD_PROGRESS -> {
                    // Ticks with a currentTime of 0 are ignored. Time moving past the stored
                    // elapsedTime while the spinner shows means playback is running, so the
                    // spinner is hidden; if the ad had already finished before the restore, the
                    // manager's skip is called.
                    adsManager?.adProgress?.let { adProgress ->
                        if (0 < adProgress.currentTime) {
                            if (elapsedTime < adProgress.currentTime) {
                                if (loadingIcon?.visibility == View.VISIBLE) {
                                    setLoading(false)
                                    if (restored && finished) {
                                        adsManager?.skip()
                                    }
                                }
                            }
                            elapsedTime = adProgress.currentTime
                            totalDuration = adProgress.duration
                            // An end card that is already filled ends the ad early without forcing
                            // the reward. Otherwise complete checks the threshold again on every
                            // tick and returns early until the reward is due.
                            if (!finished && companionSlot?.isFilled == true) {
                                finish(false)
                            } else {
                                complete()
                            }
                        }
                    }
                }

                VideoAdEventType.STARTED -> {
                    // The duration is given in whole seconds, for example 30500 ms becomes 30f,
                    // and the volume is 0 when muted and 1 otherwise.
                    tracker?.start(
                        ((playback?.adProgress?.duration ?: 0L) / 1000).toFloat(),
                        if (playback?.isMuted == true) 0f else 1f
                    )
                }

                VideoAdEventType.AD_CLICKED -> {
                    // The click is counted in OMID before the shared click handling runs.
                    tracker?.trackEvent(AdEvent.CLICK)
                    onAdClicked()
                }

                VideoAdEventType.AD_CLOSE_REQUESTED -> {
                    closeAd()
                }

                VideoAdEventType.FIRST_QUARTILE -> {
                    tracker?.trackEvent(AdEvent.VD_1Q)
                }

                VideoAdEventType.MID_POINT -> {
                    tracker?.trackEvent(AdEvent.VD_MID)
                }

                VideoAdEventType.THIRD_QUARTILE -> {
                    tracker?.trackEvent(AdEvent.VD_3Q)
                }

                VideoAdEventType.COMPLETED -> {
                    tracker?.trackEvent(AdEvent.VD_COMPLETE)
                    // finish(true) forces the reward, whatever threshold was set.
                    finish(true)
                }

                VideoAdEventType.MUTED -> {
                    // OMID volume changes are reported only as 0 or 1, matching the mute state.
                    tracker?.trackVideoEvent(AdEvent.VD_VOLUME_CHANGE, 0f)
                }

                VideoAdEventType.UNMUTED -> {
                    tracker?.trackVideoEvent(AdEvent.VD_VOLUME_CHANGE, 1f)
                }

                VideoAdEventType.PAUSED -> {
                    tracker?.trackEvent(AdEvent.VD_PAUSE)
                }

                VideoAdEventType.RESUMED -> {
                    tracker?.trackEvent(AdEvent.VD_RESUME)
                }

                else -> {}
            }
        }
    }

    companion object {

        const val TAG = "FullScreenVideoRenderer"

        /**
         * Sends the status to the overlay view and to the companion view when they are the
         * full-screen types. endCardView holds the result of the companion dispatch, the last
         * expression of the let, so it is null when there is no manager or the companion view is
         * another type. Exceptions are logged, not thrown.
         */
        private fun applyRewardStatus(
            renderer: FullScreenVideoRenderer,
            rewardStatus: ResponseStatus,
            hasRewardCallback: Boolean
        ) {
            runCatching {
                val videoAdManager = renderer.adsManager
                val endCardView = videoAdManager?.let { manager ->
                    (manager.currentAdControllerView as? FullScreenAdViewGroup)
                        ?.dispatchRewardStatus(rewardStatus, hasRewardCallback)
                    (manager.currentCompanionAdControllerView as? FullScreenCompanionAdViewGroup)
                        ?.dispatchRewardStatus(rewardStatus, hasRewardCallback)
                }

                if (endCardView == null) {
                    NasLogger.i(TAG, "videoAdManager is null when onAdVerificationEvent")
                }
            }.onFailure {
                NasLogger.i(TAG, "onAdVerificationEvent error: ${it.message}")
            }
        }
    }

}
