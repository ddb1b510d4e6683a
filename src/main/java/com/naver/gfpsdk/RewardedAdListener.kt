package com.naver.gfpsdk

/**
 * Every method has an empty default body, so implementations override only the events they handle
 * and can ignore the rest.
 */
public interface RewardedAdListener {
    /**
     * Called when a request for an ad is succeeded.
     *
     * @param ad A [GfpRewardedAd] that is loaded.
     */
    public fun onAdLoaded(ad: GfpRewardedAd) {}

    /**
     * Called when an ad is shown.
     *
     * @param ad A [GfpRewardedAd] that is shown.
     */
    public fun onAdShown(ad: GfpRewardedAd) {}

    /**
     * Called when an ad is successfully rewarded.
     *
     * @param ad A [GfpRewardedAd] that is rewarded.
     */
    public fun onAdRewarded(ad: GfpRewardedAd) {}

    /**
     * Called when a request for an ad is failed.
     *
     * @param ad A failed [GfpRewardedAd].
     * @param error Error occurred while loading ad.
     */
    public fun onAdFailed(ad: GfpRewardedAd, error: GfpError) {}

    /**
     * Called when an ad is dismissed.
     *
     * @param ad A [GfpRewardedAd] that is dismissed.
     */
    public fun onAdClosed(ad: GfpRewardedAd) {}

    /**
     * Called when an ad is clicked.
     *
     * @param ad A [GfpRewardedAd] that was clicked.
     */
    public fun onAdClicked(ad: GfpRewardedAd) {}
}
