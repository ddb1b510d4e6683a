/*
 * Mediation callbacks for an adapter of type T; implementers must supply onAdLoaded, onLoadError
 * and onAdError2, while the other three default to no-ops.
 */
package com.naver.gfpsdk.internal;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

public interface MediationAdListener<T extends GfpAdAdapter> {

    default void onAdPrepared() {}

    default void onMediationEvent(AdCallResponse adCallResponse) {}

    void onAdLoaded(T adapter);

    void onLoadError(GfpError error);

    void onAdError2(GfpError error);

    default void onAdapterEvent(Ad adapter) {}
}
