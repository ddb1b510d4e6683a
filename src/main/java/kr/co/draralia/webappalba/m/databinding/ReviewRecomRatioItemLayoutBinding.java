/*
 * Abstract binding for one ratio item layout, exposing six views: a LinearLayout root, two
 * TextViews, a FrameLayout and two plain Views. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the views it was built with. The static inflate
 * overloads create a new item through ViewDataBinding with the review_recom_ratio_item_layout id,
 * attached to a parent or not, and bind wraps an item that already exists. When no component is
 * passed, the overloads use DataBindingUtil's default component.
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
 * Binding for review_recom_ratio_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ReviewRecomRatioItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout ratioRoot;

    @NonNull
    public final android.widget.TextView ratioLabel;

    @NonNull
    public final android.widget.FrameLayout ratioLayout;

    /**
     * recomBarBack and recomBar are typed as plain View, so only View's own methods, such as size
     * and visibility, are reachable through them.
     */
    @NonNull
    public final android.view.View recomBarBack;

    @NonNull
    public final android.view.View recomBar;

    @NonNull
    public final android.widget.TextView ratioValue;

    protected ReviewRecomRatioItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout ratioRoot
            , android.widget.TextView ratioLabel
            , android.widget.FrameLayout ratioLayout
            , android.view.View recomBarBack
            , android.view.View recomBar
            , android.widget.TextView ratioValue) {
        // The base class receives the component, root and local field count before the six view
        // fields are assigned in constructor order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioRoot = ratioRoot;
        this.ratioLabel = ratioLabel;
        this.ratioLayout = ratioLayout;
        this.recomBarBack = recomBarBack;
        this.recomBar = recomBar;
        this.ratioValue = ratioValue;
    }

    @NonNull
    public static ReviewRecomRatioItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReviewRecomRatioItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only generates layout params for the item's root and the
        // item is not added.
        return ViewDataBinding.<ReviewRecomRatioItemLayoutBinding>inflateInternal(inflater, R.layout.review_recom_ratio_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReviewRecomRatioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReviewRecomRatioItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes on the item's root are not applied until a
        // container adds it.
        return ViewDataBinding.<ReviewRecomRatioItemLayoutBinding>inflateInternal(inflater, R.layout.review_recom_ratio_item_layout, null, false, component);
    }

    public static ReviewRecomRatioItemLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewRecomRatioItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated review_recom_ratio_item_layout for the cast to
        // this type to hold.
        return (ReviewRecomRatioItemLayoutBinding) bind(component, view, R.layout.review_recom_ratio_item_layout);
    }
}
