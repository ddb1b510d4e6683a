/*
 * Base for wrappers that pair one GfpAdAdapter with the listener that receives its events.
 * attachListener stores the listener and subscribes this object to the adapter's log events.
 * destroy destroys the adapter and clears the listener, after which subclasses, which check the
 * listener for null, stop forwarding callbacks.
 */
package com.naver.gfpsdk;

import androidx.annotation.CallSuper;

import com.naver.gfpsdk.internal.EventSubscriber;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

abstract class AdapterWrapper implements EventSubscriber {

    protected final GfpAdAdapter adapter;

    protected AdEventListener2 listener;

    public AdapterWrapper(GfpAdAdapter adapter) {
        this.adapter = adapter;
    }

    public void destroy() {
        adapter.destroy();
        listener = null;
    }

    public final String getProviderName() {
        return adapter.getAdProviderName();
    }

    public final GfpAdAdapter getAdapter() {
        return adapter;
    }

    public final AdContextInfo getAdContextInfo() {
        return adapter.getAdContextInfo();
    }

    @CallSuper
    public void attachListener(AdEventListener2 listener) {
        this.listener = listener;
        adapter.setAdapterLogListener(this);
    }

}
