package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

/**
 * Base binding for the company detail screen. Every view reference is final and set once in the
 * constructor, and the subclass decides which inflated view fills each one.
 */
public abstract class ActivityDetailCompanyInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Shown only while the model's boolean is true, together with arrowImageView.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutTop;
    public final View dividerView;
    public final androidx.appcompat.widget.AppCompatImageView backImageView;
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCard;
    public final android.widget.LinearLayout linearLayoutInfo;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutHours;
    public final androidx.appcompat.widget.AppCompatTextView addressTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutMap;
    public final android.widget.TextView phoneTextView;
    public final androidx.appcompat.widget.AppCompatTextView nameTextView;
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView companyItemView;
    public final View separatorView;
    public final androidx.appcompat.widget.AppCompatImageView arrowImageView;
    public final androidx.appcompat.widget.AppCompatTextView descriptionTextView;
    public final androidx.appcompat.widget.AppCompatTextView sizeTextView;
    public final kr.co.draralia.webappalba.m.customview.CustomScrollView scrollView;
    /**
     * Visible exactly when constraintLayoutTop is gone, so only one of the two shows at a time.
     */
    public final android.widget.LinearLayout linearLayoutSafety;
    public final androidx.appcompat.widget.AppCompatTextView safetyTitleTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutBottom;
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView benefitItemView;
    public final androidx.appcompat.widget.AppCompatTextView benefitTextView;
    /**
     * Visibility follows the model's tab count: visible at zero, gone otherwise.
     */
    public final kr.co.draralia.webappalba.m.detail.popup.PreferJobMessagePopUp preferPopUp;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final kr.co.draralia.webappalba.m.detail.common.CompanySafetyInfo safetyInfo;
    public final androidx.appcompat.widget.AppCompatTextView footerTextView;
    /**
     * Comes from an included layout, so this is null when that view is absent from the inflated
     * tree.
     */
    public final kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding titleLayout;
    public final androidx.appcompat.widget.AppCompatTextView actionTextView;
    public final android.widget.FrameLayout progressFrame;
    public final androidx.appcompat.widget.AppCompatImageView closeImageView;
    public final android.widget.LinearLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatImageView logoImageView;
    public final androidx.appcompat.widget.AppCompatImageView shareImageView;
    /**
     * Read on each rebind. A null model is allowed: both observed values fall back to zero and
     * false, which shows the popup and the safety block and hides the top bar and arrow.
     */
    protected kr.co.draralia.webappalba.m.detail.common.DetailViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed values; the company screen passes 2.
     */
    protected ActivityDetailCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutTop
        , View dividerView
        , androidx.appcompat.widget.AppCompatImageView backImageView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCard
        , android.widget.LinearLayout linearLayoutInfo
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutHours
        , androidx.appcompat.widget.AppCompatTextView addressTextView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutMap
        , android.widget.TextView phoneTextView
        , androidx.appcompat.widget.AppCompatTextView nameTextView
        , kr.co.draralia.webappalba.m.detail.cell.CommomItemView companyItemView
        , View separatorView
        , androidx.appcompat.widget.AppCompatImageView arrowImageView
        , androidx.appcompat.widget.AppCompatTextView descriptionTextView
        , androidx.appcompat.widget.AppCompatTextView sizeTextView
        , kr.co.draralia.webappalba.m.customview.CustomScrollView scrollView
        , android.widget.LinearLayout linearLayoutSafety
        , androidx.appcompat.widget.AppCompatTextView safetyTitleTextView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutBottom
        , kr.co.draralia.webappalba.m.detail.cell.CommomItemView benefitItemView
        , androidx.appcompat.widget.AppCompatTextView benefitTextView
        , kr.co.draralia.webappalba.m.detail.popup.PreferJobMessagePopUp preferPopUp
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , kr.co.draralia.webappalba.m.detail.common.CompanySafetyInfo safetyInfo
        , androidx.appcompat.widget.AppCompatTextView footerTextView
        , kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding titleLayout
        , androidx.appcompat.widget.AppCompatTextView actionTextView
        , android.widget.FrameLayout progressFrame
        , androidx.appcompat.widget.AppCompatImageView closeImageView
        , android.widget.LinearLayout footerLayout
        , androidx.appcompat.widget.AppCompatImageView logoImageView
        , androidx.appcompat.widget.AppCompatImageView shareImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutTop = constraintLayoutTop;
        this.dividerView = dividerView;
        this.backImageView = backImageView;
        this.titleTextView = titleTextView;
        this.constraintLayoutCard = constraintLayoutCard;
        this.linearLayoutInfo = linearLayoutInfo;
        this.constraintLayoutHours = constraintLayoutHours;
        this.addressTextView = addressTextView;
        this.constraintLayoutMap = constraintLayoutMap;
        this.phoneTextView = phoneTextView;
        this.nameTextView = nameTextView;
        this.companyItemView = companyItemView;
        this.separatorView = separatorView;
        this.arrowImageView = arrowImageView;
        this.descriptionTextView = descriptionTextView;
        this.sizeTextView = sizeTextView;
        this.scrollView = scrollView;
        this.linearLayoutSafety = linearLayoutSafety;
        this.safetyTitleTextView = safetyTitleTextView;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.benefitItemView = benefitItemView;
        this.benefitTextView = benefitTextView;
        this.preferPopUp = preferPopUp;
        this.recyclerView = recyclerView;
        this.safetyInfo = safetyInfo;
        this.footerTextView = footerTextView;
        this.titleLayout = titleLayout;
        this.actionTextView = actionTextView;
        this.progressFrame = progressFrame;
        this.closeImageView = closeImageView;
        this.footerLayout = footerLayout;
        this.logoImageView = logoImageView;
        this.shareImageView = shareImageView;
    }
    /**
     * A new model must trigger a rebind, so both observed values are read again from it.
     */
    public abstract void setViewModel(kr.co.draralia.webappalba.m.detail.common.DetailViewModel viewModel);
}
