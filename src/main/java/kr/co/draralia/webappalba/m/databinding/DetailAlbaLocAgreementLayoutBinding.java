/*
 * Holds typed references to nine views of detail_alba_loc_agreement_layout: a FrameLayout root,
 * two LinearLayout containers and six TextViews, among them title, body, notice, agree and decline
 * texts. Its static factories either inflate the layout or bind to an already inflated root.
 * Overloads without a component fill in DataBindingUtil's default one before handing the layout id
 * to ViewDataBinding, which builds the concrete binding.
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
 * Binding for detail_alba_loc_agreement_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailAlbaLocAgreementLayoutBinding extends ViewDataBinding {
    /**
     * The root here is a FrameLayout, unlike the LinearLayout roots used by several other bindings
     * in this package.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout locContainer;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView bodyText;

    @NonNull
    public final android.widget.LinearLayout agreeContainer;

    @NonNull
    public final android.widget.TextView agreeMsg;

    @NonNull
    public final android.widget.TextView noticeText;

    @NonNull
    public final android.widget.TextView agreeText;

    @NonNull
    public final android.widget.TextView declineText;

    /**
     * The arguments must come in exactly this order, because the implementing class passes them by
     * array slot, from the root at slot 0 to the decline text at slot 8.
     */
    protected DetailAlbaLocAgreementLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout locContainer
            , android.widget.TextView titleText
            , android.widget.TextView bodyText
            , android.widget.LinearLayout agreeContainer
            , android.widget.TextView agreeMsg
            , android.widget.TextView noticeText
            , android.widget.TextView agreeText
            , android.widget.TextView declineText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.locContainer = locContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.agreeContainer = agreeContainer;
        this.agreeMsg = agreeMsg;
        this.noticeText = noticeText;
        this.agreeText = agreeText;
        this.declineText = declineText;
    }

    /**
     * Inflates into root with the default component, and attaches only when attachToRoot is true.
     */
    @NonNull
    public static DetailAlbaLocAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailAlbaLocAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailAlbaLocAgreementLayoutBinding>inflateInternal(inflater, R.layout.detail_alba_loc_agreement_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailAlbaLocAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailAlbaLocAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // view hierarchy.
        return ViewDataBinding.<DetailAlbaLocAgreementLayoutBinding>inflateInternal(inflater, R.layout.detail_alba_loc_agreement_layout, null, false, component);
    }

    public static DetailAlbaLocAgreementLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailAlbaLocAgreementLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an inflated detail_alba_loc_agreement_layout and casts the
        // binding found for it to this type.
        return (DetailAlbaLocAgreementLayoutBinding) bind(component, view, R.layout.detail_alba_loc_agreement_layout);
    }
}
