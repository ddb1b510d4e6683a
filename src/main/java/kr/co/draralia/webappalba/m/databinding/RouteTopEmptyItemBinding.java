/*
 * Gives the route_top_empty_item layout inflate and bind entry points, with its ConstraintLayout
 * root held in rootLayout. The overloads that take no component add DataBindingUtil's default
 * component. They then reach the deprecated overloads, which pass this layout's id to
 * inflateInternal or bind and cast the result to this type. A concrete subclass supplies the root
 * view through the protected constructor.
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
 * Binding for route_top_empty_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteTopEmptyItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The subclass passes in its count of observed fields and the root view it has cast from the
     * mapped views.
     */
    protected RouteTopEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static RouteTopEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteTopEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null parent still supplies the layout params, but the
        // view is not added to it.
        return ViewDataBinding.<RouteTopEmptyItemBinding>inflateInternal(inflater, R.layout.route_top_empty_item, root, attachToRoot, component);
    }

    @NonNull
    public static RouteTopEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteTopEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent gives the root no layout params from a container, so whoever
        // adds the root later must set them.
        return ViewDataBinding.<RouteTopEmptyItemBinding>inflateInternal(inflater, R.layout.route_top_empty_item, null, false, component);
    }

    public static RouteTopEmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteTopEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from route_top_empty_item, because that layout
        // id picks which binding class is created.
        return (RouteTopEmptyItemBinding) bind(component, view, R.layout.route_top_empty_item);
    }
}
