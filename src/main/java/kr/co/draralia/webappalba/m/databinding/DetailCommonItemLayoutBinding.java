/*
 * Gives typed access to the common item layout: a ConstraintLayout root and four TextViews for
 * title, subtitle, content and detail. Static factories either inflate
 * R.layout.detail_common_item_layout or wrap a view already inflated from it, by way of
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and data binding then creates the
 * concrete subclass that sets all five fields. Overloads without a component argument supply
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
 * Binding for detail_common_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailCommonItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.TextView detailText;

    /**
     * The four TextView parameters share one type, so their order is the only thing that tells
     * them apart. For example, swapping contentText and detailText would compile but make code
     * that writes to contentText change the detail view.
     */
    protected DetailCommonItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView contentText
            , android.widget.TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.detailText = detailText;
    }

    /**
     * Give the intended parent as root so the ConstraintLayout root gets layout params from it;
     * attachToRoot decides whether it is also added now.
     */
    @NonNull
    public static DetailCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailCommonItemLayoutBinding>inflateInternal(inflater, R.layout.detail_common_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form with a null parent and no attachment; the one-argument inflate forwards here
     * with the default component.
     */
    @NonNull
    @Deprecated
    public static DetailCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailCommonItemLayoutBinding>inflateInternal(inflater, R.layout.detail_common_item_layout, null, false, component);
    }

    public static DetailCommonItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast to this type, so the view should be the root of this
     * same layout.
     */
    @Deprecated
    public static DetailCommonItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailCommonItemLayoutBinding) bind(component, view, R.layout.detail_common_item_layout);
    }
}
