/*
 * Declares typed handles to the views of detail_work_term_layout, along with the static factories
 * that build a binding for it. Unlike the work-place binding it has no bindable variable, so it
 * only exposes views. Every inflate and bind overload forwards to ViewDataBinding with
 * R.layout.detail_work_term_layout. The concrete class that lookup returns passes each view into
 * the protected constructor, and overloads that omit a component use DataBindingUtil's default
 * component.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class DetailWorkTermLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView minPay;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payAvg;

  @NonNull
  public final LinearLayout payCalculator;

  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final TextView payDescription;

  @NonNull
  public final TextView payTemp;

  @NonNull
  public final TextView probation;

  @NonNull
  public final LinearLayout probationContainer;

  @NonNull
  public final LinearLayout rotationContainer;

  @NonNull
  public final TextView rotationDesc;

  /**
   * rotationIcon is declared as a TextView, not an image view, so callers set its content through
   * TextView methods; workbreakIcon below is declared the same way.
   */
  @NonNull
  public final TextView rotationIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout workBreakContainer;

  @NonNull
  public final TextView workConsult;

  @NonNull
  public final TextView workDay;

  @NonNull
  public final LinearLayout workDayContainer;

  @NonNull
  public final TextView workDayTerm;

  @NonNull
  public final TextView workPeriod;

  @NonNull
  public final LinearLayout workPeriodContainer;

  @NonNull
  public final TextView workPeriodTerm;

  /**
   * workTermContainer is the only ConstraintLayout among these fields; every other container is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout workTermContainer;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final TextView workTimeConsult;

  @NonNull
  public final LinearLayout workTimeContainer;

  @NonNull
  public final TextView workTimeDesc;

  @NonNull
  public final TextView workbreakDesc;

  @NonNull
  public final TextView workbreakIcon;

  /**
   * Parameters are sorted by field name, with uppercase before lowercase, which is why
   * workbreakDesc and workbreakIcon come last. The subclass passes views cast from its bindings
   * array in this same order. _localFieldCount tells the base class how many observable fields the
   * subclass watches.
   */
  protected DetailWorkTermLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minPay, TextView pay, TextView payAvg, LinearLayout payCalculator,
      LinearLayout payContainer, TextView payDescription, TextView payTemp, TextView probation,
      LinearLayout probationContainer, LinearLayout rotationContainer, TextView rotationDesc,
      TextView rotationIcon, TextView title, LinearLayout workBreakContainer,
      TextView workConsult, TextView workDay, LinearLayout workDayContainer,
      TextView workDayTerm, TextView workPeriod, LinearLayout workPeriodContainer,
      TextView workPeriodTerm, ConstraintLayout workTermContainer, TextView workTime,
      TextView workTimeConsult, LinearLayout workTimeContainer, TextView workTimeDesc,
      TextView workbreakDesc, TextView workbreakIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minPay = minPay;
    this.pay = pay;
    this.payAvg = payAvg;
    this.payCalculator = payCalculator;
    this.payContainer = payContainer;
    this.payDescription = payDescription;
    this.payTemp = payTemp;
    this.probation = probation;
    this.probationContainer = probationContainer;
    this.rotationContainer = rotationContainer;
    this.rotationDesc = rotationDesc;
    this.rotationIcon = rotationIcon;
    this.title = title;
    this.workBreakContainer = workBreakContainer;
    this.workConsult = workConsult;
    this.workDay = workDay;
    this.workDayContainer = workDayContainer;
    this.workDayTerm = workDayTerm;
    this.workPeriod = workPeriod;
    this.workPeriodContainer = workPeriodContainer;
    this.workPeriodTerm = workPeriodTerm;
    this.workTermContainer = workTermContainer;
    this.workTime = workTime;
    this.workTimeConsult = workTimeConsult;
    this.workTimeContainer = workTimeContainer;
    this.workTimeDesc = workTimeDesc;
    this.workbreakDesc = workbreakDesc;
    this.workbreakIcon = workbreakIcon;
  }

  @NonNull
  public static DetailWorkTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this is the form to use when inflating the layout inside
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWorkTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whichever binding class is registered for R.layout.detail_work_term_layout;
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<DetailWorkTermLayoutBinding>inflateInternal(inflater, R.layout.detail_work_term_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailWorkTermLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWorkTermLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DetailWorkTermLayoutBinding>inflateInternal(inflater, R.layout.detail_work_term_layout, null, false, component);
  }

  @NonNull
  public static DetailWorkTermLayoutBinding bind(@NonNull View view) {
    // For a view already inflated elsewhere, such as one found inside a larger hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWorkTermLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from detail_work_term_layout, because the
    // lookup keys on that layout id.
    return (DetailWorkTermLayoutBinding)bind(component, view, R.layout.detail_work_term_layout);
  }
}
