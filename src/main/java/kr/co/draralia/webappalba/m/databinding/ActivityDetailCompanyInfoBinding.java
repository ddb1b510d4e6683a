/*
 * Declares the view handles of a detail layout and the DetailViewModel slot that its binding
 * subclass reads. The subclass in ActivityDetailCompanyInfoBindingImpl fills every field once,
 * from its mapped slot array, through the protected constructor. The view fields are therefore
 * final and set before any rebind, and only the view model changes later, through setViewModel.
 * Eight of the views get a visibility or background from that subclass; the rest are only held
 * here.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

/**
 * Only the view model is variable here; to swap a view, a new binding has to be built.
 */
public abstract class ActivityDetailCompanyInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Visible only while the view model's boolean LiveData holds true; the subclass fills it from
     * tagged slot 7 and gives arrowImageView the same visibility.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutTop;
    /**
     * Filled from the view whose id is rootLayout (slot 20) and typed only as View, so a
     * layout-specific call needs a cast.
     */
    public final View dividerView;
    public final androidx.appcompat.widget.AppCompatImageView backImageView;
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    /**
     * Given a rounded background with four equal 16.0F values on each full rebind; the view model
     * never changes it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCard;
    public final android.widget.LinearLayout linearLayoutInfo;
    /**
     * Styled the same way as constraintLayoutCard, from tagged slot 2.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutHours;
    public final androidx.appcompat.widget.AppCompatTextView addressTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutMap;
    /**
     * Typed as a plain TextView rather than the AppCompat variant the other text fields use; it
     * comes from the phone_text_view id in slot 33.
     */
    public final android.widget.TextView phoneTextView;
    /**
     * Receives a rounded background with 6.0F values, a second color and a 1.0F value on full
     * rebind; it is found by tag in slot 4.
     */
    public final androidx.appcompat.widget.AppCompatTextView nameTextView;
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView companyItemView;
    public final View separatorView;
    /**
     * Follows the same boolean rule as constraintLayoutTop: true shows both views, while false or
     * a missing value hides both.
     */
    public final androidx.appcompat.widget.AppCompatImageView arrowImageView;
    public final androidx.appcompat.widget.AppCompatTextView descriptionTextView;
    public final androidx.appcompat.widget.AppCompatTextView sizeTextView;
    /**
     * Comes from the scroll_view id in slot 11; the shown bindings never style or hide it.
     */
    public final kr.co.draralia.webappalba.m.customview.CustomScrollView scrollView;
    /**
     * Takes the opposite visibility of constraintLayoutTop and gets its own rounded background
     * with a 1.0F value; the subclass sets both.
     */
    public final android.widget.LinearLayout linearLayoutSafety;
    public final androidx.appcompat.widget.AppCompatTextView safetyTitleTextView;
    /**
     * Gets the same 16.0F rounded background as the card on full rebind, from tagged slot 8.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutBottom;
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView benefitItemView;
    public final androidx.appcompat.widget.AppCompatTextView benefitTextView;
    /**
     * Visible only while the tab-count LiveData is zero or missing; a count of 3, for example,
     * hides it.
     */
    public final kr.co.draralia.webappalba.m.detail.popup.PreferJobMessagePopUp preferPopUp;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final kr.co.draralia.webappalba.m.detail.common.CompanySafetyInfo safetyInfo;
    /**
     * Filled from the view whose id is title (slot 21).
     */
    public final androidx.appcompat.widget.AppCompatTextView footerTextView;
    /**
     * A nested binding rather than a view: it is null when slot 10 found no view, so check it
     * before reaching its children.
     */
    public final kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding titleLayout;
    public final androidx.appcompat.widget.AppCompatTextView actionTextView;
    /**
     * Filled from the frame_image id (slot 23).
     */
    public final android.widget.FrameLayout progressFrame;
    public final androidx.appcompat.widget.AppCompatImageView closeImageView;
    public final android.widget.LinearLayout footerLayout;
    /**
     * logoImageView comes from the ivNext id (slot 26), and shareImageView below comes from
     * ivHeart (slot 28).
     */
    public final androidx.appcompat.widget.AppCompatImageView logoImageView;
    public final androidx.appcompat.widget.AppCompatImageView shareImageView;
    /**
     * headerContainer through interestCorpCount come one to one from ids in slots 35 to 60, in the
     * order they are declared here.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
    public final android.widget.LinearLayout companyInfoContainer;
    public final android.widget.LinearLayout officerContainer;
    public final android.widget.LinearLayout safetyContainer;
    public final androidx.appcompat.widget.AppCompatImageView mapImg;
    public final androidx.appcompat.widget.AppCompatImageView workMapImg;
    public final androidx.appcompat.widget.AppCompatTextView interestCorpIcon;
    public final android.widget.LinearLayout workPhotoContainer;
    public final android.widget.LinearLayout fourInsuranceContainer;
    public final android.view.View bottomSpace;
    public final androidx.appcompat.widget.AppCompatTextView companyName;
    public final android.widget.LinearLayout ceoNameContainer;
    public final androidx.appcompat.widget.AppCompatTextView ceoName;
    public final android.widget.LinearLayout companyContentsContainer;
    public final android.widget.LinearLayout staffContainer;
    public final android.widget.LinearLayout homepageContainer;
    public final androidx.appcompat.widget.AppCompatTextView homepage;
    public final androidx.appcompat.widget.AppCompatTextView companyEmployerName;
    public final android.widget.LinearLayout emailContainer;
    public final androidx.appcompat.widget.AppCompatTextView companyEmail;
    public final androidx.appcompat.widget.AppCompatTextView unemploymentInsurance;
    public final androidx.appcompat.widget.AppCompatTextView occupationalHealth;
    public final androidx.appcompat.widget.AppCompatTextView nationalPension;
    public final androidx.appcompat.widget.AppCompatTextView healthInsurance;
    public final android.widget.LinearLayout interestCorpContainer;
    public final androidx.appcompat.widget.AppCompatTextView interestCorpCount;
    /**
     * Null until setViewModel runs. The subclass reads it once per rebind, and while it is null
     * both LiveData values fall back to zero and false.
     */
    protected kr.co.draralia.webappalba.m.detail.common.DetailViewModel mViewModel;

    /**
     * Arguments are positional and several share a type, so the subclass's argument list must keep
     * this exact order; a swapped pair of same-typed views would still compile but would bind the
     * wrong views. _localFieldCount is the number of observed LiveData slots, which is 2 in the
     * subclass.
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
        , androidx.constraintlayout.widget.ConstraintLayout headerContainer
        , android.widget.LinearLayout companyInfoContainer
        , android.widget.LinearLayout officerContainer
        , android.widget.LinearLayout safetyContainer
        , androidx.appcompat.widget.AppCompatImageView mapImg
        , androidx.appcompat.widget.AppCompatImageView workMapImg
        , androidx.appcompat.widget.AppCompatTextView interestCorpIcon
        , android.widget.LinearLayout workPhotoContainer
        , android.widget.LinearLayout fourInsuranceContainer
        , android.view.View bottomSpace
        , androidx.appcompat.widget.AppCompatTextView companyName
        , android.widget.LinearLayout ceoNameContainer
        , androidx.appcompat.widget.AppCompatTextView ceoName
        , android.widget.LinearLayout companyContentsContainer
        , android.widget.LinearLayout staffContainer
        , android.widget.LinearLayout homepageContainer
        , androidx.appcompat.widget.AppCompatTextView homepage
        , androidx.appcompat.widget.AppCompatTextView companyEmployerName
        , android.widget.LinearLayout emailContainer
        , androidx.appcompat.widget.AppCompatTextView companyEmail
        , androidx.appcompat.widget.AppCompatTextView unemploymentInsurance
        , androidx.appcompat.widget.AppCompatTextView occupationalHealth
        , androidx.appcompat.widget.AppCompatTextView nationalPension
        , androidx.appcompat.widget.AppCompatTextView healthInsurance
        , android.widget.LinearLayout interestCorpContainer
        , androidx.appcompat.widget.AppCompatTextView interestCorpCount
    ) {
        // Assignments run in a different order from the parameters; this has no effect, since no
        // assignment reads another field.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.companyInfoContainer = companyInfoContainer;
        this.officerContainer = officerContainer;
        this.safetyContainer = safetyContainer;
        this.mapImg = mapImg;
        this.workMapImg = workMapImg;
        this.interestCorpIcon = interestCorpIcon;
        this.workPhotoContainer = workPhotoContainer;
        this.fourInsuranceContainer = fourInsuranceContainer;
        this.bottomSpace = bottomSpace;
        this.companyName = companyName;
        this.ceoNameContainer = ceoNameContainer;
        this.ceoName = ceoName;
        this.companyContentsContainer = companyContentsContainer;
        this.staffContainer = staffContainer;
        this.homepageContainer = homepageContainer;
        this.homepage = homepage;
        this.companyEmployerName = companyEmployerName;
        this.emailContainer = emailContainer;
        this.companyEmail = companyEmail;
        this.unemploymentInsurance = unemploymentInsurance;
        this.occupationalHealth = occupationalHealth;
        this.nationalPension = nationalPension;
        this.healthInsurance = healthInsurance;
        this.interestCorpContainer = interestCorpContainer;
        this.interestCorpCount = interestCorpCount;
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
     * The subclass stores the model, sets its model bit and schedules a rebind. Declaring the
     * method here lets code that holds this type set the model without knowing the subclass.
     */
    public abstract void setViewModel(kr.co.draralia.webappalba.m.detail.common.DetailViewModel viewModel);
}
