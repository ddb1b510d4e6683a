/*
 * Presents a GfpNativeAd whose content comes from a NativeNormalApi set after loading. The same
 * wrapper object is handed to the listener, and setNativeApi swaps the source underneath it, so
 * every getter reads from the latest API. Each getter returns null while no API is set, for
 * example before the first load, instead of failing.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.mediation.NativeNormalApi;

class NativeAdWrapper extends GfpNativeAd {

    public final AdParam adParam;
    public final UnifiedAdMediator mediator;
    /**
     * Null until an adapter wrapper reports a load; replaced by each later setNativeApi call.
     */
    public NativeNormalApi nativeApi;

    public NativeAdWrapper(AdParam adParam, UnifiedAdMediator mediator) {
        this.adParam = adParam;
        this.mediator = mediator;
    }

    @Override
    public NativeNormalApi getNativeApi() {
        return nativeApi;
    }

    public void setNativeApi(NativeNormalApi nativeApi) {
        this.nativeApi = nativeApi;
    }

    @Override
    public AdStyleOption getAdStyleOption() {
        // Every getter here follows the same guard: when nativeApi is null, the call returns null
        // instead of throwing.
        return nativeApi != null ? nativeApi.getAdStyleOption() : null;
    }

    @Override
    public String getAdvertiserName() {
        return nativeApi != null ? nativeApi.getAdvertiserName() : null;
    }

    @Override
    public LabelOption getAdvertiserNameWithOption() {
        return nativeApi != null ? nativeApi.getAdvertiserNameWithOption() : null;
    }

    @Override
    public String getBody() {
        return nativeApi != null ? nativeApi.getBody() : null;
    }

    @Override
    public LabelOption getBodyWithOption() {
        return nativeApi != null ? nativeApi.getBodyWithOption() : null;
    }

    @Override
    public String getCallToAction() {
        return nativeApi != null ? nativeApi.getCallToAction() : null;
    }

    @Override
    public LabelOption getCallToActionWithOption() {
        return nativeApi != null ? nativeApi.getCallToActionWithOption() : null;
    }

    @Override
    public Image getExtraImage(String key) {
        // Key-based lookups pass the key straight to the API; which entries a key matches is
        // decided there.
        return nativeApi != null ?  nativeApi.getExtraImage(key) : null;
    }

    @Override
    public String getExtraText(String key) {
        return nativeApi != null ? nativeApi.getExtraText(key) : null;
    }

    @Override
    public LabelOption getExtraTextWithOption(String key) {
        return nativeApi != null ? nativeApi.getExtraTextWithOption(key) : null;
    }

    @Override
    public Image getIcon() {
        return nativeApi != null ? nativeApi.getIcon() : null;
    }

    /**
     * Nullable because it returns null both when no API is set and whenever the API itself returns
     * null.
     */
    @Override
    @Nullable
    public Image getImage() {
        return nativeApi != null ? nativeApi.getImage() : null;
    }

    @Override
    public String getNotice() {
        return nativeApi != null ? nativeApi.getNotice() : null;
    }

    @Override
    public LabelOption getNoticeWithOption() {
        return nativeApi != null ? nativeApi.getNoticeWithOption() : null;
    }

    @Override
    public String getSocialContext() {
        return nativeApi != null ? nativeApi.getSocialContext() : null;
    }

    @Override
    public LabelOption getSocialContextWithOption() {
        return nativeApi != null ? nativeApi.getSocialContextWithOption() : null;
    }

    @Override
    public String getTitle() {
        return nativeApi != null ? nativeApi.getTitle() : null;
    }

    @Override
    public LabelOption getTitleWithOption() {
        return nativeApi != null ? nativeApi.getTitleWithOption() : null;
    }

}
