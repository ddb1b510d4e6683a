/*
 * Declares the views of the gender_layout binding: man, woman, uncrounwedMsg and the nested
 * subTitle binding. It also provides the static ways to get one: inflate builds the layout from a
 * LayoutInflater, and bind attaches to a view already inflated. Each overload without a component
 * passes DataBindingUtil's default component.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * All four fields are final and set once by the constructor, which a concrete subclass calls with
 * the views it located.
 */
public abstract class GenderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView man;

  @NonNull
  public final DetailTermSubTitleLayoutBinding subTitle;

  @NonNull
  public final TextView uncrounwedMsg;

  @NonNull
  public final TextView woman;

  protected GenderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView man, DetailTermSubTitleLayoutBinding subTitle, TextView uncrounwedMsg,
      TextView woman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.man = man;
    this.subTitle = subTitle;
    this.uncrounwedMsg = uncrounwedMsg;
    this.woman = woman;
  }

  @NonNull
  public static GenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params, but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.gender_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<GenderLayoutBinding>inflateInternal(inflater, R.layout.gender_layout, null, false, component);
  }

  @NonNull
  public static GenderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GenderLayoutBinding)bind(component, view, R.layout.gender_layout);
  }
}
