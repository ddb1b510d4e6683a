/*
 * Holds typed references to the five views of detail_simple_apply_layout and offers static
 * factories that return them. Inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.detail_simple_apply_layout, and bind overloads reach ViewDataBinding.bind for an
 * already inflated view. DetailSimpleApplyLayoutBindingImpl fills the fields through the protected
 * constructor.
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
 * Binding for detail_simple_apply_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailSimpleApplyLayoutBinding extends ViewDataBinding {
    /**
     * Root of the layout, taken from slot 0 of the Impl's bindings array.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout simpleApplyContainer;

    /**
     * Comes before textView3 and textView4 in parameter and slot order (slot 2 in the Impl), so
     * the digit in a name does not give its position.
     */
    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    /**
     * A subclass must pass the views in this exact order; the last three are all TextViews, so a
     * swap compiles but binds the wrong views.
     */
    protected DetailSimpleApplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout simpleApplyContainer
            , android.widget.TextView textView5
            , android.widget.TextView textView3
            , android.widget.TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.simpleApplyContainer = simpleApplyContainer;
        this.textView5 = textView5;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Uses the default component; with attachToRoot false the parent only supplies layout params
     * for the root.
     */
    @NonNull
    public static DetailSimpleApplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSimpleApplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailSimpleApplyLayoutBinding>inflateInternal(inflater, R.layout.detail_simple_apply_layout, root, attachToRoot, component);
    }

    /**
     * Parentless inflation: the returned root is unattached and its layout params are not resolved
     * against a container.
     */
    @NonNull
    public static DetailSimpleApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSimpleApplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailSimpleApplyLayoutBinding>inflateInternal(inflater, R.layout.detail_simple_apply_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from detail_simple_apply_layout, using the default component.
     */
    public static DetailSimpleApplyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailSimpleApplyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding found for this layout id is of another type.
        return (DetailSimpleApplyLayoutBinding) bind(component, view, R.layout.detail_simple_apply_layout);
    }
}
