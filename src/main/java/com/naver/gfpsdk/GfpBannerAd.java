package com.naver.gfpsdk;

/**
 * This interface defines a Banner ad and its properties.
 */
public interface GfpBannerAd extends GfpAd {


    /**
     * Listener to receive an event when the {@link GfpBannerAdView} is loaded.
     */
    interface OnBannerAdViewLoadedListener {

        /**
         * This method is invoked when the {@link GfpBannerAdView} has finished loading.
         *
         * @param bannerAdView the loaded {@link GfpBannerAdView}
         */
        void onBannerAdViewLoaded(GfpBannerAdView bannerAdView);
    }

    /**
     * Returns the ad size of this ad.
     *
     * @return the ad size of this ad
     */
    GfpBannerAdSize getBannerAdSize();
}
