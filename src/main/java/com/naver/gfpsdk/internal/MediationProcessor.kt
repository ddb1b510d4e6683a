/*
 * Runs one mediated ad load: request() checks the adapter classes, arms a request timeout,
 * collects adapter signals and starts the ad call, and handleAdCallResponse() queues the returned
 * ads. loadNextAd() then takes one ad at a time and builds a matching adapter by reflection. Every
 * adapter gets the shared extras Bundle, filled from the response before the first adapter is
 * built. Success and failure both go to mediationListener, and each state also goes to
 * breadcrumbs, the stateLogs list and mediationLogListener. cancel() clears the queue, timeout,
 * extras and listeners, so later callbacks reach no one.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.CancellationTokenSource
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.Caller
import com.naver.ads.network.CallerState
import com.naver.ads.network.RequestException
import com.naver.ads.network.Response
import com.naver.ads.network.UnmarshallException
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.util.OneTimeAction
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.Provider
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CancellationException

internal class MediationProcessor<T : GfpAdAdapter> constructor(
    private val context: Context,
    private val adParam: AdParam
) {

    companion object {
        private val LOG_TAG = MediationProcessor::class.java.simpleName

        /**
         * The annotation's renderType and creativeType lists must contain the requested values,
         * while productType and renderSubType must be equal. A null annotation gives false through
         * the == true check. A null subRenderType matches only an annotation whose renderSubType
         * is also null.
         */
        fun matchesProvider(
            annotation: Provider?,
            renderType: AdNetwork,
            creativeType: AdFormat,
            productType: AdType,
            subRenderType: NativeAdType?
        ): Boolean = annotation?.renderType()?.contains(renderType) == true &&
                annotation.creativeType().contains(creativeType) &&
                annotation.productType() == productType &&
                annotation.renderSubType() == subRenderType

        private fun matchesAdapterClass(
            clazz: Class<*>,
            renderType: AdNetwork,
            creativeType: AdFormat,
            productType: AdType,
            subRenderType: NativeAdType?
        ): Boolean = matchesProvider(
            AdapterRegistry.getProviderAnnotation(clazz),
            renderType,
            creativeType,
            productType,
            subRenderType
        )
    }

    /**
     * Holds the ads of the latest ad call in response order; handleAdCallResponse replaces its
     * contents and each loadNextAd removes one.
     */
    private val adQueue: Queue<Ad> = LinkedList()
    /**
     * Built on a Handler bound to the main looper; request() arms it with reachedToRequestTimeout,
     * and cancel() and cancelRequestTimeout() reach it through d().
     */
    private val requestTimeoutAction = OneTimeAction(Handler(Looper.getMainLooper()))
    /**
     * Filled in handleAdCallResponse and passed to every adapter constructor, so all adapters of
     * one response share these values until cancel() clears them.
     */
    private val extras = Bundle()

    private var eventReporter: EventTrackerSender? = null
    private var eventTracking: EventTracking? = null
    private var mediationLogListener: AnalyticsListener? = null
    private var mediationListener: MediationAdListener? = null

    private var requestStartTime: Long? = null
    /**
     * Stays 0 until a response arrives, and logAnalytics leaves adCallResTime out of breadcrumbs
     * while it is 0.
     */
    private var adCallTimeMillis: Long = 0L

    /**
     * Gets one entry for each logged state and is not cleared by cancel().
     */
    private val stateLogs = mutableListOf<StateLog.Event>()

    private val cancellationSource = CancellationTokenSource()
    private val cancellationToken: CancellationToken = cancellationSource.f()
    private val completionSource =
        DeferredCompletionSource<SynchronizedBundle>(cancellationToken)
    /**
     * Shares cancellationToken with completionSource, and is built from that source.
     */
    private val caller: AdCaller =
        RequestFactories.createSignalsCaller(
            adParam,
            completionSource.b(),
            cancellationToken
        )

    private var adapterClasses: Set<Class<*>> = emptySet()
    private var productType: AdType? = null
    /**
     * Render types listed by the provider configurations at request time; createAdapter rejects
     * any ad whose render type is in this set.
     */
    private var blockedRenderTypes: Set<AdNetwork> = emptySet()

    /**
     * Keeps the listener it was given, so an EventTrackerSender built earlier keeps forwarding to
     * that listener even if setMediationLogListener later installs another one.
     */
    class MediationLogForwarder(
        private val mediationLogListener: AnalyticsListener?
    ) : EventTrackerSender.EventLogListener {
        override fun onSuccess(uri: String) {
            mediationLogListener?.onMessage(uri)
        }

        override fun onFailure(uri: String, errorMessage: String) {
            mediationLogListener?.onKeyValue(uri, errorMessage)
        }
    }

    /**
     * Called right after a non-empty response, so the no-fill branch only matters when it is
     * called again once the queue has been drained.
     */
    fun loadAdsOrFail() {
        if (adQueue.isEmpty()) {
            notifyError(
                GfpError.create(
                    GfpErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL",
                    "Ads is empty."
                )
            )
        } else {
            loadNextAd()
        }
    }

    /**
     * Reports only to the state log and onAdError2; unlike reportMediationError, it sends nothing
     * to the event trackers.
     */
    fun notifyError(error: GfpError) {
        logMediationState("OCCURRED_MEDIATION_ERROR", error)
        mediationListener?.onAdError2(error)
    }

    fun logMediationState(state: String, error: GfpError?) {
        logAnalytics(state, error)
        val stateLog =
            StateLog.createError(state, error)
        stateLogs.add(stateLog)
        mediationLogListener?.onEvent(stateLog)
    }

    /**
     * The state is lowercased into the breadcrumb name, so "TRIED_TO_PICK_ADAPTER" becomes
     * "mediationProcessor.tried_to_pick_adapter".
     */
    fun logAnalytics(state: String, error: GfpError? = null) {
        val breadcrumb = mutableMapOf<String, Any?>(
            "productType" to productType?.code,
            "adUnitId" to adParam.adUnitId
        )
        if (adCallTimeMillis != 0L) {
            breadcrumb["adCallResTime"] = adCallTimeMillis
        }
        if (error != null) {
            breadcrumb["errorCode"] = error.errorCode
            breadcrumb["errorSubCode"] = error.errorSubCode
            breadcrumb["errorMessage"] = error.errorMessage
        }
        InternalGfpSdk.postBreadcrumb("mediationProcessor.${state.lowercase()}", breadcrumb)
    }

    /**
     * Each call uses up exactly one queued ad and does not call itself, so moving on to the next
     * ad needs another call from outside.
     */
    fun loadNextAd() {
        val currAd: Ad
        val finalRenderType: AdNetwork
        val finalCreativeType: AdFormat
        val finalProductType: AdType
        val finalSubRenderType: NativeAdType

        try {
            // Any exception thrown from here to the end of the block, including a failed String
            // cast of c2sSubRenderType, becomes a GFP_RECEIVED_INVALID_PROPERTY error.
            currAd = Validate.l(adQueue.poll(), "Ad is null.")
            logPickAdapter(currAd)
            // The reporter is set before the remaining checks, so a failure in them is reported
            // through this ad's trackers.
            eventReporter = createEventReporter(currAd)
            Validate.l(currAd.adInfo, "AdInfo is null.")

            finalRenderType =
                Validate.l(AdNetwork.fromCode(currAd.renderType), "Invalid render type.")
            finalCreativeType =
                Validate.l(AdFormat.fromCode(currAd.creativeType), "Invalid creative type.")
            finalProductType = Validate.l(this.productType, "Invalid product type.")
            finalSubRenderType = Validate.l(
                NativeAdType.LOOKUP.fromTypeName(currAd.adInfo?.properties?.get("c2sSubRenderType") as String?),
                "Invalid sub render type."
            )
        } catch (exception: Exception) {
            reportMediationError(
                GfpError.create(
                    GfpErrorType.INTERNAL_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    exception.message
                )
            )
            return
        }

        // An EMPTY render type is a planned no-fill, not a failure, so it goes through its own
        // impression and ack path.
        if (AdNetwork.EMPTY == finalRenderType) {
            reportEmptyRenderType()
            return
        }

        try {
            // eventReporter was assigned in the try block above, so the !! cannot fail here, and
            // onAdLoaded runs before onAdapterEvent for the same ad.
            mediationListener?.onAdLoaded(
                createAdapter(
                    context,
                    adParam,
                    currAd,
                    finalRenderType,
                    finalCreativeType,
                    finalProductType,
                    finalSubRenderType,
                    eventReporter!!
                )
            )
            mediationListener?.onAdapterEvent(currAd)
        } catch (e: AdapterException) {
            NasLogger.i(LOG_TAG, e.message ?: "Not found adapter.")
            reportMediationError(e.error)
        }
    }

    fun logPickAdapter(ad: Ad) {
        logAnalytics("TRIED_TO_PICK_ADAPTER")
        val stateLog =
            StateLog.createTriedToPickAdapter(ad)
        stateLogs.add(stateLog)
        mediationLogListener?.onEvent(stateLog)
    }

    fun createEventReporter(ad: Ad): EventTrackerSender {
        // Response-level trackers get ad.encrypted as a postfix; if either the response-level or
        // the per-ad tracking is missing, an empty EventTrackerMap takes its place.
        val trackerMap = eventTracking?.trackingMap?.withPostfix(ad.encrypted)
            ?: EventTrackerMap()
        val adEventTracker = ad.eventTracking?.trackingMap ?: run {
            NasLogger.a(LOG_TAG, "ad.eventTracking is null")
            EventTrackerMap()
        }

        return EventTrackerSender(
            trackerMap,
            adEventTracker,
            MediationLogForwarder(mediationLogListener)
        )
    }

    @Throws(BlacklistedProviderStatus::class, AdapterNotFoundException::class)
    fun createAdapter(
        context: Context,
        adParam: AdParam,
        ad: Ad,
        renderType: AdNetwork,
        creativeType: AdFormat,
        productType: AdType,
        subRenderType: NativeAdType,
        eventReporter: EventTrackerSender
    ): GfpAdAdapter {
        // Adapter classes are tried in the set's iteration order, and the first class whose
        // Provider annotation matches all four values wins.
        try {
            if (blockedRenderTypes.contains(renderType)) {
                throw BlacklistedProviderStatus(renderType, creativeType, productType)
            }

            val adapterClass = adapterClasses.firstOrNull {
                matchesAdapterClass(it, renderType, creativeType, productType, subRenderType)
            } ?: throw AdapterNotFoundException(
                renderType, creativeType, productType, subRenderType
            )

            // The matched class must declare a constructor with exactly these five parameter
            // types, in this order.
            val result = adapterClass.getDeclaredConstructor(
                Context::class.java,
                AdParam::class.java,
                Ad::class.java,
                EventTrackerSender::class.java,
                Bundle::class.java
            ).newInstance(context, adParam, ad, eventReporter, extras)

            return result as GfpAdAdapter
        } catch (e: AdapterException) {
            // AdapterException is rethrown unchanged. Any other Throwable, such as a missing
            // constructor, a constructor that throws, or a failed cast, is logged and replaced by
            // an AdapterNotFoundException without subRenderType.
            throw e
        } catch (e: Throwable) {
            NasLogger.a(LOG_TAG, "failed to create adapter. cause: %s", e)
            throw AdapterNotFoundException(renderType, creativeType, productType)
        }
    }

    fun reportEmptyRenderType() {
        val error = GfpError.create(
            GfpErrorType.LOAD_NO_FILL_ERROR,
            "GFP_NO_FILL",
            "Empty render type."
        )
        logMediationState(
            "REACHED_TO_EMPTY_RENDER_TYPE",
            error
        )
        // The first three logs are built from the bare builder; only the ack gets a 0 timestamp,
        // the ad call time and the NORMAL stat.
        eventReporter?.run {
            val emptyLog = EventLog.Builder()
            sendAttached(emptyLog.build())
            sendRenderedImpression(emptyLog.build())
            sendViewableImpression(emptyLog.build())
            sendAckImpression(
                emptyLog
                    .timestamp(0)
                    .adCallResTime(adCallTimeMillis)
                    .stat(EventTrackingStatType.NORMAL)
                    .build()
            )
        }
        // Listeners learn of the no-fill only after the tracker events have been sent.
        mediationListener?.onAdError2(error)
    }

    internal fun reachedToRequestTimeout() {
        val error = GfpError.create(
            GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR,
            "GFP_REQUEST_TIMEOUT",
            stat = EventTrackingStatType.TIMEOUT
        )
        // Timestamp is the time since request start; for example, a start of 1000 and a current
        // time of 1750 give 750, and a missing start gives 0.
        eventReporter?.let {
            val requestTime = requestStartTime?.let {
                System.currentTimeMillis() - it
            } ?: 0L
            it.sendLoadError(
                EventLog(
                    timestamp = requestTime,
                    adCallResTime = adCallTimeMillis,
                    error = error
                )
            )
        }
        notifyError(error)
    }

    @Throws(GfpException::class)
    fun validateAdapterClasses(adapterClasses: Set<Class<*>>): Set<Class<*>> {
        // An empty set fails at once; request() catches the GfpException and reports it through
        // notifyError.
        if (adapterClasses.isEmpty()) {
            throw GfpException(
                "There is no adapter available.",
                GfpErrorType.INTERNAL_ERROR,
                "GFP_NOT_REGISTERED_PROVIDER"
            )
        }
        return adapterClasses
    }

    /**
     * Unlike notifyError, this sends a load-error event to the current ad's trackers and calls
     * onLoadError instead of onAdError2.
     */
    fun reportMediationError(error: GfpError) {
        logMediationState("OCCURRED_MEDIATION_ERROR", error)
        eventReporter?.run {
            val errorLog = EventLog.Builder()
                .error(error)
                .timestamp(0)
                .adCallResTime(adCallTimeMillis)
            sendLoadError(errorLog.build())
        }
        mediationListener?.onLoadError(error)
    }

    fun setMediationLogListener(mediationLogListener: AnalyticsListener) {
        this.mediationLogListener = mediationLogListener
    }

    fun handleAdCallResponse(adCallResponse: AdCallResponse) {
        // Runs before the emptiness check, so the config is checked even when a response has no
        // ads.
        InternalGfpSdk.invalidateCacheIfChanged(adCallResponse.config)
        if (adCallResponse.ads.isEmpty()) {
            NasLogger.i(LOG_TAG, "Ads is empty.")
            notifyError(
                GfpError.create(
                    GfpErrorType.INIT_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    "Ads is empty."
                )
            )
        } else {
            logAdCallResponse(adCallResponse)
            eventTracking = adCallResponse.eventTracking
            // clear() before addAll() makes the queue hold only this response's ads.
            adQueue.clear()
            adQueue.addAll(adCallResponse.ads)
            // With a start of 5000 and a response at 5320, adCallTimeMillis becomes 320; without a
            // start it keeps its previous value.
            requestStartTime?.let {
                adCallTimeMillis = System.currentTimeMillis() - it
            }
            extras.putLong("adcall_response_time", adCallTimeMillis)
            extras.putInt("gfp_no", adCallResponse.randomNumber)
            extras.putInt("video_skip_min", adCallResponse.videoSkipMin)
            extras.putInt("video_skip_after", adCallResponse.videoSkipAfter)
            adCallResponse.config?.let {
                extras.putParcelable(
                    "active_vew_impression_type",
                    ActiveViewImpressionType.parse(it.activeViewImpressionType)
                )
                val playConfig = it.videoAutoPlayConfig
                if (playConfig != null) {
                    extras.putParcelable("video_auto_play_config", playConfig)
                }
                extras.putInt("video_adchoice", it.videoAdChoice)
            }

            // The listener sees the response before the first adapter is built.
            mediationListener?.onMediationEvent(adCallResponse)
            loadAdsOrFail()
        }
    }

    fun request(
        productType: AdType,
        adapterClasses: Set<Class<*>>,
        requestTimeoutMillis: Long,
        mediationListener: MediationAdListener
    ) {
        try {
            // The listener is stored before validation so that the catch below can reach it
            // through notifyError.
            this.mediationListener = mediationListener
            this.productType = productType
            this.adapterClasses = validateAdapterClasses(adapterClasses)
            blockedRenderTypes = collectRenderTypes()
            // requestStartTime is set only when validation succeeds, so a failed request leaves
            // the timeout and response times without a start.
            requestStartTime = System.currentTimeMillis()
        } catch (e: GfpException) {
            NasLogger.i(LOG_TAG, e.message)
            notifyError(e.error)
            return
        }
        // The timeout is armed before signals are collected and before the ad call starts, so it
        // also counts time spent collecting signals.
        requestTimeoutAction.c(
            requestTimeoutMillis,
            ::reachedToRequestTimeout
        )

        // Collects signals for the given adapter classes and hands them to completionSource, the
        // source the caller was built from.
        Deferrer.e {
            completionSource.e(
                AdapterRegistry.collectSignalsForAdapters(
                    context,
                    adapterClasses
                )
            )
        }

        InternalGfpSdk.postBreadcrumb(
            "mediationProcessor.request",
            mapOf(
                "productType" to productType.code,
                "adapterClasses" to adapterClasses.joinToString(",") { clazz -> clazz.name },
                "adUnitId" to adParam.adUnitId,
                "requestTimeoutMillis" to requestTimeoutMillis
            )
        )

        caller.h(object : Caller.Callback<AdCallResponse> {
            override fun b(caller: Caller<AdCallResponse>, exception: Exception) {
                // Network failures map to request or parse error types: RequestException gives
                // GFP_SERVER_ERROR, UnmarshallException gives a parse error, cancellation gives
                // GFP_INTERNAL_ERROR, and anything else gives GFP_NETWORK_ERROR.
                val (errorType, errorCode) = when (exception) {
                    is RequestException -> {
                        GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_SERVER_ERROR"
                    }

                    is UnmarshallException -> {
                        GfpErrorType.LOAD_PARSE_WF_ERROR to "GFP_INTERNAL_ERROR"
                    }

                    is CancellationException -> {
                        GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_INTERNAL_ERROR"
                    }

                    else -> {
                        GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_NETWORK_ERROR"
                    }
                }
                NasLogger.i(LOG_TAG, exception.message)
                notifyError(GfpError.create(errorType, errorCode, exception.message))
            }

            override fun a(rawRequest: HttpRequest) {
                // The request's query string is split into key-value pairs for the state log.
                // "page=2" gives "page" to "2", "flag" gives "flag" to "", a repeated key keeps
                // its last value, and any parsing error gives an empty map.
                val queries = rawRequest.b().k().query?.let { query ->
                    try {
                        query.split("&").associate { param ->
                            val split = param.split("=")
                            when {
                                split.size == 1 -> split[0] to ""
                                split.size >= 2 -> split[0] to split[1]

                                else -> "" to ""
                            }
                        }
                    } catch (e: Throwable) {
                        emptyMap()
                    }
                } ?: emptyMap()
                logRequestedAdCall(queries, adapterClasses)
            }

            override fun c(caller: Caller<AdCallResponse>, response: Response<AdCallResponse>) {
                // Processing starts only on a successful response; timeout and errors take the
                // other callback paths.
                handleAdCallResponse(response.a())
            }
        })
    }

    private fun logRequestedAdCall(
        queries: Map<String, String>,
        adapterClasses: Set<Class<*>>
    ) {
        logAnalytics("REQUESTED_AD_CALL")
        val stateLog =
            StateLog.createRequestedAdCall(queries, adapterClasses)
        stateLogs.add(stateLog)
        mediationLogListener?.onEvent(stateLog)
    }

    fun logAdCallResponse(adCallResponse: AdCallResponse) {
        logAnalytics("RECEIVED_AD_CALL_RESPONSE")
        val stateLog =
            StateLog.createReceivedAdCallResponse(adCallResponse)
        stateLogs.add(stateLog)
        mediationLogListener?.onEvent(stateLog)
    }

    fun cancel() {
        InternalGfpSdk.postBreadcrumb(
            "mediationProcessor.cancel", mapOf(
                "productType" to productType?.code,
                "adUnitId" to adParam.adUnitId,
                "adCallResTime" to adCallTimeMillis
            )
        )
        // Cancellation and onAdPrepared happen only when caller.j() is not FINISHED; the cleanup
        // below runs in every case.
        if (CallerState.FINISHED != caller.j()) {
            cancellationSource.e()
            mediationListener?.onAdPrepared()
        }
        adQueue.clear()
        requestTimeoutAction.d()
        extras.clear()
        // With the listeners set to null, every later ?. call in this class does nothing, so late
        // callbacks after cancel reach no one.
        mediationLogListener = null
        mediationListener = null
        eventTracking = null
        eventReporter = null
    }

    fun clearAds() = adQueue.clear()

    fun cancelRequestTimeout() = requestTimeoutAction.d()

    /**
     * Combines both configuration lists and keeps only the non-null c2sRenderType values; toSet()
     * merges duplicates.
     */
    fun collectRenderTypes(): Set<AdNetwork> {
        val renderTypes = mutableListOf<AdNetwork>()
        AdapterRegistry.providerConfigurations.plus(
            AdapterRegistry.activeProviderConfigurations
        ).forEach {
            it.providerType.c2sRenderType?.run { renderTypes.add(this) }
        }
        return renderTypes.toSet()
    }
}
