/*
 * Bridges one rewarded adapter's callbacks to both the GfpRewardedAdManagerBase and the attached
 * AdEventListener2. Attaching a listener triggers the ad request with this object as the adapter's
 * listener, so the listener is stored before any callback can arrive. Most callbacks notify the
 * manager first and then the listener. Closed, started and completed reach only the manager, and a
 * load failure reaches only the listener, as a mediation error.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.MediationEvents
import com.naver.gfpsdk.internal.RewardedAdMutableParam
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.RewardedAdapterListener

internal class RewardedAdapterStrategy(
    adapter: GfpRewardedAdAdapter,
    rewardedAdMutableParam: RewardedAdMutableParam,
    rewardedAdManager: GfpRewardedAdManagerBase,
) : AdapterWrapper<GfpRewardedAdAdapter>(adapter), RewardedAdapterListener {
    private val mutableParam: RewardedAdMutableParam = rewardedAdMutableParam
    private val manager: GfpRewardedAdManagerBase = rewardedAdManager

    override fun attachListener(adapterProcessorListener: AdEventListener2) {
        super.attachListener(adapterProcessorListener)

        adapter.requestAd(mutableParam, this)
    }

    override fun onAdClicked(adapter: GfpRewardedAdAdapter) {
        manager.adClicked()
        listener?.onAdClicked()
    }

    override fun onAdClosed(adapter: GfpRewardedAdAdapter) {
        manager.adClosed()
    }

    override fun onAdLoaded(adapter: GfpRewardedAdAdapter) {
        manager.adLoaded()
        listener?.onAdLoaded(manager)
    }

    override fun onAdFailedToLoad(
        adapter: GfpRewardedAdAdapter,
        error: GfpError,
    ) {
        listener?.onMediationError(error)
    }

    override fun onAdStarted(adapter: GfpRewardedAdAdapter) {
        manager.adStarted()
    }

    override fun onAdFailedToShow(
        adapter: GfpRewardedAdAdapter,
        error: GfpError,
    ) {
        manager.adFailedToShow(error)
        listener?.onAdError(error)
    }

    override fun onAdCompleted(
        adapter: GfpRewardedAdAdapter,
        rewardItem: GfpRewardItem,
    ) {
        // The reward item is not passed on; the manager is only told that the ad completed.
        manager.adCompleted()
    }

    override fun onEvent(stateLog: MediationEvents.Event) {
        manager.stateLogged(stateLog)

        stateLog.let { listener?.onAdResponse(it) }
    }
}
