/*
 * Holds typed references to the four views of detail_statics_cell_layout, among them a
 * WrappedViewPager from the app's widget package, and offers static factories that return them.
 * The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both with R.layout.detail_statics_cell_layout.
 * DetailStaticsCellLayoutBindingImpl fills the fields through the protected constructor.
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
 * Binding for detail_statics_cell_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailStaticsCellLayoutBinding extends ViewDataBinding {
    /**
     * Typed as LinearLayout and filled from slot 0 of the Impl's array, which holds the root view.
     */
    @NonNull
    public final android.widget.LinearLayout constraintLayout1;

    @NonNull
    public final android.widget.TextView appCompatTextView1;

    @NonNull
    public final android.widget.LinearLayout linearLayout1;

    /**
     * Filled from the view with id statics_view_pager, not from a view_pager id.
     */
    @NonNull
    public final kr.co.draralia.webappalba.m.widget.WrappedViewPager viewPager;

    /**
     * Views must arrive in this order; the two LinearLayouts share a type, so swapping them still
     * compiles but binds the wrong views.
     */
    protected DetailStaticsCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout constraintLayout1
            , android.widget.TextView appCompatTextView1
            , android.widget.LinearLayout linearLayout1
            , kr.co.draralia.webappalba.m.widget.WrappedViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout1 = constraintLayout1;
        this.appCompatTextView1 = appCompatTextView1;
        this.linearLayout1 = linearLayout1;
        this.viewPager = viewPager;
    }

    /**
     * Default-component inflate; with attachToRoot false the parent only lends layout params to
     * the root.
     */
    @NonNull
    public static DetailStaticsCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailStaticsCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailStaticsCellLayoutBinding>inflateInternal(inflater, R.layout.detail_statics_cell_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root comes back unattached.
     */
    @NonNull
    public static DetailStaticsCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailStaticsCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailStaticsCellLayoutBinding>inflateInternal(inflater, R.layout.detail_statics_cell_layout, null, false, component);
    }

    /**
     * Wraps an already inflated root of this layout using the default component.
     */
    public static DetailStaticsCellLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailStaticsCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ClassCastException results if the binding found for this layout id is of another type.
        return (DetailStaticsCellLayoutBinding) bind(component, view, R.layout.detail_statics_cell_layout);
    }
}
