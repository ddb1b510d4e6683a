/*
 * Abstract base binding for the lead-time layout, holding its root LinearLayout and the single
 * text view inside it. Static inflate overloads build the views from route_lead_time_layout, and
 * bind overloads wrap a view tree that already exists. All of them go through ViewDataBinding or
 * DataBindingUtil with that layout id, and the overloads without a component argument use the
 * library default. The fields are final and the subclass constructor sets them once.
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
 * Binding for route_lead_time_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteLeadTimeLayoutBinding extends ViewDataBinding {
    /**
     * The root view; the subclass passes the mapped slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout leadTimeLayout;

    @NonNull
    public final android.widget.TextView leadTimeText;

    /**
     * Only subclasses call this. _localFieldCount tells the base class how many observable fields
     * to watch, and the implementation passes 0.
     */
    protected RouteLeadTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout leadTimeLayout
            , android.widget.TextView leadTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadTimeLayout = leadTimeLayout;
        this.leadTimeText = leadTimeText;
    }

    @NonNull
    public static RouteLeadTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root lends layout parameters only, and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteLeadTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RouteLeadTimeLayoutBinding>inflateInternal(inflater, R.layout.route_lead_time_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RouteLeadTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteLeadTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteLeadTimeLayoutBinding>inflateInternal(inflater, R.layout.route_lead_time_layout, null, false, component);
    }

    public static RouteLeadTimeLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated route_lead_time_layout for the cast in the
        // delegate to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteLeadTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RouteLeadTimeLayoutBinding) bind(component, view, R.layout.route_lead_time_layout);
    }
}
