/*
 * Abstract base for the route detail layout: it holds typed, non-null references to the layout's
 * five views and offers static factories. The factories either inflate route_detail_layout or wrap
 * a view that is already inflated. Every inflate and bind overload ends in the library's
 * ViewDataBinding helpers with that layout id, and the library's mapper returns the concrete
 * subclass. Overloads without a component argument fill in DataBindingUtil's default component.
 * The fields are final and set once in the constructor, so the view references never change for
 * the life of the binding.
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
 * Binding for route_detail_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteDetailLayoutBinding extends ViewDataBinding {
    /**
     * The root of the inflated layout; the concrete subclass passes the mapped slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView startIcon;

    @NonNull
    public final android.widget.TextView routeDetailView;

    @NonNull
    public final android.widget.TextView endTime;

    @NonNull
    public final android.widget.ImageView endIcon;

    /**
     * Only subclasses call this, passing views already cast from the mapped array.
     * _localFieldCount is the number of observable fields to track, and the implementation passes
     * 0.
     */
    protected RouteDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.ImageView startIcon
            , android.widget.TextView routeDetailView
            , android.widget.TextView endTime
            , android.widget.ImageView endIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.routeDetailView = routeDetailView;
        this.endTime = endTime;
        this.endIcon = endIcon;
    }

    @NonNull
    public static RouteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RouteDetailLayoutBinding>inflateInternal(inflater, R.layout.route_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RouteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is inflated without layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteDetailLayoutBinding>inflateInternal(inflater, R.layout.route_detail_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated route_detail_layout, because the delegate casts the
     * library's result to this type.
     */
    public static RouteDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RouteDetailLayoutBinding) bind(component, view, R.layout.route_detail_layout);
    }
}
