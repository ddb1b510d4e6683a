/*
 * Gives typed access to the call number layout's root and its number TextView, with static
 * factories that inflate the layout or wrap a view already inflated from it. Each path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.detail_bottom_call_number_layout, letting data binding create the concrete subclass
 * that fills both fields. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for detail_bottom_call_number_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailBottomCallNumberLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView numberText;

    /**
     * Arguments come in a fixed order, root first and numberText second. _localFieldCount sizes
     * the base class's table of observed fields, and the subclass passes 0.
     */
    protected DetailBottomCallNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView numberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.numberText = numberText;
    }

    /**
     * Give the intended parent as root so the inflated LinearLayout gets matching layout params;
     * attachToRoot decides whether it is added to that parent now.
     */
    @NonNull
    public static DetailBottomCallNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailBottomCallNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailBottomCallNumberLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_call_number_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailBottomCallNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so rootLayout comes back detached and the caller chooses where it
     * goes.
     */
    @NonNull
    @Deprecated
    public static DetailBottomCallNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailBottomCallNumberLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_call_number_layout, null, false, component);
    }

    public static DetailBottomCallNumberLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast to this type, so the view should be the root of this
     * same layout.
     */
    @Deprecated
    public static DetailBottomCallNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailBottomCallNumberLayoutBinding) bind(component, view, R.layout.detail_bottom_call_number_layout);
    }
}
