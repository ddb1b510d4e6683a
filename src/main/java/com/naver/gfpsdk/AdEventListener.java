package com.naver.gfpsdk;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Callback base with empty default bodies, so a subclass overrides only the events it needs. Most
 * events come in two overloads, with and without the GfpAd. Each overload is a separate hook; only
 * onError forwards from one to the other.
 */
public class AdEventListener {

    /**
     * Called when the ad is rendered.
     *
     * @param  ad the current GfpAd
     */
    public void onAdRendered(@NonNull GfpAd ad) {
    }

    /**
     * Called when an ad load failed.
     *
     * @param error        the error
     * @param responseInfo an object {@link GfpResponseInfo} which contains information about the last load
     */
    public void onError(GfpError error, GfpResponseInfo responseInfo) {
    }

    /**
     * Called when an ad load failed.
     *
     * @param ad        the current GfpAd
     * @param error        the error
     * @param responseInfo an object {@link GfpResponseInfo} which contains information about the last load
     */
    public void onError(@Nullable GfpAd ad, GfpError error, GfpResponseInfo responseInfo) {
        // The ad-aware overload falls back to the two-argument form, so a listener that overrides
        // only onError(error, responseInfo) still receives errors. Overriding this overload
        // without calling super stops that forwarding.
        onError(error, responseInfo);
    }

    /**
     * Called when an ad is clicked.
     */
    public void onAdClicked() {
    }

    /**
     * Called when an ad is clicked.
     *
     * @param  ad the current GfpAd
     */
    public void onAdClicked(@NonNull GfpAd ad) {
    }

    /**
     * Called when an impression occurs on the ad.
     */
    public void onAdImpression() {
    }

    /**
     * Called when an impression occurs on the ad.
     *
     @param  ad the current GfpAd
     */
    public void onAdImpression(@NonNull GfpAd ad) {
    }

    /**
     * Called when an ad is muted.
     *
     * @param  ad the current GfpAd
     */
    public void onAdMuted(@NonNull GfpAd ad) {
    }

    /**
     * Called when an ad is mute.
     */
    public void onAdMuted() {
    }

    /**
     * Called when an ad slot is clicked.
     *
     * @param  ad the current GfpAd
     * @param  slotIndex the index of the clicked slot.
     */
    public void onAdSlotClicked(@NonNull GfpAd ad, @IntRange int slotIndex) {
    }

    /**
     * Called when ad meta has changed.
     *
     @param  ad the current GfpAd
     @param  meta the changed ad meta.
     */
    public void onAdMetaChanged(@NonNull GfpAd ad, Map<String, String> meta) {
    }

    /**
     * Called when ad meta has changed.
     *
     * @param meta the changed ad meta.
     */
    public void onAdMetaChanged(Map meta) {
    }

    /**
     * Called when the ad size has been changed.
     *
     * @param  ad the current GfpAd
     * @param size the new {@link GfpBannerAdSize}.
     */
    public void onAdSizeChanged(@NonNull GfpAd ad, GfpBannerAdSize size) {
    }

    /**
     * Called when the ad size has been changed.
     *
     * @param size the new {@link GfpBannerAdSize}.
     */
    public void onAdSizeChanged(GfpBannerAdSize size) {
    }

    /**
     * Called when expandable ad event occurs.
     *
     * @param expandableAdEvent the expandable ad event.
     */
    @Deprecated
    public void onExpandableAdEvent(ExpandableAdEvent expandableAdEvent) {
    }

    /**
     * Called when expandable ad event occurs.
     *
     * @param  ad the current GfpAd
     * @param expandableAdEvent Event action.
     */
    public void onExpandableAdEvent(@NonNull GfpAd ad, ExpandableAdEvent expandableAdEvent) {
    }
}
