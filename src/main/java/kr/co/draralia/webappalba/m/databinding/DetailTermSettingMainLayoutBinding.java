/*
 * Declares the data-binding type for the setting main layout, with fields for a frame container, a
 * linear container, the included title binding, a line view and a NestedScrollView. Every inflate
 * and bind overload funnels through ViewDataBinding with this layout's id and a binding component.
 * Where no component is given, DataBindingUtil.getDefaultComponent() is used. Callers receive the
 * concrete subclass that fills these fields, typed as this abstract class.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class DetailTermSettingMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailTermContainer;

  @NonNull
  public final LinearLayout detailTermSettingContainer;

  @NonNull
  public final DetailTermSettingTitleLayoutBinding label;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and label is the
   * ViewBinding of the included title layout rather than a raw view.
   */
  protected DetailTermSettingMainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout detailTermContainer,
      LinearLayout detailTermSettingContainer, DetailTermSettingTitleLayoutBinding label, View line,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTermContainer = detailTermContainer;
    this.detailTermSettingContainer = detailTermSettingContainer;
    this.label = label;
    this.line = line;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DetailTermSettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.detail_term_setting_main_layout, 
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DetailTermSettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.detail_term_setting_main_layout and binds the result
    // through the data-binding mapper in one step.
    return ViewDataBinding.<DetailTermSettingMainLayoutBinding>inflateInternal(inflater, R.layout.detail_term_setting_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailTermSettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.detail_term_setting_main_layout,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static DetailTermSettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<DetailTermSettingMainLayoutBinding>inflateInternal(inflater, R.layout.detail_term_setting_main_layout, null, false, component);
  }

  @NonNull
  public static DetailTermSettingMainLayoutBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DetailTermSettingMainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper builds the binding from this layout id; the cast holds only for a view inflated
    // from this layout.
    return (DetailTermSettingMainLayoutBinding)bind(component, view, R.layout.detail_term_setting_main_layout);
  }
}
