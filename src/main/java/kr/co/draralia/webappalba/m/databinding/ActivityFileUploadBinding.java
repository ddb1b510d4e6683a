/*
 * Holds two view handles, a ProgressBar and a container FrameLayout, which a subclass passes once
 * through the protected constructor; no binding variable is declared.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

public abstract class ActivityFileUploadBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar progressBar;
    public final android.widget.FrameLayout container;

    protected ActivityFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }
}
