/*
 * Gives typed access to the five views of one bar-chart row: the root, a value label, the bar's
 * container, the bar itself and a count label. It also provides the static factories that create
 * the binding. Each inflate overload resolves to ViewDataBinding.inflateInternal with the
 * barchart_item_layout id, and the overloads without a component argument pass DataBindingUtil's
 * default component. bind wraps an already inflated view the same way. The constructor only stores
 * the views passed in by the subclass that maps the layout.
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
 * Binding for barchart_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class BarchartItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.LinearLayout barPercenterContainer;

    @NonNull
    public final android.view.View barView;

    @NonNull
    public final android.widget.TextView countText;

    /**
     * Argument order must match the subclass's casts of bindings slots 0 to 4, with rootLayout
     * first and countText last.
     */
    protected BarchartItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView valueText
            , android.widget.LinearLayout barPercenterContainer
            , android.view.View barView
            , android.widget.TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.barPercenterContainer = barPercenterContainer;
        this.barView = barView;
        this.countText = countText;
    }

    @NonNull
    public static BarchartItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarchartItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; otherwise root only lends its
        // layout parameters.
        return ViewDataBinding.<BarchartItemLayoutBinding>inflateInternal(inflater, R.layout.barchart_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BarchartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarchartItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached view without parent layout parameters.
        return ViewDataBinding.<BarchartItemLayoutBinding>inflateInternal(inflater, R.layout.barchart_item_layout, null, false, component);
    }

    public static BarchartItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarchartItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from barchart_item_layout and casts the result to this
        // type.
        return (BarchartItemLayoutBinding) bind(component, view, R.layout.barchart_item_layout);
    }
}
