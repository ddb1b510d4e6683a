/*
 * Gives typed access to the call and apply layout's FrameLayout root and two LinearLayout
 * containers, and offers static factories that inflate that layout or wrap a view already inflated
 * from it. All factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.detail_call_apply_layout, so data binding builds the concrete subclass that sets the
 * three fields. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for detail_call_apply_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailCallApplyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout bottomApplyContainer;

    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    /**
     * The order is fixed: FrameLayout root, then bottomApplyContainer, then buttonLayout. The two
     * containers share a type, so swapping them would compile yet put each view in the other's
     * field.
     */
    protected DetailCallApplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout bottomApplyContainer
            , android.widget.LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomApplyContainer = bottomApplyContainer;
        this.buttonLayout = buttonLayout;
    }

    /**
     * Passing the intended parent as root lets the inflater build proper layout params for the
     * FrameLayout root, even when attachToRoot is false.
     */
    @NonNull
    public static DetailCallApplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCallApplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailCallApplyLayoutBinding>inflateInternal(inflater, R.layout.detail_call_apply_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailCallApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent, so the caller must add rootLayout to a container itself.
     */
    @NonNull
    @Deprecated
    public static DetailCallApplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailCallApplyLayoutBinding>inflateInternal(inflater, R.layout.detail_call_apply_layout, null, false, component);
    }

    public static DetailCallApplyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that also takes a component; the one-argument bind forwards here with the
     * default component.
     */
    @Deprecated
    public static DetailCallApplyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailCallApplyLayoutBinding) bind(component, view, R.layout.detail_call_apply_layout);
    }
}
