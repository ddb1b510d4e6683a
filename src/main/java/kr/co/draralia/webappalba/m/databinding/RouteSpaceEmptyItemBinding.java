/*
 * Gives the route_space_empty_item layout the inflate and bind entry points shared by the data
 * binding classes. It holds its single root view in rootLayout. Each overload without a component
 * passes DataBindingUtil's default component on to the deprecated overload that takes one. Those
 * overloads then call ViewDataBinding's inflateInternal or bind with this layout's id, and the
 * result is cast to this type.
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
 * Binding for route_space_empty_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteSpaceEmptyItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The view count and the root view come from the subclass, and the base class keeps the count
     * for the observed fields.
     */
    protected RouteSpaceEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static RouteSpaceEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteSpaceEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for the layout params, and attachToRoot decides whether the new view
        // is added to it.
        return ViewDataBinding.<RouteSpaceEmptyItemBinding>inflateInternal(inflater, R.layout.route_space_empty_item, root, attachToRoot, component);
    }

    @NonNull
    public static RouteSpaceEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteSpaceEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the inflated root gets no layout params from a
        // container, so the caller must supply them when adding it.
        return ViewDataBinding.<RouteSpaceEmptyItemBinding>inflateInternal(inflater, R.layout.route_space_empty_item, null, false, component);
    }

    public static RouteSpaceEmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteSpaceEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from route_space_empty_item, since the
        // layout id selects which binding is built.
        return (RouteSpaceEmptyItemBinding) bind(component, view, R.layout.route_space_empty_item);
    }
}
