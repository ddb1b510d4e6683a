/*
 * Holds the state for one video ad schedule and relays its events. Callers fill the fields first.
 * A loaded schedule response then reaches handleScheduleLoaded, which builds and starts a
 * VideoAdBreakManager from those fields. Ad-level events go to adListener and schedule-level
 * events to scheduleListener, and each is skipped when its listener is null. finishSchedule and
 * releaseResources tear down the processor and the break manager.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.VideoScheduleLoader
import com.naver.gfpsdk.mediation.AdVideoPlayer

internal class GfpVideoAdScheduleManager {
    @JvmField
    var context: Context? = null
    /**
     * scheduleParam and adParam are lateinit, so they must be set before handleScheduleLoaded
     * runs, or reading them throws.
     */
    lateinit var scheduleParam: VideoAdScheduleParam
    lateinit var adParam: AdParam
    @JvmField
    var adVideoPlayer: AdVideoPlayer? = null
    var adContainer: FrameLayout? = null

    @JvmField
    var scheduleListener: VideoAdScheduleListener? = null

    @JvmField
    var adListener: VideoAdListener? = null

    @JvmField
    var qoeListener: GfpVideoAdQoeListener? = null

    @JvmField
    var scheduleLoader: VideoScheduleLoader? = null

    @JvmField
    var adOptions: GfpVideoAdOptions? = null

    @JvmField
    var remindContainer: FrameLayout? = null

    @JvmField
    var remindTextAttributes: RemindTextAdViewAttributes? = null

    var scheduleProcessor: VideoScheduleProcessor? = null
    var adBreakManager: VideoAdBreakManager? = null

    /**
     * Holds a pause requested before the schedule loads; handleScheduleLoaded pauses the new break
     * manager when this is set.
     */
    @JvmField
    var paused = false
    private var videoProperties: GfpVideoProperties? = null
    fun notifyAdLoaded(ad: GfpVideoAd) {
        adListener?.onAdLoaded(ad)
    }

    fun notifyAdStarted(ad: GfpVideoAd) {
        adListener?.onAdStarted(ad)
    }

    fun notifyAdError(ad: GfpVideoAd, error: GfpError) {
        adListener?.onAdError(ad, error)
    }

    fun notifyAdCompleted(ad: GfpVideoAd) {
        adListener?.onAdCompleted(ad)
    }

    fun notifyAdSkipped(ad: GfpVideoAd) {
        adListener?.onAdSkipped(ad)
    }

    /**
     * Resources are released before onScheduleFinished, so the listener sees the processor and
     * break manager already cleared.
     */
    fun finishSchedule() {
        releaseResources()
        scheduleListener?.onScheduleFinished()
    }

    fun handleScheduleError(error: GfpError) {
        NasLogger.i(
            LOG_TAG,
            "adScheduleError: code[" + error.errorCode + "] subCode[" + error.errorSubCode + "] message[" + error.errorMessage + "]"
        )
        scheduleListener?.onError(error)
    }

    fun handleScheduleLoaded(videoScheduleResponse: VideoScheduleResponse) {
        NasLogger.d(LOG_TAG, "Video schedule loaded")
        // Options are applied before initialize, and the QoE listener, overlay, remind text and
        // pause settings after it, all before start.
        val adBreakManager = VideoAdBreakManager(this, adVideoPlayer)
        adOptions?.let {
            adBreakManager.setAdOptions(it)
        }
        adBreakManager.initialize(
            context,
            videoScheduleResponse,
            adParam,
            adContainer,
            scheduleParam,
            scheduleLoader
        )
        qoeListener?.let { adBreakManager.setQoeListener(it) }
        remindContainer?.let { adBreakManager.setOverlayContainer(it) }
        remindTextAttributes?.let { adBreakManager.setRemindTextAttributes(it) }
        // Applies a pause requested during loading before start is called.
        if (paused) {
            NasLogger.d(LOG_TAG, "adBreakManager.pause()")
            adBreakManager.pause()
        }
        adBreakManager.start()
        // Stored only after start, so releaseResources can later destroy it.
        this.adBreakManager = adBreakManager
        if (scheduleListener != null) {
            scheduleListener!!.onScheduleLoaded(videoScheduleResponse)
        }
    }

    fun notifyAdPaused(ad: GfpVideoAd) {
        if (adListener != null) {
            adListener!!.onAdPaused(ad)
        }
    }

    fun notifyAdResumed(ad: GfpVideoAd) {
        if (adListener != null) {
            adListener!!.onAdResumed(ad)
        }
    }

    /**
     * Calls onScheduleStarted on the schedule listener when one is set.
     */
    fun notifyScheduleCompleted() {
        if (scheduleListener != null) {
            scheduleListener!!.onScheduleStarted()
        }
    }

    /**
     * Cancels the processor and destroys the break manager, nulling each so a repeated call does
     * nothing.
     */
    fun releaseResources() {
        if (scheduleProcessor != null) {
            scheduleProcessor!!.cancel()
            scheduleProcessor = null
        }
        if (adBreakManager != null) {
            adBreakManager!!.destroy()
            adBreakManager = null
        }
    }

    fun getVideoProperties(): GfpVideoProperties? {
        return videoProperties
    }

    companion object {
        private val LOG_TAG = GfpVideoAdScheduleManager::class.java.simpleName
    }
}
