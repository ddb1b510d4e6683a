/*
 * Declares the typed view fields of the right_service_menu_item layout and the static calls that
 * create or attach a data binding for it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent(). Each inflate then ends in ViewDataBinding.inflateInternal
 * with this layout id, each bind ends in ViewDataBinding.bind, and the result is cast to this
 * abstract type. The view fields are set once in the constructor and never reassigned.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class RightServiceMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatTextView chatCount;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView num;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields;
   * RightServiceMenuItemBindingImpl passes 0.
   */
  protected RightServiceMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, AppCompatTextView chatCount, ConstraintLayout itemContainer,
      ImageView menuImg, TextView menuName, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.chatCount = chatCount;
    this.itemContainer = itemContainer;
    this.menuImg = menuImg;
    this.menuName = menuName;
    this.num = num;
  }

  @NonNull
  public static RightServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RightServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, because there is nothing to attach to.
    return ViewDataBinding.<RightServiceMenuItemBinding>inflateInternal(inflater, R.layout.right_service_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static RightServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RightServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the layout is built detached and gets no container layout
    // params.
    return ViewDataBinding.<RightServiceMenuItemBinding>inflateInternal(inflater, R.layout.right_service_menu_item, null, false, component);
  }

  public static RightServiceMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightServiceMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that bind returns a binding for this layout id; a view from another layout
    // makes the result unusable as this type.
    return (RightServiceMenuItemBinding)bind(component, view, R.layout.right_service_menu_item);
  }
}
