/*
 * Exposes the root LinearLayout, a nested toolbar binding and a WebView of daum_post_web_layout,
 * plus static factories to inflate that layout or bind to an inflated copy. The overloads without
 * a component use DataBindingUtil's default one and forward to the deprecated overloads, which
 * pass the layout id to ViewDataBinding to create the concrete binding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Binding for daum_post_web_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DaumPostWebLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Holds the binding of the toolbar layout rather than a plain view, so the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final WebWindowToolbarViewBinding headerBinding;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The views arrive already found and cast by the implementing class, and each field is
     * assigned once, here.
     */
    protected DaumPostWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , WebWindowToolbarViewBinding headerBinding
            , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.webView = webView;
    }

    @NonNull
    public static DaumPostWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaumPostWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<DaumPostWebLayoutBinding>inflateInternal(inflater, R.layout.daum_post_web_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DaumPostWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaumPostWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DaumPostWebLayoutBinding>inflateInternal(inflater, R.layout.daum_post_web_layout, null, false, component);
    }

    public static DaumPostWebLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaumPostWebLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DaumPostWebLayoutBinding) bind(component, view, R.layout.daum_post_web_layout);
    }
}
