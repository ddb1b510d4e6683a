package com.naver.gfpsdk;

import android.content.Context;

/**
 * Loads ads such as Banner ads or Native ads
 */
public class GfpAdLoaderBase {

    /**
     * The loader shares this instance with the builder that created it, so listeners and options
     * set on the builder apply to the loader.
     */
    public final UnifiedAdApi adApi;

    public GfpAdLoaderBase(UnifiedAdApi adApi) {
        this.adApi = adApi;
    }

    /**
     * Load an ad.
     */
    public void loadAd() {
        this.adApi.reloadAd(null);
    }

    /**
     * Stops ongoing loading of an ad.
     */
    public void stopLoad() {
        adApi.destroy();
    }

    /**
     * Constructs a LoaderBase.
     */
    public static abstract class BuilderBase<T extends BuilderBase<T>> {

        /**
         * The api object used to load ads.
         */
        protected final UnifiedAdApi adApi;

        /**
         * Constructs an BuilderBase.
         *
         * @param context  the context.
         * @param adParam ad default request parameters.
         */
        public BuilderBase(Context context, AdParam adParam) {
            // One UnifiedAdApi per builder. Each with* call configures it in place, so calling
            // build() twice yields loaders that share the same api.
            adApi = new UnifiedAdApi(context, adParam);
        }

        /**
         * Sets an AdListener that will be notified of ad events.
         *
         * @param listener ad event listener
         */
        public BuilderBase withAdEventListener(AdEventListener listener) {
            adApi.setEventListener(listener);
            // Subclasses implement self() to return themselves, so chained calls continue on the
            // same builder.
            return self();
        }

        /**
         * Sets a listener that will be invoked when a {@link GfpBannerAdView} has finished loading.
         *
         * @param options  is {@link GfpBannerAdOptions}
         * @param listener is {@link GfpBannerAd.OnBannerAdViewLoadedListener}
         */
        public BuilderBase withBannerAdViewLoadedListener(GfpBannerAdOptions options,
                                                GfpBannerAd.OnBannerAdViewLoadedListener listener) {
            adApi.setBannerAdOptions(options, listener);
            return self();
        }

        /**
         * Sets a listener that will be invoked when a {@link GfpNativeAd} is loaded.
         *
         * @param options  {@link GfpNativeAdOptions}
         * @param listener {@link GfpNativeAd.OnNativeAdLoadedListener}
         */
        public BuilderBase withNativeAdLoadedListener(GfpNativeAdOptions options,
                                            GfpNativeAd.OnNativeAdLoadedListener listener) {
            adApi.setNativeAd2(options, listener);
            return self();
        }

        /**
         * Sets a listener that will be invoked when a {@link GfpNativeSimpleAd} is loaded.
         *
         * @param options  {@link GfpNativeSimpleAdOptions}
         * @param listener {@link GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener}
         */
        public BuilderBase withNativeSimpleAdLoadedListener(GfpNativeSimpleAdOptions options,
                                                  GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener listener) {
            adApi.setNativeSimpleAd(options, listener);
            return self();
        }

        /**
         * Returns the associated AdLoader instance.
         */
        public GfpAdLoader build() {
            // Hands over the builder's api as is; nothing is copied, and later with* calls on this
            // builder still affect the built loader.
            return new GfpAdLoader(adApi);
        }

        /**
         * Returns this Builder to allow chaining.
         */
        public abstract BuilderBase self();
    }
}
