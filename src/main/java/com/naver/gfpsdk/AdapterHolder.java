/*
 * Holds at most one adapter wrapper for a mediator and connects it to a fixed listener. Setting a
 * new wrapper or releasing destroys the old one, and each getter returns null when no wrapper is
 * held.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.mediation.GfpAdAdapter;

final class AdapterHolder {

    public final AdEventListener2 listener;
    public AdapterWrapper adapterWrapper;

    public AdapterHolder(AdEventListener2 listener) {
        this.listener = listener;
    }

    public void setAdapter(AdapterWrapper adapter) {
        if (adapterWrapper != null) {
            adapterWrapper.destroy();
        }
        adapterWrapper = adapter;
    }

    /**
     * For the banner and native wrappers, attaching the listener is what starts the ad request, so
     * this call must follow setAdapter.
     */
    public void startListening() {
        if (adapterWrapper != null) {
            adapterWrapper.attachListener(listener);
        }
    }

    public void release() {
        if (adapterWrapper != null) {
            adapterWrapper.destroy();
        }
        adapterWrapper = null;
    }

    public String getProviderName() {
        return adapterWrapper != null ? adapterWrapper.getProviderName() : null;
    }

    @Nullable
    public GfpAdAdapter getAdapter() {
        return adapterWrapper != null ? adapterWrapper.getAdapter() : null;
    }

    @Nullable
    public AdContextInfo getAdContextInfo() {
        return adapterWrapper != null ? adapterWrapper.getAdContextInfo() : null;
    }

}
