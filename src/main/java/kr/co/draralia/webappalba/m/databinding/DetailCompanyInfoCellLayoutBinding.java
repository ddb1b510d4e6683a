/*
 * Gives typed access to the views of the company info cell layout: the company header, the label,
 * value and unit row, status and action areas, and several safety sections, along with two
 * CommomItemView instances and a CompanySafetyInfo. Static factories inflate
 * R.layout.detail_company_info_cell_layout or wrap a view already inflated from it, each ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Any concrete subclass must pass all 40
 * references through the only constructor. Every field is final and set once there, so each
 * reference stays fixed for the life of the binding.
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
    public final android.widget.TextView safetyLabelText;
    public final android.widget.TextView safetyValueText;
    public final android.widget.TextView safetyTitleText;
    public final android.widget.LinearLayout fourInsuranceMsgContainer;
    public final android.widget.LinearLayout safetyLayout;
    public final android.widget.ImageView safetyIcon;
    /**
     * safetyItemView and commonItemView share the CommomItemView type, so only their order in the
     * constructor keeps them apart.
     */
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView safetyItemView;
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView commonItemView;
    public final android.widget.LinearLayout rowContainerLayout;
    public final android.widget.LinearLayout employerCallContainer;
    public final android.widget.TextView safetyRowText;
    public final android.widget.LinearLayout detailLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView safetyNameText;
    public final android.widget.TextView safetyExtraText;
    public final android.widget.TextView countText;
    public final android.widget.LinearLayout safetyContentLayout;
    public final android.widget.LinearLayout badgeLayout;
    /**
     * The 40th and last constructor parameter. It is the one field that is neither a platform
     * widget nor a CommomItemView.
     */
    public final kr.co.draralia.webappalba.m.detail.common.CompanySafetyInfo companySafetyInfo;

    /**
     * A subclass passes the parameters positionally: the 20 annotated views first, then the 20
     * others. Many share LinearLayout or TextView, so a shifted argument still compiles but lands
     * in the wrong field. For example, swapping labelText and valueText, both TextView, silently
     * exchanges the two views.
     */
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
            , android.widget.TextView safetyActionText
        , android.widget.TextView safetyLabelText
        , android.widget.TextView safetyValueText
        , android.widget.TextView safetyTitleText
        , android.widget.LinearLayout fourInsuranceMsgContainer
        , android.widget.LinearLayout safetyLayout
        , android.widget.ImageView safetyIcon
        , kr.co.draralia.webappalba.m.detail.cell.CommomItemView safetyItemView
        , kr.co.draralia.webappalba.m.detail.cell.CommomItemView commonItemView
        , android.widget.LinearLayout rowContainerLayout
        , android.widget.LinearLayout employerCallContainer
        , android.widget.TextView safetyRowText
        , android.widget.LinearLayout detailLayout
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        , android.widget.TextView safetyNameText
        , android.widget.TextView safetyExtraText
        , android.widget.TextView countText
        , android.widget.LinearLayout safetyContentLayout
        , android.widget.LinearLayout badgeLayout
        , kr.co.draralia.webappalba.m.detail.common.CompanySafetyInfo companySafetyInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments run in a different order from the parameters, but each field takes the
        // parameter of the same name. Every final field must be set here, or the class will not
        // compile.
        this.safetyLabelText = safetyLabelText;
        this.safetyValueText = safetyValueText;
        this.safetyTitleText = safetyTitleText;
        this.fourInsuranceMsgContainer = fourInsuranceMsgContainer;
        this.safetyLayout = safetyLayout;
        this.safetyIcon = safetyIcon;
        this.safetyItemView = safetyItemView;
        this.commonItemView = commonItemView;
        this.rowContainerLayout = rowContainerLayout;
        this.employerCallContainer = employerCallContainer;
        this.safetyRowText = safetyRowText;
        this.detailLayout = detailLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.safetyNameText = safetyNameText;
        this.safetyExtraText = safetyExtraText;
        this.countText = countText;
        this.safetyContentLayout = safetyContentLayout;
        this.badgeLayout = badgeLayout;
        this.companySafetyInfo = companySafetyInfo;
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

    /**
     * Passing the parent as root gives the LinearLayout root matching layout params; attachToRoot
     * decides whether the inflated cell is also added to it.
     */
    @NonNull
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit component; the three-argument inflate forwards here
     * with the default one.
     */
    @NonNull
    @Deprecated
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailCompanyInfoCellLayoutBinding>inflateInternal(inflater, R.layout.detail_company_info_cell_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and no attachment, so the returned cell is detached and the caller must
     * add rootLayout itself.
     */
    @NonNull
    @Deprecated
    public static DetailCompanyInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailCompanyInfoCellLayoutBinding>inflateInternal(inflater, R.layout.detail_company_info_cell_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static DetailCompanyInfoCellLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast to this type, so the view should be the root of this
     * same layout.
     */
    @Deprecated
    public static DetailCompanyInfoCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailCompanyInfoCellLayoutBinding) bind(component, view, R.layout.detail_company_info_cell_layout);
    }
}
