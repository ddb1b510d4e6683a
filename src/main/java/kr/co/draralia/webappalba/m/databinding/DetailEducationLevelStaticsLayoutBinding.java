/*
 * Declares the three public views of the education-level statistics layout and the static
 * factories that inflate it or bind to an existing view. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout's id. Both bind overloads resolve to
 * ViewDataBinding.bind with the same id, and the overloads without a component argument use
 * DataBindingUtil's default component. A subclass supplies the views through the protected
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
 * Binding for detail_education_level_statics_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailEducationLevelStaticsLayoutBinding extends ViewDataBinding {
    /**
     * Root of the layout, assigned once by the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView educationLevelText;

    /**
     * Container view assigned from the third constructor argument; this binding itself adds no
     * children to it.
     */
    @NonNull
    public final android.widget.LinearLayout barContainer;

    /**
     * Subclasses pass the root, the text view and the container in this order; each argument is
     * stored in the field of the same name.
     */
    protected DetailEducationLevelStaticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView educationLevelText
            , android.widget.LinearLayout barContainer) {
        // The superclass is set up before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.educationLevelText = educationLevelText;
        this.barContainer = barContainer;
    }

    /**
     * Uses root for layout params and, when attachToRoot is true, also adds the inflated view to
     * root.
     */
    @NonNull
    public static DetailEducationLevelStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailEducationLevelStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout through the binding library and returns the binding typed by the
        // explicit type argument.
        return ViewDataBinding.<DetailEducationLevelStaticsLayoutBinding>inflateInternal(inflater, R.layout.detail_education_level_statics_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static DetailEducationLevelStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailEducationLevelStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailEducationLevelStaticsLayoutBinding>inflateInternal(inflater, R.layout.detail_education_level_statics_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static DetailEducationLevelStaticsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailEducationLevelStaticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library builds the binding for this layout, then narrows
        // the result to this type.
        return (DetailEducationLevelStaticsLayoutBinding) bind(component, view, R.layout.detail_education_level_statics_layout);
    }
}
