/*
 * Holds typed references to the seventeen views of the detail_recruit_term_layout resource and
 * offers static ways to obtain them. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated. In
 * both cases the object returned is built by a subclass constructor that passes each view into the
 * protected constructor here. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), so they reach the same code path as the component-taking
 * overloads.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class DetailRecruitTermLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView enddayAlrim;

  @NonNull
  public final TextView qualificationAge;

  @NonNull
  public final LinearLayout qualificationAgeContainer;

  /**
   * Listed with the other views, but the subclass finds it at binding slot 1 through its tag
   * rather than through an id entry, and gives it a rounded background.
   */
  @NonNull
  public final LinearLayout qualificationAgeNotifyContainer;

  @NonNull
  public final AppCompatTextView qualificationAgeNotifyDescription;

  @NonNull
  public final TextView qualificationCareer;

  @NonNull
  public final LinearLayout qualificationCareerContainer;

  @NonNull
  public final TextView qualificationEducation;

  @NonNull
  public final LinearLayout qualificationEducationContainer;

  @NonNull
  public final TextView qualificationSex;

  @NonNull
  public final LinearLayout qualificationSexContainer;

  @NonNull
  public final TextView recruitPeriod;

  @NonNull
  public final LinearLayout recruitPeriodContainer;

  @NonNull
  public final ConstraintLayout recuritContainer;

  @NonNull
  public final TextView regCalendar;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView title;

  /**
   * Stores each view supplied by a subclass. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks, and DetailRecruitTermLayoutBindingImpl passes 0.
   */
  protected DetailRecruitTermLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enddayAlrim, TextView qualificationAge, LinearLayout qualificationAgeContainer,
      LinearLayout qualificationAgeNotifyContainer,
      AppCompatTextView qualificationAgeNotifyDescription, TextView qualificationCareer,
      LinearLayout qualificationCareerContainer, TextView qualificationEducation,
      LinearLayout qualificationEducationContainer, TextView qualificationSex,
      LinearLayout qualificationSexContainer, TextView recruitPeriod,
      LinearLayout recruitPeriodContainer, ConstraintLayout recuritContainer, TextView regCalendar,
      LinearLayout tabContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enddayAlrim = enddayAlrim;
    this.qualificationAge = qualificationAge;
    this.qualificationAgeContainer = qualificationAgeContainer;
    this.qualificationAgeNotifyContainer = qualificationAgeNotifyContainer;
    this.qualificationAgeNotifyDescription = qualificationAgeNotifyDescription;
    this.qualificationCareer = qualificationCareer;
    this.qualificationCareerContainer = qualificationCareerContainer;
    this.qualificationEducation = qualificationEducation;
    this.qualificationEducationContainer = qualificationEducationContainer;
    this.qualificationSex = qualificationSex;
    this.qualificationSexContainer = qualificationSexContainer;
    this.recruitPeriod = recruitPeriod;
    this.recruitPeriodContainer = recruitPeriodContainer;
    this.recuritContainer = recuritContainer;
    this.regCalendar = regCalendar;
    this.tabContainer = tabContainer;
    this.title = title;
  }

  @NonNull
  public static DetailRecruitTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which is null unless one was
    // set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRecruitTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal, keyed by
    // R.layout.detail_recruit_term_layout, and root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<DetailRecruitTermLayoutBinding>inflateInternal(inflater, R.layout.detail_recruit_term_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailRecruitTermLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent: the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRecruitTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached, and the
    // layout_ attributes of its XML root are not resolved against any parent.
    return ViewDataBinding.<DetailRecruitTermLayoutBinding>inflateInternal(inflater, R.layout.detail_recruit_term_layout, null, false, component);
  }

  public static DetailRecruitTermLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailRecruitTermLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding.bind returns for this layout id is of this
    // type.
    return (DetailRecruitTermLayoutBinding)bind(component, view, R.layout.detail_recruit_term_layout);
  }
}
