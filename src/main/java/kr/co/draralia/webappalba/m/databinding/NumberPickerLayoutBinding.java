/*
 * Abstract binding that exposes the single NumberPicker of number_picker_layout and offers static
 * inflate and bind factories. Each factory without a component argument passes DataBindingUtil's
 * default component to the deprecated overload. That overload hands the layout id to
 * ViewDataBinding, which builds the concrete binding and returns it cast to this type.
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
 * Binding for number_picker_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class NumberPickerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.NumberPicker picker;

    protected NumberPickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.NumberPicker picker) {
        // The concrete binding passes 0 for the local field count, so the base class tracks no
        // observable objects.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once and final, so the binding always refers to the picker it was built with.
        this.picker = picker;
    }

    @NonNull
    public static NumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated picker is added to root. The binding is returned
        // in either case.
        return ViewDataBinding.<NumberPickerLayoutBinding>inflateInternal(inflater, R.layout.number_picker_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach. The layout_* attributes of the picker are
        // ignored until some container adds it with its own params.
        return ViewDataBinding.<NumberPickerLayoutBinding>inflateInternal(inflater, R.layout.number_picker_layout, null, false, component);
    }

    public static NumberPickerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NumberPickerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated number_picker_layout for the cast to the
        // binding type to hold.
        return (NumberPickerLayoutBinding) bind(component, view, R.layout.number_picker_layout);
    }
}
