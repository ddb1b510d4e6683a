/*
 * Abstract base for a saved-place list row, exposing its root LinearLayout and four text views: a
 * title, an address and two that serve as add and delete buttons. Static inflate overloads create
 * the row from route_myplace_item_layout, and bind overloads wrap a row that is already inflated.
 * Each overload hands that layout id to the library's ViewDataBinding helpers, and those without a
 * component argument use DataBindingUtil's default component. The fields are final and the
 * subclass constructor assigns them once.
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
 * Binding for route_myplace_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class RouteMyplaceItemLayoutBinding extends ViewDataBinding {
    /**
     * The row root, passed in from the mapped slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView addressText;

    /**
     * Declared as a TextView, not a Button, so click handling goes through the ordinary View
     * listener methods.
     */
    @NonNull
    public final android.widget.TextView addButton;

    @NonNull
    public final android.widget.TextView deleteButton;

    /**
     * Only subclasses call this. Arguments must come in this order, since all four text views
     * share one type and a swap would not be caught by any cast.
     */
    protected RouteMyplaceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout itemLayout
            , android.widget.TextView titleText
            , android.widget.TextView addressText
            , android.widget.TextView addButton
            , android.widget.TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.addressText = addressText;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static RouteMyplaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root lends only layout parameters, and the caller adds the row
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteMyplaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RouteMyplaceItemLayoutBinding>inflateInternal(inflater, R.layout.route_myplace_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RouteMyplaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteMyplaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RouteMyplaceItemLayoutBinding>inflateInternal(inflater, R.layout.route_myplace_item_layout, null, false, component);
    }

    public static RouteMyplaceItemLayoutBinding bind(@NonNull View view) {
        // view must be the root of an inflated route_myplace_item_layout, because the delegate
        // casts the library's result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteMyplaceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding from the layout id and returns the concrete subclass,
        // which this cast narrows back to the base type.
        return (RouteMyplaceItemLayoutBinding) bind(component, view, R.layout.route_myplace_item_layout);
    }
}
