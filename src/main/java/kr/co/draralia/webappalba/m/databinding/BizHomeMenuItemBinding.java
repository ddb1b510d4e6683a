/*
 * Declares the typed handle for the biz_home_menu_item layout: three final view references plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.biz_home_menu_item,
 * and a subclass passes the views found in that layout to the protected constructor, which fills
 * the fields once.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class BizHomeMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat menuContainer;

  @NonNull
  public final AppCompatImageView menuImg;

  @NonNull
  public final AppCompatTextView menuName;

  /**
   * The views arrive already resolved by the subclass, and the int is handed unchanged to
   * ViewDataBinding as its count of observable local fields.
   */
  protected BizHomeMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat menuContainer, AppCompatImageView menuImg, AppCompatTextView menuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContainer = menuContainer;
    this.menuImg = menuImg;
    this.menuName = menuName;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent(), which is null unless one was registered, and
   * keeps the caller's parent and attach choice.
   */
  @NonNull
  public static BizHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @Deprecated
  @NonNull
  public static BizHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizHomeMenuItemBinding>inflateInternal(inflater, R.layout.biz_home_menu_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BizHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BizHomeMenuItemBinding>inflateInternal(inflater, R.layout.biz_home_menu_item, null, false, component);
  }

  /**
   * Expects a view inflated from biz_home_menu_item and returns the binding cast to this type.
   */
  public static BizHomeMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizHomeMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BizHomeMenuItemBinding)bind(component, view, R.layout.biz_home_menu_item);
  }
}
