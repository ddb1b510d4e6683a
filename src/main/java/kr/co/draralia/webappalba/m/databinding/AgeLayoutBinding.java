/*
 * Declares the view fields of the age input layout, including a nested binding for its subtitle
 * include, with static factories that inflate age_layout or bind an existing view. No variable is
 * declared here, so the concrete subclass only supplies the views. Each final field is set once by
 * the constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.AgeInputEditText;

public abstract class AgeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout ageInputContainer;

  /**
   * The custom input field in which the age is entered.
   */
  @NonNull
  public final AgeInputEditText ageView;

  /**
   * The binding of an included subtitle layout, not a plain view.
   */
  @NonNull
  public final DetailTermSubTitleLayoutBinding subTitle;

  @NonNull
  public final TextView uncrounwedMsg;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for the subclass.
   */
  protected AgeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, LinearLayout ageInputContainer, AgeInputEditText ageView,
      DetailTermSubTitleLayoutBinding subTitle, TextView uncrounwedMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.ageInputContainer = ageInputContainer;
    this.ageView = ageView;
    this.subTitle = subTitle;
    this.uncrounwedMsg = uncrounwedMsg;
  }

  @NonNull
  public static AgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<AgeLayoutBinding>inflateInternal(inflater, R.layout.age_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<AgeLayoutBinding>inflateInternal(inflater, R.layout.age_layout, null, false, component);
  }

  public static AgeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an age_layout layout.
    return (AgeLayoutBinding)bind(component, view, R.layout.age_layout);
  }
}
