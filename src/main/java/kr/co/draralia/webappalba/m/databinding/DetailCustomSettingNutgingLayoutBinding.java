/*
 * Declares the views of the custom-setting nutging layout as public final fields, and offers
 * factories that inflate the layout or bind an existing view to it. The protected constructor
 * receives twelve views in a fixed order, from the root FrameLayout to the CheckBox, and stores
 * each one in the field of the same name. The inflate and bind overloads without a component
 * argument fill in DataBindingUtil's default component. They otherwise behave like the deprecated
 * overloads they call.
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
 * Binding for detail_custom_setting_nutging_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailCustomSettingNutgingLayoutBinding extends ViewDataBinding {
    /**
     * Root of the layout; a FrameLayout, so its children can be stacked on top of each other.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout customContainer;

    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.TextView nutgingLabel;

    @NonNull
    public final android.widget.LinearLayout nutgingButtonRow;

    @NonNull
    public final android.widget.ImageView optionIcon;

    @NonNull
    public final android.widget.TextView optionTitle;

    @NonNull
    public final android.widget.TextView optionDescription;

    @NonNull
    public final android.widget.TextView optionValue;

    @NonNull
    public final android.widget.TextView optionHintText;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final android.view.View dimView;
    /**
     * Assigned from the last constructor argument; it is the only field typed as CheckBox.
     */
    public final android.widget.CheckBox nutgingCheckBox;

    /**
     * Parameter order is the contract with the subclass: twelve views, the root first and the
     * CheckBox last. Swapping two arguments of the same type, such as two TextViews, still
     * compiles but puts views in the wrong fields.
     */
    protected DetailCustomSettingNutgingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout customContainer
            , android.widget.ImageView closeIcon
            , android.widget.TextView nutgingLabel
            , android.widget.LinearLayout nutgingButtonRow
            , android.widget.ImageView optionIcon
            , android.widget.TextView optionTitle
            , android.widget.TextView optionDescription
            , android.widget.TextView optionValue
            , android.widget.TextView optionHintText
            , android.view.View dimView
        , android.widget.CheckBox nutgingCheckBox
    ) {
        // The superclass is set up first. The assignments below can come in any order, since none
        // of them reads another field.
        super(_bindingComponent, _root, _localFieldCount);
        this.nutgingCheckBox = nutgingCheckBox;
        this.rootLayout = rootLayout;
        this.customContainer = customContainer;
        this.closeIcon = closeIcon;
        this.nutgingLabel = nutgingLabel;
        this.nutgingButtonRow = nutgingButtonRow;
        this.optionIcon = optionIcon;
        this.optionTitle = optionTitle;
        this.optionDescription = optionDescription;
        this.optionValue = optionValue;
        this.optionHintText = optionHintText;
        this.dimView = dimView;
    }

    /**
     * Uses root for layout params and, when attachToRoot is true, also adds the inflated view to
     * root.
     */
    @NonNull
    public static DetailCustomSettingNutgingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCustomSettingNutgingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout through the binding library and returns the binding typed by the
        // explicit type argument.
        return ViewDataBinding.<DetailCustomSettingNutgingLayoutBinding>inflateInternal(inflater, R.layout.detail_custom_setting_nutging_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached until the caller adds it to a
     * container.
     */
    @NonNull
    public static DetailCustomSettingNutgingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCustomSettingNutgingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailCustomSettingNutgingLayoutBinding>inflateInternal(inflater, R.layout.detail_custom_setting_nutging_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than creating a new one.
     */
    public static DetailCustomSettingNutgingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailCustomSettingNutgingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library builds the binding for this layout, then narrows
        // the result to this type.
        return (DetailCustomSettingNutgingLayoutBinding) bind(component, view, R.layout.detail_custom_setting_nutging_layout);
    }
}
