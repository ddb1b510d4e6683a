/*
 * Holds typed references to the eleven views of the detail_free_job_re_reg_cupon_layout layout and
 * offers static factories that return them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.detail_free_job_re_reg_cupon_layout. Every bind
 * overload ends in ViewDataBinding.bind for a view already inflated from that layout.
 * DetailFreeJobReRegCuponLayoutBindingImpl fills the public final fields through the protected
 * constructor, so once a factory returns, the views are reachable without any lookup by id.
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
 * Binding for detail_free_job_re_reg_cupon_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailFreeJobReRegCuponLayoutBinding extends ViewDataBinding {
    /**
     * Root of the layout; the Impl passes slot 0 of its bindings array here, the slot that holds
     * the root view.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout cuponContainer;

    @NonNull
    public final android.widget.TextView cuponTitle;

    @NonNull
    public final android.widget.TextView cuponAmount;

    @NonNull
    public final android.widget.TextView cuponBody;

    @NonNull
    public final android.widget.TextView cuponCode;

    @NonNull
    public final android.widget.TextView cuponDate;

    @NonNull
    public final android.widget.TextView cuponExpiry;

    @NonNull
    public final android.widget.TextView cuponNote;

    /**
     * The only CheckBox among the fields; nothing in this class reads or sets its checked state.
     */
    @NonNull
    public final android.widget.CheckBox cuponCheckBox;

    @NonNull
    public final android.widget.TextView cuponFooter;

    /**
     * Stores the views in the order received, so a subclass must pass them in exactly this
     * parameter order. Eight of them are TextViews, and swapping two of those would still compile
     * but point fields at the wrong views. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected DetailFreeJobReRegCuponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout cuponContainer
            , android.widget.TextView cuponTitle
            , android.widget.TextView cuponAmount
            , android.widget.TextView cuponBody
            , android.widget.TextView cuponCode
            , android.widget.TextView cuponDate
            , android.widget.TextView cuponExpiry
            , android.widget.TextView cuponNote
            , android.widget.CheckBox cuponCheckBox
            , android.widget.TextView cuponFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cuponContainer = cuponContainer;
        this.cuponTitle = cuponTitle;
        this.cuponAmount = cuponAmount;
        this.cuponBody = cuponBody;
        this.cuponCode = cuponCode;
        this.cuponDate = cuponDate;
        this.cuponExpiry = cuponExpiry;
        this.cuponNote = cuponNote;
        this.cuponCheckBox = cuponCheckBox;
        this.cuponFooter = cuponFooter;
    }

    /**
     * Uses DataBindingUtil's default component; root and attachToRoot act as in
     * LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout params
     * for the root.
     */
    @NonNull
    public static DetailFreeJobReRegCuponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailFreeJobReRegCuponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the data-binding machinery which binding class to build for the
        // inflated tree.
        return ViewDataBinding.<DetailFreeJobReRegCuponLayoutBinding>inflateInternal(inflater, R.layout.detail_free_job_re_reg_cupon_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container
     * and the returned root is unattached.
     */
    @NonNull
    public static DetailFreeJobReRegCuponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailFreeJobReRegCuponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailFreeJobReRegCuponLayoutBinding>inflateInternal(inflater, R.layout.detail_free_job_re_reg_cupon_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static DetailFreeJobReRegCuponLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFreeJobReRegCuponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for this layout id is of an
        // unrelated type.
        return (DetailFreeJobReRegCuponLayoutBinding) bind(component, view, R.layout.detail_free_job_re_reg_cupon_layout);
    }
}
