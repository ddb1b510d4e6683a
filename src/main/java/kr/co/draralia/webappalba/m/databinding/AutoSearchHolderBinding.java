/*
 * Gives typed access to the four views of the auto-search row layout, along with the static ways
 * to create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the auto_search_holder layout id; the overloads without a component argument supply
 * DataBindingUtil's default component. bind does the same for a view that has already been
 * inflated. The constructor only stores the views it is given; the subclass that maps the layout
 * decides which view goes into which field.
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
 * Binding for auto_search_holder.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class AutoSearchHolderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView keyword;

    @NonNull
    public final android.widget.TextView category;

    /**
     * Argument order must match the order in which the subclass casts its bindings slots, from the
     * root LinearLayout in slot 0 through category in slot 3.
     */
    protected AutoSearchHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout itemLayout
            , android.widget.ImageView icon
            , android.widget.TextView keyword
            , android.widget.TextView category) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.icon = icon;
        this.keyword = keyword;
        this.category = category;
    }

    @NonNull
    public static AutoSearchHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutoSearchHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<AutoSearchHolderBinding>inflateInternal(inflater, R.layout.auto_search_holder, root, attachToRoot, component);
    }

    @NonNull
    public static AutoSearchHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutoSearchHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached and gets no parent
        // layout parameters.
        return ViewDataBinding.<AutoSearchHolderBinding>inflateInternal(inflater, R.layout.auto_search_holder, null, false, component);
    }

    public static AutoSearchHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutoSearchHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from auto_search_holder and casts the
        // result to this type.
        return (AutoSearchHolderBinding) bind(component, view, R.layout.auto_search_holder);
    }
}
