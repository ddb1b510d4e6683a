/*
 * Mediates a rewarded ad request for a GfpRewardedAdManagerBase. Request outcomes, failures and
 * state logs go to the manager held in manager. A loaded adapter is wrapped in a
 * RewardedAdapterStrategy and handed to the adapter holder. The request id from the mediation
 * response is kept so that later adapter events can build the server-to-server reward callback
 * parameters in adParam. Calls that go through manager do nothing after reset clears it.
 */
package com.naver.gfpsdk

import com.naver.ads.NasLogger
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdCallResponse
import com.naver.gfpsdk.internal.AdType
import com.naver.gfpsdk.internal.MediationEvents
import com.naver.gfpsdk.internal.RewardCallbackParam
import com.naver.gfpsdk.internal.RewardedAdMutableParam
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter

/**
 *  GfpRewardedAdManager 요청, 결과 관리
 */
internal class RewardedAdMediator protected constructor() :
    AdMediator<GfpRewardedAdAdapter, RewardedAdMutableParam>(
        null,
        null,
    ) {
    var manager: GfpRewardedAdManagerBase? = null
    var requestId: String? = null
    /**
     * Rebuilt on every adapter event, and null when the current ad has no ad info, rewarded info
     * or S2S callback.
     */
    var adParam: RewardCallbackParam? = null
        private set

    val currentRewardedAdapter: GfpRewardedAdAdapter?
        get() = adapterHolder.adapter as? GfpRewardedAdAdapter

    override fun onKeyValue(url: String?, errorMessage: String?) {
        manager?.requestFailed(url, errorMessage)
    }

    override fun onMessage(url: String?) {
        manager?.requestSucceeded(url)
    }

    override fun getAdType(): AdType {
        return AdType.REWARDED
    }

    override fun getTimeout(): Long {
        // A null manager yields -1, so a missing manager and a non-positive value such as 0 both
        // fall back to the SDK default, while 5000 from the manager is used as is.
        val sdkTimeout = manager?.requestTimeout() ?: -1

        return if (sdkTimeout > 0) {
            sdkTimeout
        } else {
            GfpSdk.getSdkProperties().defaultRequestTimeout()
        }
    }

    override fun onAdLoaded(adapter: GfpAdAdapter) {
        attachAdapter(adapter as GfpRewardedAdAdapter)
    }

    override fun onFailed(error: GfpError) {
        NasLogger.i(logTag, "onFailed: code[%d] subCode[%s] message[%s]", error.errorCode, error.errorSubCode, error.errorMessage)

        manager?.adFailed(error)
    }

    override fun onMediationEvent(adCallResponse: AdCallResponse) {
        super.onMediationEvent(adCallResponse)
        // Captured so createAdParam can include it; an adapter event that comes before this leaves
        // requestId null in the parameter.
        requestId = adCallResponse.requestId
    }

    override fun onEvent(stateLog: MediationEvents.Event) {
        val manager = manager ?: return

        // State logs are recorded only while a manager is attached, because the early return skips
        // both the recording and the forwarding.
        adResponses.add(stateLog)

        manager.stateLogged(stateLog)
    }

    override fun onAdapterEvent(currentAd: Ad) {
        super.onAdapterEvent(currentAd)

        adParam = createAdParam(currentAd)
    }

    fun createAdParam(currentAd: Ad): RewardCallbackParam? {
        val adInfo = currentAd.getAdInfo() ?: return null
        val rewardedInfo = adInfo.getRewardedInfo() ?: return null
        val s2SCallback = rewardedInfo.getS2SCallback() ?: return null
        val cpmPrice = adInfo.getCpmPrice()
        val adUnitId = adInfo.getAdUnitId()
        val adPlacementKey = adInfo.getAdPlacementKey()

        return RewardCallbackParam(
            s2SCallback.getUrl(),
            requestId,
            currentAd.getAdProviderName(),
            cpmPrice,
            adUnitId,
            adPlacementKey,
            AdapterHolder.getRewardCallbackExtra(),
            s2SCallback.getCallTimeoutMillis(),
        )
    }

    override fun reset() {
        super.reset()

        manager = null
    }

    fun attachAdapter(adapter: GfpRewardedAdAdapter) {
        // mutableParam and manager must both be set by now, since each passes through
        // Validate.checkNotNull; the holder starts listening only after the wrapper is in place.
        adapterHolder.setAdapter(RewardedAdapterStrategy(adapter, Validate.checkNotNull(mutableParam), Validate.checkNotNull(manager)))
        adapterHolder.startListening()
    }

    companion object {
        val logTag: String = RewardedAdMediator::class.java.simpleName
    }
}
