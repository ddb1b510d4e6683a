/*
 * Manages one in-stream video ad: it keeps an inner layout inside a host container that can
 * change, runs a mediator session that requests the ad, and receives the player controller once
 * the ad is loaded. initAdSession releases any previous session and controller, then builds a
 * VideoAdMediator using the request params that each subclass supplies. attachPlayerController
 * stores the controller and then reports the load, and the notify and report methods pass
 * lifecycle events on to the video ad listener and the QoE listener. QoE info and non-linear info
 * are read live from the current controller, so both are null before attach or after release.
 */
package com.naver.gfpsdk

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.AdRequestParams
import com.naver.gfpsdk.internal.AdapterRegistry
import com.naver.gfpsdk.internal.EventListener
import com.naver.gfpsdk.internal.LogSink
import com.naver.gfpsdk.internal.MediationEvents
import com.naver.gfpsdk.mediation.AdVideoPlayer
import com.naver.gfpsdk.mediation.InStreamVideoPlayerController

abstract class BaseInStreamAdManager(
   protected val context: Context,
   internal val adParamArg: AdParam,
   internal val adVideoPlayer: AdVideoPlayer,
   adContainer: FrameLayout?,
   internal val linearAdType: LinearAdType,
   protected val playTimeOffsetMillis: Long
) : GfpVideoAd {
   companion object {
      private val LOG_TAG = BaseInStreamAdManager::class.java.simpleName
   }

   internal var adViewContainer: FrameLayout? = adContainer
   /**
    * Created once and added to the initial container at full size; setAdContainer moves this same
    * instance rather than creating a new one.
    */
   internal val adViewLayout = FrameLayout(context).also {
      adViewContainer?.addView(it, FrameLayout.LayoutParams(
         FrameLayout.LayoutParams.MATCH_PARENT,
         FrameLayout.LayoutParams.MATCH_PARENT,
         Gravity.CENTER_VERTICAL
      ))
   }

   internal var videoAdListener: VideoAdListener? = null
   internal var qoeListener: GfpVideoAdQoeListener? = null
   internal var eventUrlLogListener: LogSink? = null
   internal var stateLogger: EventListener? = null
   internal var playerController: InStreamVideoPlayerController? = null
   internal var adSession: VideoAdMediator? = null
   internal var startListener: OnStartListener? = null
      private set
   internal var adOptions: GfpVideoAdOptions? = null
   get() {
      // Lazily creates default options on first read and applies linearAdType again on every read,
      // so options assigned from outside also end up carrying this manager's type.
      return (field ?: GfpVideoAdOptions().also { field = it })
         .also { it.setLinearAdType(linearAdType) }
   }
   internal var noticeDurationMillis: Long = 0
   internal var playTimeMillis: Long = 0
   override val nonLinearAdInfo: NonLinearAdInfo?
   get() = playerController?.nonLinearAdInfo

   fun setOnStartListener(startListener: OnStartListener) {
      this.startListener = startListener
   }

   /**
    * Moves [adViewLayout] from the current container to [adContainer].
    *
    * @param adContainer The container to add the layout to.
    *                    If null, the layout is only removed from the current container.
    */
   fun setAdContainer(adContainer: FrameLayout?) {
      // A call with the same container does nothing. Otherwise the layout is detached before it is
      // added, because Android throws if a view that already has a parent is added to another
      // parent.
      if (this.adViewContainer != adContainer) {
         this.adViewContainer?.removeView(adViewLayout)
         this.adViewContainer = adContainer
         adViewContainer?.addView(adViewLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER_VERTICAL
         ))
      }
   }

   fun attachPlayerController(controller: InStreamVideoPlayerController) {
      this.playerController = controller
      // Listeners are called after the controller is stored, so the qoeInfo passed to them comes
      // from this controller.
      videoAdListener?.onAdLoaded(this)
      qoeListener?.onLoaded(qoeInfo)
   }

   fun setEventUrl(url: String?) {
      // A null, empty or whitespace-only URL is logged as null.
      if (url.isNullOrBlank()) {
         eventUrlLogListener?.logMessage(null)
      } else {
         eventUrlLogListener?.logMessage(url)
      }
   }

    fun notifyAdStarted() {
      videoAdListener?.onAdStarted(this)
      qoeListener?.onStarted(qoeInfo)
   }

   fun notifyAdCompleted() {
      videoAdListener?.onAdCompleted(this)
      qoeListener?.onCompleted(qoeInfo)
   }

   fun reportAdError(error: GfpError) {
      NasLogger.i(LOG_TAG,"adError: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]")
      videoAdListener?.onAdError(this, error)
      qoeListener?.onError(error)
   }


   /**
    * Clicks, skips and pauses reach only the QoE listener, while resume also reaches the video ad
    * listener.
    */
   fun notifyAdClicked() {
      qoeListener?.onClicked(qoeInfo)
   }

   fun notifyAdSkipped() {
      qoeListener?.onSkipped(qoeInfo)
   }

   fun notifyAdPaused() {
      qoeListener?.onPaused(qoeInfo)
   }

   fun notifyAdResumed() {
      videoAdListener?.onAdResumed(this)
      qoeListener?.onResumed(qoeInfo)
   }

   open fun showOverlay() {
      playerController?.showOverlayUi()
   }

   open fun hideOverlay() {
      playerController?.hideOverlayUi()
   }

   fun logAdState(stateLog: MediationEvents.Event) {
      stateLogger?.onEvent(stateLog)
   }

   /**
    * Resets the session and destroys the controller but keeps the listeners, so initAdSession can
    * start again with the same callbacks.
    */
   fun release() {
      adSession?.reset()
      adSession = null
      playerController?.destroy()
      playerController = null
   }

   /**
    * Clears every listener before calling release, so no callback fires for this manager
    * afterwards.
    */
   fun reset() {
      eventUrlLogListener = null
      stateLogger = null
      qoeListener = null
      startListener = null
      videoAdListener = null
      release()
   }

   /**
    * Forwards the error the same way as reportAdError; only the log text differs.
    */
   internal fun reportLoadError(error: GfpError) {
      NasLogger.i(LOG_TAG,"failedToLoad: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]")
      videoAdListener?.onAdError(this, error)
      qoeListener?.onError(error)
   }

   internal open fun initAdSession() {
      // Releasing first discards the previous session and controller before the new request
      // starts.
      release()
      adSession = VideoAdMediator(context, adParamArg, this).also { session ->
         session.requestAd(
            AdapterRegistry.videoAdAdapters,
            createAdRequestParams(),
         )
      }
   }

   abstract fun createAdRequestParams(): AdRequestParams

   internal open fun pausePlayback() {
      playerController?.pause()
   }

   fun logEventUrlFailure(url: String?, errorMessage: String?) {
      eventUrlLogListener?.logKeyValue(url, errorMessage)
   }

   /**
    * Null until a controller is attached, and null again after release.
    */
   internal open val qoeInfo: GfpVideoAdQoeInfo?
      get() = playerController?.gfpVideoAdQoeInfo

   interface OnStartListener
}
