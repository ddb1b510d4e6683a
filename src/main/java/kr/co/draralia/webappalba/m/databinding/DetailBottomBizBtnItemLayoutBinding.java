/*
 * Gives typed access to five views of the bottom business button item layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.detail_bottom_biz_btn_item_layout, and data binding then produces the concrete
 * subclass, which fills the fields through the protected constructor. Overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so
 * callers usually need only an inflater or a view.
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
 * Binding for detail_bottom_biz_btn_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailBottomBizBtnItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout leftLayout;

    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    @NonNull
    public final android.widget.TextView buttonText;

    @NonNull
    public final android.widget.LinearLayout rightLayout;

    /**
     * A subclass passes the views positionally in this order, root first. Four of the five are
     * LinearLayout, so swapping leftLayout and rightLayout would still compile yet put each view
     * in the other's field.
     */
    protected DetailBottomBizBtnItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.LinearLayout leftLayout
            , android.widget.LinearLayout buttonLayout
            , android.widget.TextView buttonText
            , android.widget.LinearLayout rightLayout) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
        this.rightLayout = rightLayout;
    }

    /**
     * The usual form for adapters and parents: root supplies layout params for the inflated root,
     * and attachToRoot decides whether the new tree is also added to it.
     */
    @NonNull
    public static DetailBottomBizBtnItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailBottomBizBtnItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailBottomBizBtnItemLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_biz_btn_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailBottomBizBtnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the returned tree has no parent and the caller must add rootLayout
     * somewhere itself.
     */
    @NonNull
    @Deprecated
    public static DetailBottomBizBtnItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailBottomBizBtnItemLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_biz_btn_item_layout, null, false, component);
    }

    public static DetailBottomBizBtnItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast straight to this type, so the view is expected to come
     * from this same layout.
     */
    @Deprecated
    public static DetailBottomBizBtnItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailBottomBizBtnItemLayoutBinding) bind(component, view, R.layout.detail_bottom_biz_btn_item_layout);
    }
}
