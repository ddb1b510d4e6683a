package com.naver.gfpsdk;

import java.util.Map;

/**
 * Banner callbacks, all no-ops by default. Each one passes the GfpBannerAd itself rather than
 * event data. For a size change, read the new size from getBannerAdSize() on that ad; it is stored
 * before the callback runs.
 */
public class BannerAdListener {

    /**
     * This method is called if ad is loaded successfully
     * @param gfpBannerAd {@link GfpBannerAd}
     */
    public void onAdLoaded(GfpBannerAd gfpBannerAd) {}

    /**
     * This method is called if ad request failed.
     * @param gfpBannerAd {@link GfpBannerAd}
     * @param error {@link GfpError}
     */
    public void onError(GfpBannerAd gfpBannerAd, GfpError error) {}

    /**
     * This method is called when user clicks on ad.
     * @param gfpBannerAd {@link GfpBannerAd}
     */
    public void onAdClicked(GfpBannerAd gfpBannerAd) {}

    /**
     * This method is called if ad is rendered successfully.
     * @param gfpBannerAd {@link GfpBannerAd}
     */
    public void onAdRendered(GfpBannerAd gfpBannerAd) {}

    /**
     * This method is called if the ad is muted.
     * @param gfpBannerAd {@link GfpBannerAd}
     */
    public void onAdMuted(GfpBannerAd gfpBannerAd) {}

    /**
     * This method is called if the ad size has been changed.
     * @param gfpBannerAd {@link GfpBannerAd}
     */
    public void onAdSizeChanged(GfpBannerAd gfpBannerAd) {}

    /**
     * This method is called when ad impression triggered.
     * @param gfpBannerAd {@link GfpBannerAd}
     */
    public void onAdImpression(GfpBannerAd gfpBannerAd) {}

    /**
     * This method is called if ad meta is changed.
     * @param gfpBannerAd {@link GfpBannerAd}
     * @param meta the changed ad meta.
     */
    public void onAdMetaChanged(GfpBannerAd gfpBannerAd, Map meta) {}
}
