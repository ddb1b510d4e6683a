/*
 * Presents a GfpNativeSimpleAd backed by a NativeSimpleApi that the adapter wrapper sets after a
 * load. The caller keeps the same object while the API underneath can be replaced.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.mediation.NativeSimpleApi;

class NativeSimpleAdWrapper extends GfpNativeSimpleAd {

    public final AdParam adParam;
    public final UnifiedAdMediator mediator;

    /**
     * Null before the first load; while it is null, every getter returns null.
     */
    public NativeSimpleApi nativeSimpleApi;

    public NativeSimpleAdWrapper(AdParam adParam, UnifiedAdMediator mediator) {
        this.adParam = adParam;
        this.mediator = mediator;
    }

    @Override
    public NativeSimpleApi getNativeSimpleApi() {
        return nativeSimpleApi;
    }

    public void setNativeSimpleApi(NativeSimpleApi nativeSimpleApi) {
        this.nativeSimpleApi = nativeSimpleApi;
    }

    @Override
    public Image getExtraImage(String key) {
        return nativeSimpleApi != null ? nativeSimpleApi.getExtraImage(key) : null;
    }

    @Override
    public String getExtraText(String key) {
        return nativeSimpleApi != null ? nativeSimpleApi.getExtraText(key) : null;
    }

    @Override
    public LabelOption getExtraTextWithOption(String key) {
        return nativeSimpleApi != null ? nativeSimpleApi.getExtraTextWithOption(key) : null;
    }

    /**
     * Nullable covers both a missing API and a null image returned by the API.
     */
    @Override
    @Nullable
    public Image getImage() {
        return nativeSimpleApi != null ? nativeSimpleApi.getImage() : null;
    }
}
