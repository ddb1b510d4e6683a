/*
 * Abstract base for one route list row, exposing eight view references: the row root, a title
 * container and its text, start and end icons each with a text view, and a divider. Static inflate
 * overloads create the row from route_list_data_item, and bind overloads wrap an already inflated
 * row. Each overload reaches the library's ViewDataBinding helpers with that layout id, and the
 * overloads without a component argument fall back to DataBindingUtil's default component. The
 * references are final, are assigned once by the subclass constructor and never change for the
 * life of the binding.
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
 * Binding for route_list_data_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteListDataItemBinding extends ViewDataBinding {
    /**
     * The row's root; the implementation passes the mapped slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Parent of titleText in the row layout, exposed so the whole title area can be handled as one
     * view.
     */
    @NonNull
    public final android.widget.LinearLayout titleContainer;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageView startIcon;

    @NonNull
    public final android.widget.TextView startText;

    @NonNull
    public final android.widget.ImageView endIcon;

    @NonNull
    public final android.widget.TextView endText;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View divider;

    /**
     * Only subclasses call this, passing views in exactly this parameter order. A subclass that
     * passes two arguments in swapped order would fail at its cast or store the wrong view in a
     * field.
     */
    protected RouteListDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.LinearLayout titleContainer
            , android.widget.TextView titleText
            , android.widget.ImageView startIcon
            , android.widget.TextView startText
            , android.widget.ImageView endIcon
            , android.widget.TextView endText
            , android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.startText = startText;
        this.endIcon = endIcon;
        this.endText = endText;
        this.divider = divider;
    }

    @NonNull
    public static RouteListDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters. This suits list
        // adapters, where the list adds the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteListDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RouteListDataItemBinding>inflateInternal(inflater, R.layout.route_list_data_item, root, attachToRoot, component);
    }

    @NonNull
    public static RouteListDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the row gets no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteListDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteListDataItemBinding>inflateInternal(inflater, R.layout.route_list_data_item, null, false, component);
    }

    public static RouteListDataItemBinding bind(@NonNull View view) {
        // view must be the root of an inflated route_list_data_item, because the delegate casts
        // the library's result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteListDataItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the library's lookup by layout id, which returns the concrete subclass for
        // this layout.
        return (RouteListDataItemBinding) bind(component, view, R.layout.route_list_data_item);
    }
}
