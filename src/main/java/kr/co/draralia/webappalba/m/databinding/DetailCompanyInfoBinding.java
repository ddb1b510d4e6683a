/*
 * Declares 59 typed view references for the detail_company_info layout, plus static methods that
 * inflate that layout or bind to an existing view made from it. A subclass supplies all 59 views
 * to the constructor, which assigns each one once to a final public field, so callers reach views
 * such as companyName or safetyCompany without any lookup. Every inflate overload ends in
 * inflateInternal with R.layout.detail_company_info, and bind wraps a view already inflated from
 * that layout.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.CompanySafetyInfo;

/**
 * Abstract, so only a subclass that has located the views can build an instance; callers get
 * instances through inflate or bind.
 */
public abstract class DetailCompanyInfoBinding extends ViewDataBinding {
  /**
   * Each field below is final and set only in the constructor, so a binding refers to the same
   * view objects for its whole lifetime. To change which views are exposed, edit the field, its
   * constructor parameter and its assignment together.
   */
  @NonNull
  public final LinearLayout adultContainer;

  @NonNull
  public final TextView adultMsg;

  @NonNull
  public final TextView badcom;

  @NonNull
  public final LinearLayout bodcomContainer;

  @NonNull
  public final TextView ceoName;

  @NonNull
  public final LinearLayout ceoNameContainer;

  @NonNull
  public final TextView companyEmail;

  @NonNull
  public final TextView companyEmployerName;

  @NonNull
  public final ConstraintLayout companyInfoContainer;

  @NonNull
  public final TextView companyInfoDetail;

  /**
   * Declared as an image view, so code that fills it sets an image, not text as with companyName.
   */
  @NonNull
  public final AppCompatImageView companyLogo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView copyrightTextview;

  @NonNull
  public final TextView copyrightTextview2;

  @NonNull
  public final TextView employerCall;

  @NonNull
  public final LinearLayout employerCallContainer;

  @NonNull
  public final LinearLayout employerContainer;

  @NonNull
  public final LinearLayout employerEmailContainer;

  @NonNull
  public final AppCompatImageView fakeIcon;

  @NonNull
  public final ConstraintLayout fakeInfoContainer;

  @NonNull
  public final TextView fakeTitle;

  @NonNull
  public final LinearLayout faxContainer;

  @NonNull
  public final TextView faxView;

  @NonNull
  public final AppCompatImageView fourInsuranceArrow;

  @NonNull
  public final LinearLayout fourInsuranceContainer;

  @NonNull
  public final ConstraintLayout fourInsuranceGuideContainer;

  @NonNull
  public final TextView fourInsuranceMsg;

  @NonNull
  public final LinearLayout fourInsuranceMsgContainer;

  @NonNull
  public final TextView fourInsuranceTitle;

  /**
   * Declared as a LinearLayout rather than an image view, so only LinearLayout and View methods
   * can be called on it.
   */
  @NonNull
  public final LinearLayout guideClose;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final ConstraintLayout headInfoContainer;

  @NonNull
  public final TextView healthInsurance;

  @NonNull
  public final AppCompatImageView insuranceQustion;

  @NonNull
  public final TextView interestCorpIcon;

  @NonNull
  public final LinearLayout jobAlertMsgContainer;

  @NonNull
  public final ConstraintLayout laborMsgContainer;

  @NonNull
  public final AppCompatImageView laborOverdueArrow;

  @NonNull
  public final LinearLayout laborOverdueContainer;

  @NonNull
  public final AppCompatImageView laborOverdueIcon;

  @NonNull
  public final TextView laborOverdueMsg;

  @NonNull
  public final TextView nationalPension;

  @NonNull
  public final TextView occupationalHealth;

  @NonNull
  public final ConstraintLayout pishingContainer;

  @NonNull
  public final AppCompatImageView pishingIcon;

  @NonNull
  public final TextView pishingMsg1;

  @NonNull
  public final TextView policy;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView reputationQuestion;

  @NonNull
  public final LinearLayout safeNumberContainer;

  @NonNull
  public final ConstraintLayout safeNumberGuide;

  @NonNull
  public final TextView safeNumberReceivable;

  @NonNull
  public final TextView safeNumberUseMsg;

  /**
   * The only field whose type is a view class from the app itself rather than from the platform or
   * androidx; only a CompanySafetyInfo instance can be passed for it.
   */
  @NonNull
  public final CompanySafetyInfo safetyCompany;

  @NonNull
  public final LinearLayout safetyCompanyContainer;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final AppCompatImageView tooltipClose;

  @NonNull
  public final TextView unemploymentInsurance;

  /**
   * Takes the 59 views in alphabetical order of field name, the same order as the assignments
   * below. Many neighbouring parameters share a type, such as TextView, so swapping two of them
   * would still compile and expose the wrong views under those names.
   */
  protected DetailCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adultContainer, TextView adultMsg, TextView badcom, LinearLayout bodcomContainer,
      TextView ceoName, LinearLayout ceoNameContainer, TextView companyEmail,
      TextView companyEmployerName, ConstraintLayout companyInfoContainer,
      TextView companyInfoDetail, AppCompatImageView companyLogo, TextView companyName,
      TextView copyrightTextview, TextView copyrightTextview2, TextView employerCall,
      LinearLayout employerCallContainer, LinearLayout employerContainer,
      LinearLayout employerEmailContainer, AppCompatImageView fakeIcon,
      ConstraintLayout fakeInfoContainer, TextView fakeTitle, LinearLayout faxContainer,
      TextView faxView, AppCompatImageView fourInsuranceArrow, LinearLayout fourInsuranceContainer,
      ConstraintLayout fourInsuranceGuideContainer, TextView fourInsuranceMsg,
      LinearLayout fourInsuranceMsgContainer, TextView fourInsuranceTitle, LinearLayout guideClose,
      TextView guideTitle, ConstraintLayout headInfoContainer, TextView healthInsurance,
      AppCompatImageView insuranceQustion, TextView interestCorpIcon,
      LinearLayout jobAlertMsgContainer, ConstraintLayout laborMsgContainer,
      AppCompatImageView laborOverdueArrow, LinearLayout laborOverdueContainer,
      AppCompatImageView laborOverdueIcon, TextView laborOverdueMsg, TextView nationalPension,
      TextView occupationalHealth, ConstraintLayout pishingContainer,
      AppCompatImageView pishingIcon, TextView pishingMsg1, TextView policy,
      LinearLayout policyContainer, TextView reportText, TextView reputationQuestion,
      LinearLayout safeNumberContainer, ConstraintLayout safeNumberGuide,
      TextView safeNumberReceivable, TextView safeNumberUseMsg, CompanySafetyInfo safetyCompany,
      LinearLayout safetyCompanyContainer, TextView serviceTitle, AppCompatImageView tooltipClose,
      TextView unemploymentInsurance) {
    // Hands the observed-field count to the base class before any view is assigned, so code run
    // inside the super call cannot see these fields yet.
    super(_bindingComponent, _root, _localFieldCount);
    this.adultContainer = adultContainer;
    this.adultMsg = adultMsg;
    this.badcom = badcom;
    this.bodcomContainer = bodcomContainer;
    this.ceoName = ceoName;
    this.ceoNameContainer = ceoNameContainer;
    this.companyEmail = companyEmail;
    this.companyEmployerName = companyEmployerName;
    this.companyInfoContainer = companyInfoContainer;
    this.companyInfoDetail = companyInfoDetail;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.copyrightTextview = copyrightTextview;
    this.copyrightTextview2 = copyrightTextview2;
    this.employerCall = employerCall;
    this.employerCallContainer = employerCallContainer;
    this.employerContainer = employerContainer;
    this.employerEmailContainer = employerEmailContainer;
    this.fakeIcon = fakeIcon;
    this.fakeInfoContainer = fakeInfoContainer;
    this.fakeTitle = fakeTitle;
    this.faxContainer = faxContainer;
    this.faxView = faxView;
    this.fourInsuranceArrow = fourInsuranceArrow;
    this.fourInsuranceContainer = fourInsuranceContainer;
    this.fourInsuranceGuideContainer = fourInsuranceGuideContainer;
    this.fourInsuranceMsg = fourInsuranceMsg;
    this.fourInsuranceMsgContainer = fourInsuranceMsgContainer;
    this.fourInsuranceTitle = fourInsuranceTitle;
    this.guideClose = guideClose;
    this.guideTitle = guideTitle;
    this.headInfoContainer = headInfoContainer;
    this.healthInsurance = healthInsurance;
    this.insuranceQustion = insuranceQustion;
    this.interestCorpIcon = interestCorpIcon;
    this.jobAlertMsgContainer = jobAlertMsgContainer;
    this.laborMsgContainer = laborMsgContainer;
    this.laborOverdueArrow = laborOverdueArrow;
    this.laborOverdueContainer = laborOverdueContainer;
    this.laborOverdueIcon = laborOverdueIcon;
    this.laborOverdueMsg = laborOverdueMsg;
    this.nationalPension = nationalPension;
    this.occupationalHealth = occupationalHealth;
    this.pishingContainer = pishingContainer;
    this.pishingIcon = pishingIcon;
    this.pishingMsg1 = pishingMsg1;
    this.policy = policy;
    this.policyContainer = policyContainer;
    this.reportText = reportText;
    this.reputationQuestion = reputationQuestion;
    this.safeNumberContainer = safeNumberContainer;
    this.safeNumberGuide = safeNumberGuide;
    this.safeNumberReceivable = safeNumberReceivable;
    this.safeNumberUseMsg = safeNumberUseMsg;
    this.safetyCompany = safetyCompany;
    this.safetyCompanyContainer = safetyCompanyContainer;
    this.serviceTitle = serviceTitle;
    this.tooltipClose = tooltipClose;
    this.unemploymentInsurance = unemploymentInsurance;
  }

  /**
   * Uses the component registered through DataBindingUtil, which is null when none has been set;
   * root and attachToRoot are passed through unchanged.
   */
  @NonNull
  public static DetailCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The form every inflate overload ends in: it passes the layout id for detail_company_info to
   * inflateInternal along with the caller's parent, attach flag and component.
   */
  @NonNull
  @Deprecated
  public static DetailCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailCompanyInfoBinding>inflateInternal(inflater, R.layout.detail_company_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root to a view tree itself.
   */
  @NonNull
  public static DetailCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the form with a parent, but with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DetailCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailCompanyInfoBinding>inflateInternal(inflater, R.layout.detail_company_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from detail_company_info, using the default component.
   */
  public static DetailCompanyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from detail_company_info; bind looks up the binding for
   * that layout id and returns it as this type.
   */
  @Deprecated
  public static DetailCompanyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailCompanyInfoBinding)bind(component, view, R.layout.detail_company_info);
  }
}
