/*
 * Holds typed references to the four views of detail_subway_line_layout, a root LinearLayout and
 * three TextViews, and offers static factories that return them. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.detail_subway_line_layout. DetailSubwayLineLayoutBindingImpl then fills the fields
 * through the protected constructor.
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
 * Binding for detail_subway_line_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailSubwayLineLayoutBinding extends ViewDataBinding {
    /**
     * Root LinearLayout, from slot 0 of the Impl's array.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayout1;

    @NonNull
    public final android.widget.TextView appCompatTextView1;

    @NonNull
    public final android.widget.TextView appCompatTextView2;

    @NonNull
    public final android.widget.TextView appCompatTextView3;

    /**
     * The three TextViews share a type, so passing them in another order still compiles but swaps
     * the fields; the Impl passes slots 1, 2 and 3 in this order.
     */
    protected DetailSubwayLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout linearLayout1
            , android.widget.TextView appCompatTextView1
            , android.widget.TextView appCompatTextView2
            , android.widget.TextView appCompatTextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView3 = appCompatTextView3;
    }

    /**
     * Uses the default component; with attachToRoot false the parent only supplies layout params.
     */
    @NonNull
    public static DetailSubwayLineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSubwayLineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailSubwayLineLayoutBinding>inflateInternal(inflater, R.layout.detail_subway_line_layout, root, attachToRoot, component);
    }

    /**
     * Parentless inflation, so the returned root is unattached.
     */
    @NonNull
    public static DetailSubwayLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSubwayLineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailSubwayLineLayoutBinding>inflateInternal(inflater, R.layout.detail_subway_line_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static DetailSubwayLineLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailSubwayLineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding found for this layout id is of another type.
        return (DetailSubwayLineLayoutBinding) bind(component, view, R.layout.detail_subway_line_layout);
    }
}
