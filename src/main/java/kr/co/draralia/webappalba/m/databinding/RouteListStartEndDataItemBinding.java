/*
 * Abstract base for the start or end row of the route list, holding its root LinearLayout, a label
 * text view and an end icon. Static inflate overloads create the row from
 * route_list_start_end_data_item, and bind overloads wrap an existing row. All of them call the
 * library's ViewDataBinding helpers with that layout id, and the overloads without a component
 * argument take DataBindingUtil's default component. The final fields are set once in the
 * constructor and keep the same views for the life of the binding.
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
 * Binding for route_list_start_end_data_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteListStartEndDataItemBinding extends ViewDataBinding {
    /**
     * The row root; the concrete subclass supplies the mapped slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.ImageView endIcon;

    /**
     * Only subclasses call this, passing views in the order root, label, icon; _localFieldCount is
     * 0 in the implementation, because nothing is observed.
     */
    protected RouteListStartEndDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView labelText
            , android.widget.ImageView endIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.endIcon = endIcon;
    }

    @NonNull
    public static RouteListStartEndDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only provides layout parameters, and the caller
        // adds the row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteListStartEndDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RouteListStartEndDataItemBinding>inflateInternal(inflater, R.layout.route_list_start_end_data_item, root, attachToRoot, component);
    }

    @NonNull
    public static RouteListStartEndDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteListStartEndDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteListStartEndDataItemBinding>inflateInternal(inflater, R.layout.route_list_start_end_data_item, null, false, component);
    }

    public static RouteListStartEndDataItemBinding bind(@NonNull View view) {
        // view must be the root of an inflated route_list_start_end_data_item, because the
        // delegate casts the library's result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteListStartEndDataItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks the binding up by layout id and returns the concrete subclass for this
        // layout.
        return (RouteListStartEndDataItemBinding) bind(component, view, R.layout.route_list_start_end_data_item);
    }
}
