/*
 * Declares the two public view fields of the work-photo item layout and the static factories that
 * create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component argument fill in
 * DataBindingUtil's default component. A subclass supplies the actual views through the protected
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
 * Binding for detail_company_info_workphoto_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailCompanyInfoWorkphotoItemLayoutBinding extends ViewDataBinding {
    /**
     * Root container of the item; assigned once in the constructor and never replaced.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.ImageView photoImage;

    /**
     * Only subclasses call this, passing the root first and the image second; both are stored as
     * given.
     */
    protected DetailCompanyInfoWorkphotoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.ImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
    }

    /**
     * Uses root for layout params and, when attachToRoot is true, also adds the inflated view to
     * root.
     */
    @NonNull
    public static DetailCompanyInfoWorkphotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCompanyInfoWorkphotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout through the binding library and returns the binding typed by the
        // explicit type argument.
        return ViewDataBinding.<DetailCompanyInfoWorkphotoItemLayoutBinding>inflateInternal(inflater, R.layout.detail_company_info_workphoto_item_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view comes back detached and nothing is attached to any
     * container.
     */
    @NonNull
    public static DetailCompanyInfoWorkphotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCompanyInfoWorkphotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<DetailCompanyInfoWorkphotoItemLayoutBinding>inflateInternal(inflater, R.layout.detail_company_info_workphoto_item_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static DetailCompanyInfoWorkphotoItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailCompanyInfoWorkphotoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the binding library builds the binding for this layout, then
        // narrows the result to this type.
        return (DetailCompanyInfoWorkphotoItemLayoutBinding) bind(component, view, R.layout.detail_company_info_workphoto_item_layout);
    }
}
