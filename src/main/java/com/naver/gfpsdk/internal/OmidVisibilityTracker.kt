/*
 * Wraps one OMID ad session and its event objects to report load, impression and video playback
 * events for an ad view. Companion factories build video, HTML display or native display trackers
 * and return null when OmidManager is inactive or setup throws IllegalArgumentException. Callers
 * are expected to create the tracker, call startTracking, call start for video, then report
 * events, and finish with finishTracking. The flags isTracking, videoPrepared and impressionSent
 * gate the event methods, so events sent too early are dropped. After finishTracking the session
 * and event objects are gone and later calls report nothing.
 */
package com.naver.gfpsdk.internal

import android.view.View
import android.webkit.WebView
import com.iab.omid.library.navercorp.adsession.AdEvents
import com.iab.omid.library.navercorp.adsession.AdSession
import com.iab.omid.library.navercorp.adsession.AdSessionConfiguration
import com.iab.omid.library.navercorp.adsession.AdSessionContext
import com.iab.omid.library.navercorp.adsession.CreativeType
import com.iab.omid.library.navercorp.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.navercorp.adsession.ImpressionType
import com.iab.omid.library.navercorp.adsession.Owner
import com.iab.omid.library.navercorp.adsession.VerificationScriptResource
import com.iab.omid.library.navercorp.adsession.media.InteractionType
import com.iab.omid.library.navercorp.adsession.media.MediaEvents
import com.iab.omid.library.navercorp.adsession.media.PlayerState
import com.iab.omid.library.navercorp.adsession.media.Position
import com.iab.omid.library.navercorp.adsession.media.VastProperties
import com.naver.ads.NasLogger

internal class OmidVisibilityTracker(
    adSessionConfiguration: AdSessionConfiguration,
    adSessionContext: AdSessionContext,
    adView: View?,
) {

    /**
     * Nullable so that finishTracking can release it; every later use goes through safe calls and
     * does nothing once it is null.
     */
    private var session: AdSession? = AdSession.createAdSession(adSessionConfiguration, adSessionContext)

    /**
     * Declared after session so it is built from the already created session, since Kotlin
     * initializes properties and init blocks in declaration order.
     */
    private var adEvents: AdEvents? = AdEvents.createAdEvents(session)

    init {
        adView?.let { session?.d(it) }
    }

    private var mediaEvents: MediaEvents? = null

    /**
     * Becomes true only in startTracking when a session exists, and is reset by finishTracking.
     */
    var isTracking = false
        private set

    /**
     * Set only by start while tracking; until then trackVideoEvent ignores every event.
     */
    private var videoPrepared = false

    /**
     * Last known volume. start records it even when not tracking, and volume-change events are
     * compared against it so an unchanged level is not reported twice.
     */
    private var volume: Float = 0F

    /**
     * Keeps trackImpression to one report per session; finishTracking clears it.
     */
    private var impressionSent = false

    fun finishTracking() {
        NasLogger.d(TAG, "[OMID] Finish tracking - session hash: ${session?.hashCode()}")
        // session.c is called only if startTracking actually ran on this session.
        if (isTracking) {
            session?.c()
        }
        session = null
        adEvents = null
        isTracking = false
        impressionSent = false
        videoPrepared = false
    }

    /**
     * Example: start(30f, 1f) before startTracking only stores the volume, so videoPrepared stays
     * false and video events are dropped until start is called again after startTracking.
     */
    fun start(duration: Float, volume: Float) {
        if (isTracking) {
            videoPrepared = true
            mediaEvents?.start(duration, volume)
        }
        this.volume = volume
    }

    fun startTracking(adView: View? = null) {
        adView?.let { session?.d(it) }

        // isTracking is set only when a session still exists, so calling this after finishTracking
        // leaves the tracker inactive.
        session?.let { session ->
            session.e()
            isTracking = true
            NasLogger.d(TAG, "[OMID] Start to track - session hash: ${session.hashCode()}")
        }

        // Video sessions report the load with VAST properties, all others with a plain load event.
        mediaEvents?.let {
            // The let block evaluates to Unit when loaded runs, so the elvis branch fires only
            // when mediaEvents is null. When adEvents is null, neither call does anything.
            val vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
            adEvents?.loaded(vastProperties)
        } ?: adEvents?.c()

        NasLogger.d(TAG, "[OMID] Load - session hash: ${session?.hashCode()}")
    }

    /**
     * Uses purpose OTHER and a reason built from the index; for example, index 2 gives
     * "AddedFromService2".
     */
    fun addObstruction(view: View, index: Int) {
        registerFriendlyObstruction(
            view,
            FriendlyObstructionPurpose.OTHER,
            "AddedFromService$index"
        )
    }

    fun registerFriendlyObstruction(
        view: View,
        friendlyObstructionPurpose: FriendlyObstructionPurpose,
        detailReason: String?
    ) {
        NasLogger.a(
            TAG,
            "[OMID] Register Friendly Obstruction - session hash: ${session?.hashCode()}, view: $view, reason: $detailReason"
        )
        // Does nothing once finishTracking has cleared the session.
        session?.addFriendlyObstruction(view, friendlyObstructionPurpose, detailReason)
    }

    fun updateAdView(adView: View?, obstructions: Set<View>) {
        NasLogger.d(TAG, "[OMID] Update the AdView to track - session hash: ${session?.hashCode()}")
        adView?.let { session?.d(it) }

        // Indices follow the set's iteration order, so two views are registered as
        // "AddedFromService0" and "AddedFromService1".
        for ((index, obstruction) in obstructions.withIndex()) {
            addObstruction(obstruction, index)
        }
    }

    companion object {
        private const val TAG = "OmidVisibilityTracker"

        /**
         * Builds a native video session from OmidManager's partner and script plus the given
         * verification scripts. Media events are created at once, so startTracking reports the
         * load with VAST properties. Only IllegalArgumentException is turned into null; any other
         * exception propagates.
         */
        fun createNativeVideoTracker(
            videoView: View,
            verificationScripts: List<VerificationScriptResource>,
        ): OmidVisibilityTracker? {
            if (!OmidManager.isActivated) {
                NasLogger.i(TAG, "[OMID] OMID is not activated")
                return null
            }

            return try {
                val adSessionContext = OmidManager.let {
                    AdSessionContext.createNativeAdSessionContext(
                        it.partner,
                        it.omidScript,
                        verificationScripts,
                        "",
                        "",
                    )
                }
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false,
                )
                OmidVisibilityTracker(
                    adSessionConfiguration = adSessionConfiguration,
                    adSessionContext = adSessionContext,
                    adView = videoView,
                ).also {
                    it.createMediaEvents()
                    NasLogger.d(TAG, "[OMID] createNativeVideoTracker")
                }
            } catch (e: IllegalArgumentException) {
                NasLogger.i(TAG, "[OMID] Fail to create NativeVideoTracker - ${e.message}")
                null
            }
        }

        /**
         * The WebView is passed both to the HTML session context and as the tracked ad view. No
         * media events are created, so startTracking sends the plain load event.
         */
        fun createHtmlDisplayTracker(webView: WebView): OmidVisibilityTracker? {
            if (!OmidManager.isActivated) {
                NasLogger.i(TAG, "[OMID] OMID is not activated")
                return null
            }

            return try {
                val adSessionContext = OmidManager.let {
                    AdSessionContext.createHtmlAdSessionContext(
                        it.partner,
                        webView,
                        "",
                        "",
                    )
                }
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false,
                )
                NasLogger.d(TAG, "[OMID] getHtmlDisplayTracker")
                OmidVisibilityTracker(
                    adSessionConfiguration = adSessionConfiguration,
                    adSessionContext = adSessionContext,
                    adView = webView,
                )
            } catch (e: IllegalArgumentException) {
                NasLogger.i(TAG, "[OMID] Fail to create HtmlDisplayTracker - ${e.message}")
                null
            }
        }

        /**
         * Wraps the single vendor into a set to build its verification resources. No ad view is
         * attached here, so the caller must supply one through startTracking(adView) or
         * updateAdView.
         */
        fun createNativeDisplayTracker(
            omidVendor: OmidVendor
        ): OmidVisibilityTracker? {
            if (!OmidManager.isActivated) {
                NasLogger.i(TAG, "[OMID] OMID is not activated")
                return null
            }

            return try {
                val adSessionContext = OmidManager.let {
                    AdSessionContext.createNativeAdSessionContext(
                        it.partner,
                        it.omidScript,
                        toVerificationResources(setOf(omidVendor)),
                        "",
                        "",
                    )
                }
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.NATIVE_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false,
                )
                NasLogger.d(TAG, "[OMID] createNativeDisplayTracker")
                OmidVisibilityTracker(
                    adSessionConfiguration = adSessionConfiguration,
                    adSessionContext = adSessionContext,
                    adView = null,
                )
            } catch (e: IllegalArgumentException) {
                NasLogger.i(TAG, "[OMID] Fail to create NativeDisplayTracker - ${e.message}")
                null
            }
        }

        /**
         * Uses the with-parameters form only when the vendor key is non-empty and the parameters
         * are neither null nor empty. For example, a vendor with a key but null parameters gets a
         * url-only resource. Null resources are skipped, and output order follows the set's
         * iteration order.
         */
        fun toVerificationResources(omidVendors: Set<OmidVendor>): List<VerificationScriptResource> {
            val verificationResources = mutableListOf<VerificationScriptResource>()
            omidVendors.forEach { vendor ->
                val vendorKey = vendor.vendorKey
                val params = vendor.verificationParameters
                val resource = if (vendorKey.isNotEmpty() && !params.isNullOrEmpty()) {
                    VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, vendor.url, params)
                } else {
                    VerificationScriptResource.createVerificationScriptResourceWithoutParameters(vendor.url)
                }
                resource?.let { verificationResources.add(it) }
            }
            return verificationResources
        }
    }

    /**
     * Must run before startTracking for the VAST load path to be taken; createNativeVideoTracker
     * calls it right after construction.
     */
    fun createMediaEvents() {
        mediaEvents = MediaEvents.createMediaEvents(session)
    }

    /**
     * Dropped unless tracking has started and start has marked the video prepared. IMPRESSION is
     * routed through trackImpression, so its duplicate check applies here too.
     */
    fun trackVideoEvent(
        videoEvent: AdEvent,
        newVolume: Float? = null,
    ) {
        if (!isTracking) {
            return
        }

        if (!videoPrepared) {
            NasLogger.i(TAG, "[OMID] Video session is not prepared session hash: ${session?.hashCode()}")
            return
        }

        NasLogger.d(TAG, "[OMID] Video Event - type: ${videoEvent.name} | session hash: ${session?.hashCode()}")

        when (videoEvent) {
            AdEvent.IMPRESSION -> trackImpression()
            AdEvent.VD_PAUSE -> mediaEvents?.j()
            AdEvent.VD_RESUME -> mediaEvents?.l()
            // Skip and error are both reported through the same mediaEvents call.
            AdEvent.VD_SKIP,
            AdEvent.ERROR,
            -> mediaEvents?.m()
            AdEvent.CLICK -> mediaEvents?.adUserInteraction(InteractionType.CLICK)
            AdEvent.VD_BUFFER_START -> mediaEvents?.c()
            AdEvent.VD_BUFFER_END -> mediaEvents?.b()
            AdEvent.VD_1Q -> mediaEvents?.h()
            AdEvent.VD_MID -> mediaEvents?.i()
            AdEvent.VD_3Q -> mediaEvents?.o()
            AdEvent.VD_COMPLETE -> mediaEvents?.d()
            AdEvent.VD_FULLSCREEN -> mediaEvents?.playerStateChange(PlayerState.FULLSCREEN)
            AdEvent.VD_NORMAL -> mediaEvents?.playerStateChange(PlayerState.NORMAL)
            AdEvent.VD_VOLUME_CHANGE -> {
                // Example: with the stored volume at 1.0, a change to 0.0 is reported and stored,
                // while a second call with 0.0 is skipped. A null newVolume is never reported.
                if (newVolume != null && newVolume != volume) {
                    mediaEvents?.volumeChange(newVolume)
                    volume = newVolume
                }
            }
            else -> NasLogger.i(TAG, "Empty VideoEvent - ${videoEvent.name}")
        }
    }

    fun trackImpression() {
        // The duplicate check comes before the tracking check, so an impression arriving before
        // startTracking is dropped without setting impressionSent, and a later impression can
        // still be sent.
        if (impressionSent) {
            NasLogger.d(TAG, "[OMID] Duplication Impression")
            return
        }
        if (!isTracking) {
            NasLogger.i(TAG, "[OMID] Not Started, But Impression Occurred")
            return
        }

        adEvents?.b()

        impressionSent = true
        NasLogger.d(TAG, "[OMID] Impression - session hash: ${session?.hashCode()}")
    }
}
