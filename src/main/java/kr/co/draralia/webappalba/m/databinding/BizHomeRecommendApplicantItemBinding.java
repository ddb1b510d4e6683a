/*
 * Typed handle for biz_home_recommend_applicant_item: eleven final view references, most of them
 * pairs with suffix 1 and 2, plus a FrameLayout and an overlap icon and text. It holds no
 * variables. The static factories inflate R.layout.biz_home_recommend_applicant_item or bind to an
 * existing view, in every case through ViewDataBinding, and the subclass passes the resolved views
 * to the protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class BizHomeRecommendApplicantItemBinding extends ViewDataBinding {
  /**
   * applicant1, applicant2 and applicantMoreBtn are the containers that the subclass styles with a
   * rounded outline; the remaining fields are plain image and text views.
   */
  @NonNull
  public final LinearLayoutCompat applicant1;

  @NonNull
  public final LinearLayoutCompat applicant2;

  @NonNull
  public final FrameLayout applicantMoreBtn;

  @NonNull
  public final AppCompatTextView career1;

  @NonNull
  public final AppCompatTextView career2;

  @NonNull
  public final AppCompatTextView name1;

  @NonNull
  public final AppCompatTextView name2;

  @NonNull
  public final AppCompatImageView overlapMoreIcon;

  @NonNull
  public final AppCompatTextView overlapMoreText;

  @NonNull
  public final AppCompatImageView photo1;

  @NonNull
  public final AppCompatImageView photo2;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; the
   * subclass picks each one from its own slot in the bindings array.
   */
  protected BizHomeRecommendApplicantItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat applicant1, LinearLayoutCompat applicant2,
      FrameLayout applicantMoreBtn, AppCompatTextView career1, AppCompatTextView career2,
      AppCompatTextView name1, AppCompatTextView name2, AppCompatImageView overlapMoreIcon,
      AppCompatTextView overlapMoreText, AppCompatImageView photo1, AppCompatImageView photo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicant1 = applicant1;
    this.applicant2 = applicant2;
    this.applicantMoreBtn = applicantMoreBtn;
    this.career1 = career1;
    this.career2 = career2;
    this.name1 = name1;
    this.name2 = name2;
    this.overlapMoreIcon = overlapMoreIcon;
    this.overlapMoreText = overlapMoreText;
    this.photo1 = photo1;
    this.photo2 = photo2;
  }

  /**
   * Uses the default component, which is null unless one was registered, and passes the parent and
   * attach flag through unchanged.
   */
  @NonNull
  public static BizHomeRecommendApplicantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit component; the overload without one forwards here.
   */
  @Deprecated
  @NonNull
  public static BizHomeRecommendApplicantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizHomeRecommendApplicantItemBinding>inflateInternal(inflater, R.layout.biz_home_recommend_applicant_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static BizHomeRecommendApplicantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeRecommendApplicantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BizHomeRecommendApplicantItemBinding>inflateInternal(inflater, R.layout.biz_home_recommend_applicant_item, null, false, component);
  }

  /**
   * Expects a view inflated from biz_home_recommend_applicant_item and returns the binding cast to
   * this type.
   */
  public static BizHomeRecommendApplicantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizHomeRecommendApplicantItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BizHomeRecommendApplicantItemBinding)bind(component, view, R.layout.biz_home_recommend_applicant_item);
  }
}
