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
 * Binding for detail_company_info_cell_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailCompanyInfoCellLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout companyInfoLayout;

    @NonNull
    public final android.widget.ImageView companyIcon;

    @NonNull
    public final android.widget.TextView companyTitleText;

    @NonNull
    public final android.widget.TextView companyText;

    @NonNull
    public final android.widget.TextView companyInfoDetail;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView unitText;

    @NonNull
    public final android.widget.TextView extraText;

    @NonNull
    public final android.widget.ImageView arrowIcon;

    @NonNull
    public final android.widget.LinearLayout statusLayout;

    @NonNull
    public final android.widget.ImageView statusIcon;

    @NonNull
    public final android.widget.LinearLayout actionLayout;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.LinearLayout safetyStatusLayout;

    @NonNull
    public final android.widget.TextView safetyText;

    @NonNull
    public final android.widget.LinearLayout safetyActionLayout;

    @NonNull
    public final android.widget.TextView safetyActionText;

    protected DetailCompanyInfoCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.LinearLayout companyInfoLayout
            , android.widget.ImageView companyIcon
            , android.widget.TextView companyTitleText
            , android.widget.TextView companyText
            , android.widget.TextView companyInfoDetail
            , android.widget.LinearLayout infoLayout
            , android.widget.TextView labelText
            , android.widget.TextView valueText
            , android.widget.TextView unitText
            , android.widget.TextView extraText
            , android.widget.ImageView arrowIcon
            , android.widget.LinearLayout statusLayout
            , android.widget.ImageView statusIcon
            , android.widget.LinearLayout actionLayout
            , android.widget.TextView actionText
            , android.widget.LinearLayout safetyStatusLayout
            , android.widget.TextView safetyText
            , android.widget.LinearLayout safetyActionLayout
            , android.widget.TextView safetyActionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.companyInfoLayout = companyInfoLayout;
        this.companyIcon = companyIcon;
        this.companyTitleText = companyTitleText;
        this.companyText = companyText;
        this.companyInfoDetail = companyInfoDetail;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.extraText = extraText;
        this.arrowIcon = arrowIcon;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.safetyStatusLayout = safetyStatusLayout;
        this.safetyText = safetyText;
        this.safetyActionLayout = safetyActionLayout;
        this.safetyActionText = safetyActionText;
    }

    @NonNull
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailCompanyInfoCellLayoutBinding>inflateInternal(inflater, R.layout.detail_company_info_cell_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailCompanyInfoCellLayoutBinding>inflateInternal(inflater, R.layout.detail_company_info_cell_layout, null, false, component);
    }

    public static DetailCompanyInfoCellLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailCompanyInfoCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailCompanyInfoCellLayoutBinding) bind(component, view, R.layout.detail_company_info_cell_layout);
    }
}
