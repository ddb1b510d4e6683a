/*
 * Renders a native video ad by placing a NativeVideoAdView in the host container, preparing its
 * OutStreamVideoAdPlayback, and driving that playback with a VideoAdsManager built from the
 * resolved "main_video" request and container asset. load() must run first. It wires the manager's
 * error and event listeners, and onVideoAdEvent then starts the ad on LOADED, forwards playback
 * events to the publisher callbacks, the QoE tracker and an OMID session, and pauses auto-play at
 * a time threshold off Wi-Fi. Fields such as playWhenReady, adProgress, sdkAutoPlayEnabled and
 * startMuted carry playback state across pause and suspend, so that a later load or restore reuses
 * it. Errors and release() tear down the OMID session, the playback and the manager.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector
import com.naver.ads.util.CollectionUtils
import com.naver.ads.util.Validate
import com.naver.ads.video.AudioFocusManager
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.SelectedAd
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.AdEvent
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.NativeVideoOptions
import com.naver.gfpsdk.internal.NativeVideoOptions.AutoPlayBehavior
import com.naver.gfpsdk.internal.NativeVideoOptions.LeftApplicationBehavior
import com.naver.gfpsdk.internal.OmidVisibilityTracker
import com.naver.gfpsdk.internal.TrackerSender
import com.naver.gfpsdk.internal.VideoAdListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Construction requires a VIDEO ad with a "main_video" request and container asset that holds a
 * linear SelectedAd. The init block fails through Validate otherwise. The auto-play provider and
 * config are also handed to the base renderer.
 */
internal class NativeVideoAdRenderer(
    resolvedAd: ResolvedAd2,
    videoOptions: NativeVideoOptions,
    autoPlayConfig: AutoPlayConfig,
) : AdRenderer2(
    resolvedAd,
    videoOptions.autoPlayBehaviorProvider,
    autoPlayConfig
) {

    private val videoOptions: NativeVideoOptions
    private val autoPlayConfig: AutoPlayConfig
    private val videoAdsRequest: VideoAdsRequest
    /**
     * Its adsResponse supplies both the candidate ads scanned in init and the adsLoaderConfig
     * given to the VideoAdsManager.
     */
    private val resolvedAds: ContainerAsset
    /**
     * The main thumbnail is shown by the playback while buffering. The blur thumbnail is only
     * exposed through thumbnailDrawable. Either may be null.
     */
    private val mainVideoThumbnail: ImageAsset?
    private val blurVideoThumbnail: ImageAsset?
    private val thumbnailBorderWidth: Int
    /**
     * Is the publisher's overlay factory when given, otherwise the default one. It is passed to
     * the manager through VideoAdsRenderingOptions.
     */
    private val resolvedAdViewFactory: ResolvedAdViewGroup.Factory
    /**
     * Compares exact classes, so a subclass of DefaultResolvedAdViewGroupFactory counts as a
     * custom factory. The flag is passed to NativeVideoAdView.
     */
    private val usesDefaultFactory: Boolean

    /**
     * The renderer, playback and adsManager are set in load and cleared on release or error.
     * runOnPlayback needs both adsManager and playback to be non-null.
     */
    private var renderer: NativeVideoAdView? = null
    private var playback: OutStreamVideoAdPlayback? = null
    private var adsManager: VideoAdsManager? = null

    /**
     * Is created in load only when videoOptions.qoeTrackingInfo is present.
     */
    @VisibleForTesting
    var qoeTracker: QoeTracker? = null

    /**
     * Playback position in ms beyond which auto-play is paused once. Int.MAX_VALUE means no limit.
     * For example, with Always, no Wi-Fi, no resume requested and a config time of 3000, the ad
     * pauses when progress passes 3000.
     */
    private var autoPlayThreshold: Int = Int.MAX_VALUE
    /**
     * Becomes true after the threshold pause fires or the user clicks resume. From then on
     * updateAutoPlayThreshold keeps the limit at Int.MAX_VALUE, so the threshold pause happens at
     * most once.
     */
    private val resumeRequested = AtomicBoolean(false)
    /**
     * Set by stop(). The next play() or pause() consumes it and restores the playback instead of
     * calling resume or pause on the manager.
     */
    private val pauseRequested = AtomicBoolean(false)
    /**
     * Whether playback should run. It is copied into the request in load unless deferredPlay is
     * set, and consulted by resumeIfNeeded and resumeAd.
     */
    private var playWhenReady: Boolean
    /**
     * Saved position handed to prepare on the next load. It is reset to NOT_READY on completion.
     */
    private var adProgress: VideoProgressUpdate
    /**
     * Starts from the SDK muteAudio property and is later overwritten with the player's mute
     * state. It is used as the request's muteOnStart and as getIsMuted's value before playback
     * exists.
     */
    private var sdkAutoPlayEnabled: Boolean
    /**
     * Records whether the video had completed when it was paused, stopped or suspended. It is
     * passed as prepare's muteOnStart.
     */
    private var startMuted: Boolean = false

    /**
     * Starts as the first linear SelectedAd and is replaced by the ad carried by the LOADED event.
     * Aspect ratios come from it.
     */
    private var selectedAd: SelectedAd

    /**
     * Created on LOADED. It is finished and cleared on completion, on error and on release.
     */
    private var omidSession: OmidVisibilityTracker? = null

    override val aspectRatio: Float
        get() = SelectedAd.getAspectRatio(selectedAd)

    /**
     * Null before load and after release or an error.
     */
    override val audioFocusManager: AudioFocusManager?
        get() = playback?.audioFocusManager

    override val thumbnailDrawable: Drawable?
        get() = blurVideoThumbnail?.resolvedImage?.drawable

    /**
     * Registered by the publisher through playbackControl and dropped on release.
     */
    private var playbackCallbacks: VideoAdListener.Callback2? = null

    init {
        this.videoOptions = videoOptions
        this.autoPlayConfig = autoPlayConfig
        // The "main_video" request and container asset are mandatory, and are checked through
        // Validate.checkNotNull.
        this.videoAdsRequest = Validate.checkNotNull(resolvedAd.getVideoRequest("main_video"))
        this.resolvedAds =
            Validate.checkNotNull(resolvedAd.getContainerAsset("main_video"))
        this.mainVideoThumbnail =
            resolvedAd.getImageAsset("main_video_thumbnail_image")
        this.blurVideoThumbnail =
            resolvedAd.getImageAsset("main_blur_video_thumbnail_image")
        this.thumbnailBorderWidth = videoOptions.backBufferDurationMillis

        this.resolvedAdViewFactory =
            videoOptions.adOverlayViewFactory ?: DefaultResolvedAdViewGroupFactory()
        this.usesDefaultFactory = resolvedAdViewFactory::class.java == DefaultResolvedAdViewGroupFactory::class.java

        this.playWhenReady = videoAdsRequest.playWhenReady
        this.adProgress = VideoProgressUpdate.NOT_READY
        this.sdkAutoPlayEnabled = GfpSdk.getSdkProperties().muteAudio

        val mediaType = resolvedAd.mediaType
        Validate.checkState(
            mediaType == AdElement.MediaType.VIDEO,
            "Invalid media type. $mediaType"
        )

        updateAutoPlayThreshold()
        // Replaces the request's own flag with the current behavior. Always gives true, NoAutoPlay
        // gives false, and OnlyWifi gives true only while the network type is Wi-Fi.
        playWhenReady = isAutoPlayAllowed(resolveAutoPlayBehavior())

        val resolvedAdList = resolvedAds.adsResponse.resolvedAds
        Validate.checkNotEmpty(resolvedAdList, "resolvedAds")
        // Entries that are not SelectedAd are skipped. If none is linear, the check fails even
        // though the list itself was non-empty.
        this.selectedAd = resolvedAdList
            .filterIsInstance<SelectedAd>()
            .firstOrNull { it.isLinear }
            .let { Validate.checkNotNull(it) }
    }

    /**
     * Publisher-facing controller. play, pause, stop, seekTo and dispatchPlayerEvent only log
     * unless the behavior is NoAutoPlay. Mute, state queries and callback registration work in
     * every mode.
     */
    private val playbackControl = object : VideoAdListener {

        override fun play() {
            runIfAutoPlayNone("play") {
                runOnPlayback { adsManager, videoPlayback ->
                    when {
                        // After stop(), playback is restored, and it plays unless play is
                        // deferred. A completed video is rewound to 0 and resumed. Otherwise the
                        // manager resumes unless play is deferred, in which case nothing happens.
                        pauseRequested.compareAndSet(true, false) -> {
                            videoPlayback.restore(adsManager, !isPlayDeferred())
                        }
                        videoPlayback.isCompleted -> {
                            videoPlayback.seekTo(0L)
                            adsManager.resume()
                        }
                        !isPlayDeferred() -> adsManager.resume()
                    }
                }
            }
        }

        override fun pause() {
            runIfAutoPlayNone("pause") {
                runOnPlayback { adsManager, videoPlayback ->
                    when {
                        pauseRequested.compareAndSet(true, false) -> {
                            // After stop(), the stopped player is brought back through restore
                            // with its play flag false.
                            videoPlayback.restore(adsManager, false)
                        }
                        else -> {
                            // Completion state is captured before pausing so the next prepare can
                            // use it as muteOnStart.
                            startMuted = videoPlayback.isCompleted
                            adsManager.pause()
                        }
                    }
                }
            }
        }

        override fun stop() {
            runIfAutoPlayNone("stop") {
                runOnPlayback { adsManager, videoPlayback ->
                    pauseRequested.set(true)
                    startMuted = videoPlayback.isCompleted
                    videoPlayback.stop(adsManager)
                }
            }
        }

        override fun seekTo(positionMs: Long) {
            runIfAutoPlayNone("seekTo") {
                playback?.seekTo(positionMs)
            }
        }

        override fun setMuted(muted: Boolean) {
            playback?.setMuted(muted)
        }

        override fun getIsMuted(): Boolean {
            // Before load, or after release, this reports the stored mute preference.
            return playback?.isMuted ?: sdkAutoPlayEnabled
        }

        override fun getIsPlaying(): Boolean {
            return playback?.isPlaying ?: false
        }

        override fun getAdProgress(): VideoProgressUpdate {
            return playback?.adProgress ?: VideoProgressUpdate.NOT_READY
        }

        override fun dispatchPlayerEvent(event: PlayerEvent) {
            runIfAutoPlayNone("dispatchUserActivationPlayerEvent") {
                runOnPlayback { adsManager, _ ->
                    adsManager.currentAdControllerView?.dispatchEvent(event)
                }
            }
        }

        override fun setPlaybackCallbacks(callbacks: VideoAdListener.Callback2) {
            playbackCallbacks = callbacks
        }

        private fun runIfAutoPlayNone(functionName: String, block: () -> Unit) {
            if (resolveAutoPlayBehavior() == AutoPlayBehavior.NoAutoPlay) {
                block.invoke()
            } else {
                NasLogger.i(
                    "GfpNativeVideoController",
                    "GfpNativeVideoController.$functionName() can only be processed when GfpNativeVideoOptions.autoPlayBehavior is set to AutoPlayBehavior.None"
                )
            }
        }
    }

    override fun getPlaybackControl(): VideoAdListener {
        return playbackControl
    }

    override fun getMediaType(): GfpMediaType {
        return GfpMediaType.VIDEO
    }

    /**
     * Swaps in a fresh view, prepares playback from the saved state, builds and initializes the
     * manager with listeners, then reports completion. Any previous renderer view is removed from
     * the container first.
     */
    override fun load(
        context: Context,
        renderingOptions: RenderingOptions2,
        renderCallback: RenderCallback,
    ) {
        super.load(context, renderingOptions, renderCallback)
        val container = renderingOptions.containerView
        val renderer = NativeVideoAdView(context, usesDefaultFactory).also {
            it.setAspectRatio(SelectedAd.getAspectRatio(selectedAd))
        }
        val playback = renderer.adPlayback

        playback.setBackgroundColor(Color.TRANSPARENT)

        this.renderer?.let { previous ->
            container.removeView(previous)
        }
        container.addView(renderer)

        NdaUtils.updateCacheSize()

        // A deferred play forces playWhenReady false regardless of the stored flag. The same copy
        // is used for the progress UI, prepare and the manager, so all three agree.
        val currentVideoRequest = videoAdsRequest.copy(
            playWhenReady = if (deferredPlay.get()) false else playWhenReady,
            muteOnStart = sdkAutoPlayEnabled
        )
        // Lets the view show progress toward the auto-play threshold from the saved position.
        renderer.updateAutoPlayProgress(
            autoPlayThresholdTimeMs = autoPlayThreshold,
            currentPositionTimeMs = adProgress.currentTimeMillis,
            playWhenReady = currentVideoRequest.playWhenReady
        )

        // The saved adProgress resumes the previous position. The scrim color is applied only when
        // useBackgroundScrim is set.
        playback.prepare(
            videoRequest = currentVideoRequest,
            adProgress = adProgress,
            borderWidthMs = thumbnailBorderWidth,
            bufferingOrThumbnailVisibleOption = OutStreamVideoAdPlayback.BufferingOrThumbnailVisibleOption.Visible(
                mainVideoThumbnail?.resolvedImage?.drawable
            ),
            backgroundScrimColor = if (renderingOptions.useBackgroundScrim) Color.parseColor(SCRIM_COLOR) else null,
            muteOnStart = startMuted
        )
        this.renderer = renderer
        this.playback = playback

        playback.setAspectRatio(SelectedAd.getAspectRatio(selectedAd))

        videoOptions.qoeTrackingInfo?.let { qoeTrackingInfo ->
            val videoDuration = runCatching {
                selectedAd.creatives
                    .filterIsInstance<ResolvedLinear>()
                    .first()
                    .duration
            }.getOrDefault(0L)

            qoeTracker = QoeTracker(
                qoeTrackingInfo = qoeTrackingInfo,
                videoDuration = videoDuration
            )
        }

        val adsManager = VideoAdsManager
            .FACTORY
            .create(
                context = context,
                videoAdsRequest = currentVideoRequest,
                adsLoaderConfig = resolvedAds.adsResponse,
                playerView = playback.getVideoAdPlayer()
            )
        this.adsManager = adsManager
        adsManager.addAdErrorListener { adError ->
            onAdErrorEvent(adError)
        }
        adsManager.addAdEventListener { adEvent ->
            onVideoAdEvent(
                adsManager = adsManager,
                renderingOptions = renderingOptions,
                context = context,
                adEvent = adEvent
            )
        }

        // The load timeout is read from the request extras under "video_load_timeout". It falls
        // back to 8000 ms when the extras are null or lack the key.
        adsManager.initialize(
            VideoAdsRenderingOptions(
                loadVideoTimeout = videoAdsRequest.extras?.getLong("video_load_timeout", 8000L)
                    ?: 8000L,
                adOverlayViewFactory = resolvedAdViewFactory,
                clickHandler = clickHandler,
                autoPrepareNextAd = false
            )
        )

        // Runs right after initialize, before the manager's LOADED event arrives.
        onLoadCompleted()
    }

    /**
     * Snapshots progress, mute and completion state so a later load or restore reuses them, then
     * pauses. Does nothing when not loaded. The player's playWhenReady is copied only when
     * updatePlayWhenReady is true.
     */
    override fun pauseAd(updatePlayWhenReady: Boolean) {
        runOnPlayback { adsManager, videoPlayback ->
            if (updatePlayWhenReady) {
                playWhenReady = videoPlayback.playWhenReady
            }
            adProgress = videoPlayback.adProgress
            sdkAutoPlayEnabled = videoPlayback.isMuted
            startMuted = videoPlayback.isCompleted
            adsManager.pause()
        }
    }

    /**
     * Acts only when the behavior carries a LeftApplicationBehavior. A forced value overrides the
     * stored flag. For example, forcePlayWhenReady false with playWhenReady true under
     * suspend/restore marks play as deferred and restores without playing. Under pause/resume,
     * playback resumes only when autoPlay is true.
     */
    override fun resumeAd(forcePlayWhenReady: Boolean?) {
        runOnAutoPlayBySdk { option ->
            val autoPlay = forcePlayWhenReady ?: playWhenReady
            when (option.leftApplicationBehavior) {
                LeftApplicationBehavior.USE_SUSPEND_RESTORE -> runOnPlayback { adsManager, videoPlayback ->
                    if (!autoPlay && playWhenReady) {
                        deferredPlay.set(true)
                    }
                    videoPlayback.restore(adsManager, autoPlay)
                }
                LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                    if (autoPlay) {
                        deferredPlay.set(false)
                        resumeIfNeeded()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Resumes only when playWhenReady is true and playback exists.
     */
    override fun resumeIfNeeded() {
        runOnPlayback { adsManager, _ ->
            if (playWhenReady) {
                adsManager.resume()
            }
        }
    }

    /**
     * Counterpart of resumeAd when auto-play is driven by the SDK. Suspend/restore saves progress,
     * mute and completion state and then suspends. Pause/resume marks play as deferred and pauses,
     * keeping the player's playWhenReady.
     */
    override fun handleAutoPlayBySdk() {
        runOnAutoPlayBySdk { option ->
            when (option.leftApplicationBehavior) {
                LeftApplicationBehavior.USE_SUSPEND_RESTORE -> runOnPlayback { adsManager, videoPlayback ->
                    adProgress = videoPlayback.adProgress
                    sdkAutoPlayEnabled = videoPlayback.isMuted
                    startMuted = videoPlayback.isCompleted
                    videoPlayback.suspend(adsManager)
                }
                LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                    deferredPlay.set(true)
                    pauseAd(true)
                }
                else -> Unit
            }
        }
    }

    /**
     * Teardown comes before reporting. The manager's error code name becomes the subType, with a
     * default message when the error has none.
     */
    private fun onAdErrorEvent(adError: VideoAdError) {
        NasLogger.i(LOG_TAG, "adError. $adError")
        finishOmidSession()
        releasePlayback()
        onAdError(
            error = GfpError(
                type = GfpErrorType.NATIVE_RENDERING_ERROR,
                subType = adError.errorCode.name,
                message = adError.message ?: "Failed to render Out stream video ad.",
                statType = EventTrackingStatType.ERROR
            )
        )
    }

    private fun onVideoAdEvent(
        adsManager: VideoAdsManager,
        renderingOptions: RenderingOptions2,
        context: Context,
        adEvent: VideoAdEvent,
    ) {
        val ad = adEvent.ad
        val type = adEvent.type

        // Every event type reaches the publisher callback before any type-specific handling.
        playbackCallbacks?.onAdEvent(type)

        when (type) {
            // Adopts the loaded ad's aspect ratio and starts the manager. The OMID session is
            // created only when a renderer exists, and the early return skips the obstruction
            // setup.
            VideoAdEventType.LOADED -> {
                if (ad != null) {
                    selectedAd = ad
                    playback?.setAspectRatio(SelectedAd.getAspectRatio(ad))
                }
                this.adsManager?.start()

                val renderer = this.renderer ?: return
                this.omidSession = NdaUtils.createOmidSession(renderer, this.adsManager?.currentAd, this.adsManager)
                setFriendlyObstructions(renderingOptions.friendlyObstructionViews)
            }
            VideoAdEventType.STARTED -> {
                playbackCallbacks?.onPlay()
                qoeTracker?.onPlay()

                // Passes the ad duration in whole seconds, for example 15500 ms becomes 15. Volume
                // is 0 when muted and 1 otherwise.
                val currentPosition = playback?.adProgress
                    ?.durationMillis
                    ?: 0L
                val playbackVolume = if (playback?.isMuted == true) 0f else 1f
                omidSession?.start(
                    currentPosition / 1000,
                    playbackVolume
                )
            }
            VideoAdEventType.PAUSED -> {
                playbackCallbacks?.onPause()
                qoeTracker?.onPause()
                omidSession?.trackVideoEvent(AdEvent.VD_PAUSE)
            }
            VideoAdEventType.RESUMED -> {
                playbackCallbacks?.onPlay()
                qoeTracker?.onPlay()
                omidSession?.trackVideoEvent(AdEvent.VD_RESUME)
            }
            // Clears playWhenReady and the saved progress so a later load does not auto-play or
            // seek, then ends the OMID session.
            VideoAdEventType.COMPLETED -> {
                playWhenReady = false
                adProgress = VideoProgressUpdate.NOT_READY
                playbackCallbacks?.onEnded()
                qoeTracker?.onComplete()
                omidSession?.trackVideoEvent(AdEvent.VD_COMPLETE)
                finishOmidSession()
            }
            VideoAdEventType.MUTED -> {
                playbackCallbacks?.onMuteChanged(true)
                omidSession?.trackVolumeChange(AdEvent.VD_VOLUME_CHANGE, 0f)
            }
            VideoAdEventType.UNMUTED -> {
                playbackCallbacks?.onMuteChanged(false)
                omidSession?.trackVolumeChange(AdEvent.VD_VOLUME_CHANGE, 1f)
            }
            // The threshold is recomputed each tick because the network or behavior may change.
            // For example, with a threshold of 3000 and progress of 3100, compareAndSet flips
            // resumeRequested to true and pauses. The next recompute lifts the limit to
            // Int.MAX_VALUE, so the pause is not repeated.
            VideoAdEventType.AD_PROGRESS -> {
                updateAutoPlayThreshold()
                val currentProgress = adsManager.adProgress
                runOnPlayback { adsManager, videoPlayback ->
                    val currentPositionTimeMs = currentProgress.currentTimeMillis
                    renderer!!.updateAutoPlayProgress(
                        autoPlayThresholdTimeMs = autoPlayThreshold,
                        currentPositionTimeMs = currentPositionTimeMs,
                        playWhenReady = videoPlayback.playWhenReady
                    )
                    if (currentPositionTimeMs > autoPlayThreshold &&
                        resumeRequested.compareAndSet(false, true)
                    ) {
                        adsManager.pause()
                    }
                }

                // The manager's progress is reported even when the playback has already been
                // released.
                playbackCallbacks?.onProgressUpdate(currentProgress)
                qoeTracker?.onProgressUpdate(currentProgress)
            }
            VideoAdEventType.FIRST_QUARTILE -> omidSession?.trackVideoEvent(AdEvent.VD_1Q)
            VideoAdEventType.MID_POINT -> omidSession?.trackVideoEvent(AdEvent.VD_MID)
            VideoAdEventType.THIRD_QUARTILE -> omidSession?.trackVideoEvent(AdEvent.VD_3Q)
            VideoAdEventType.AD_CLICKED_BUT_NOT_WORK -> handleAdClickedButNotWorkEvent(
                context = context
            )
            VideoAdEventType.AD_CLICKED -> onAdClicked()
            // Saves state and clears playWhenReady so resumeIfNeeded and later loads do not
            // auto-play after a user pause.
            VideoAdEventType.PAUSE_CLICKED -> runOnPlayback { _, videoPlayback ->
                adProgress = videoPlayback.adProgress
                sdkAutoPlayEnabled = videoPlayback.isMuted
                playWhenReady = false
                startMuted = videoPlayback.isCompleted
            }
            // Marking resumeRequested lifts the auto-play threshold, so the user's resume is not
            // interrupted again.
            VideoAdEventType.RESUME_CLICKED -> {
                playWhenReady = true
                resumeRequested.set(true)
                updateAutoPlayThreshold()
            }
            VideoAdEventType.REWIND_CLICKED -> playWhenReady = true
            else -> Unit
        }
    }

    /**
     * Out Stream 광고에서 클릭 이벤트 발생 시, clickHandler 처리가 정상적으로 되지 않았을 경우
     * 클릭 트래킹을 보내고 광고 클릭을 알리기 위함
     */
    private fun handleAdClickedButNotWorkEvent(
        context: Context,
    ) {
        // Returns silently when there is no "main_video" link.
        val link = resolvedAd.getLinkAsset("main_video")?.link ?: return
        val clickHandled = clickHandler.handleClick(
            context,
            *CollectionUtils.collectionOf(
                link.url,
                link.fallbackUrl
            ).toTypedArray()
        )

        // Trackers fire and the click is reported only when a URL was actually handled.
        if (clickHandled) {
            TrackerSender.fireAll(link.trackers)
            onAdClicked()
        }
    }

    /**
     * 광고 클릭 시 호출되는 메서드.
     */
    internal fun reportOmidClick() {
        NasLogger.d(LOG_TAG, "invokeOmidClick")
        omidSession?.trackVideoEvent(AdEvent.CLICK)
    }

    /**
     * Also records the click in the OMID session.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        reportOmidClick()
    }

    override fun onAdImpression() {
        NasLogger.d(LOG_TAG, "onAdImpression")
        omidSession?.trackImpression()
    }

    /**
     * Recomputes the threshold and applies the new behavior. When auto-play is no longer allowed,
     * deferral is cleared and the ad pauses, copying the player's flag only if playWhenReady was
     * false. Otherwise playWhenReady becomes true and play is marked deferred.
     */
    override fun onAutoPlayBehaviorChanged(
        oldBehavior: AutoPlayBehavior,
        newBehavior: AutoPlayBehavior,
    ) {
        updateAutoPlayThreshold()

        if (!isAutoPlayAllowed(resolveAutoPlayBehavior())) {
            deferredPlay.set(false)
            pauseAd(!playWhenReady)
        } else {
            playWhenReady = true
            deferredPlay.compareAndSet(false, true)
        }
    }

    private fun isAutoPlayAllowed(autoPlayBehavior: AutoPlayBehavior) = when (autoPlayBehavior) {
        is AutoPlayBehavior.Always -> {
            true
        }
        is AutoPlayBehavior.NoAutoPlay -> {
            false
        }
        is AutoPlayBehavior.OnlyWifi -> {
            // The network type is read at each call, so the result follows the current connection.
            NetworkTypeChangeDetector.getNetworkType() == NetworkType.NETWORK_TYPE_WIFI
        }
    }

    /**
     * Drops callbacks, the QoE tracker and the renderer reference, then tears down playback and
     * the manager.
     */
    override fun release() {
        super.release()
        playbackCallbacks = null
        qoeTracker?.release()
        qoeTracker = null
        renderer = null
        releasePlayback()
        playback = null
    }

    /**
     * Finishes OMID before releasing the player and destroying the manager. Nulling both makes
     * every runOnPlayback call a no-op afterwards.
     */
    private fun releasePlayback() {
        finishOmidSession()
        playback?.release()
        playback = null
        adsManager?.destroy()
        adsManager = null
    }

    /**
     * A finite threshold applies only under Always, off Wi-Fi, and before any resume request.
     * Every other case leaves Int.MAX_VALUE.
     */
    private fun updateAutoPlayThreshold() {
        autoPlayThreshold = Int.MAX_VALUE
        if (resolveAutoPlayBehavior() is AutoPlayBehavior.Always) {
            if (!resumeRequested.get() &&
                NetworkTypeChangeDetector.getNetworkType() != NetworkType.NETWORK_TYPE_WIFI
            ) {
                autoPlayThreshold = autoPlayConfig.timeInMillis
            }
        }
    }

    private fun resolveAutoPlayBehavior(): AutoPlayBehavior {
        return videoOptions.autoPlayBehaviorProvider.autoPlayBehavior
    }

    /**
     * Silently skips the block when the renderer is not loaded, or has been released or failed.
     */
    private fun runOnPlayback(block: (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit) {
        val adsManager = adsManager ?: return
        val playback = playback ?: return
        block(adsManager, playback)
    }

    /**
     * Runs the block only when the current behavior implements LeftApplicationBehaviorProvider.
     */
    private fun runOnAutoPlayBySdk(block: (AutoPlayBehavior.LeftApplicationBehaviorProvider) -> Unit) {
        (resolveAutoPlayBehavior() as? AutoPlayBehavior.LeftApplicationBehaviorProvider)?.let(block)
    }

    private fun finishOmidSession() {
        omidSession?.finishTracking()
        omidSession = null
    }

    /**
     * Registers each view with its iteration index before starting tracking. Tracking starts even
     * when no views are given.
     */
    private fun setFriendlyObstructions(friendlyObstructionViews: Set<View>? = null) {
        omidSession?.let { tracker ->
            friendlyObstructionViews?.forEachIndexed { index, view ->
                tracker.addObstruction(view, index)
            }
            tracker.startTracking()
        }
    }

    companion object {
        private val LOG_TAG = NativeVideoAdRenderer::class.java.simpleName
        /**
         * ARGB black with alpha 0x14, about 8% opacity.
         */
        private const val SCRIM_COLOR = "#14000000"
    }
}
