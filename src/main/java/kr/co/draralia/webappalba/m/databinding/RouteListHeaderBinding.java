/*
 * Abstract base for the route list header, holding its root LinearLayout and two text views, one
 * for the title and one for the subtitle. Static inflate overloads create the header from
 * route_list_header, and bind overloads wrap a header view that already exists. Every overload
 * passes that layout id to the library's ViewDataBinding helpers, and those without a component
 * argument use DataBindingUtil's default component. The final fields are set once by the subclass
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
 * Binding for route_list_header.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteListHeaderBinding extends ViewDataBinding {
    /**
     * The header root; the implementation passes the mapped slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Only subclasses call this, passing views cast from the mapped array; _localFieldCount is the
     * observable field count, and the implementation passes 0.
     */
    protected RouteListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RouteListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RouteListHeaderBinding>inflateInternal(inflater, R.layout.route_list_header, root, attachToRoot, component);
    }

    @NonNull
    public static RouteListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteListHeaderBinding>inflateInternal(inflater, R.layout.route_list_header, null, false, component);
    }

    public static RouteListHeaderBinding bind(@NonNull View view) {
        // The view must be the root of an inflated route_list_header, or the cast in the delegate
        // fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (RouteListHeaderBinding) bind(component, view, R.layout.route_list_header);
    }
}
