/*
 * Declares the typed view fields of the toolbox_item_layout and its static inflate and bind calls
 * for the data binding library. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent(). inflate calls ViewDataBinding.inflateInternal and bind
 * calls ViewDataBinding.bind, both with toolbox_item_layout's id, and each casts the result to
 * this abstract type. The container, icon and title fields are fixed once the constructor runs.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class ToolboxItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives already-found views; the subclass looks them up and casts them before calling this.
   */
  protected ToolboxItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ToolboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and goes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the view to root, so root must not be null in
    // that case.
    return ViewDataBinding.<ToolboxItemLayoutBinding>inflateInternal(inflater, R.layout.toolbox_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new view detached.
    return ViewDataBinding.<ToolboxItemLayoutBinding>inflateInternal(inflater, R.layout.toolbox_item_layout, null, false, component);
  }

  public static ToolboxItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolboxItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view belongs to toolbox_item_layout.
    return (ToolboxItemLayoutBinding)bind(component, view, R.layout.toolbox_item_layout);
  }
}
