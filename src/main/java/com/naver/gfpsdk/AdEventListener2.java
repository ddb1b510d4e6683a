/*
 * Callback contract between adapter wrappers and a mediator. onAdLoaded, onMediationError and
 * onAdResponse must be implemented, while every other event defaults to doing nothing.
 */
package com.naver.gfpsdk;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.MediationEvents;

import java.util.Map;

interface AdEventListener2 {

    void onAdLoaded(GfpAd ad);

    void onMediationError(@NonNull GfpError error);

    /**
     * Overrides must call super, because AdMediator's version is where each event is added to
     * adResponses.
     */
    @CallSuper
    void onAdResponse(@NonNull MediationEvents.Event adResponse);

    default void onAdClicked() {
    }

    default void onAdError(GfpError error) {
    }

    default void onAdImpression() {
    }

    default void onAdMetaChanged(Map map) {
    }

    default void onAdMuted() {
    }

    default void onAdRendered() {
    }

    default void onAdSizeChanged(GfpBannerAdSize adSize) {
    }

    default void onAdSlotClicked(int id) {
    }

    default void onExpandableAdEvent(@NonNull ExpandableAdEvent event) {
    }

}
