/*
 * Typed handle for bottom_navigation_layout: nine final view references, including a
 * BottomNavigation and five AppCompatImageView items, plus two nullable variables, a Sign and a
 * NavigationViewModel. The variables get their values only through the abstract setters that a
 * subclass implements, and the getters just return the stored fields. Static factories inflate
 * R.layout.bottom_navigation_layout or bind to an existing view through ViewDataBinding, and the
 * subclass passes the resolved views to the protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.navigation.BottomNavigation;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;

public abstract class BottomNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout bottomNavContainer;

  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final AppCompatImageView nav1Item;

  @NonNull
  public final AppCompatImageView nav2Item;

  @NonNull
  public final AppCompatImageView nav3Item;

  @NonNull
  public final AppCompatImageView nav4Item;

  @NonNull
  public final AppCompatImageView nav5Item;

  @NonNull
  public final View navCenterBg;

  @Bindable
  protected Sign mSign;

  /**
   * Last value given to setNaviModel, null until then; like mSign, it is only read back by its
   * getter in this class.
   */
  @Bindable
  protected NavigationViewModel mNaviModel;

  /**
   * Parameters follow the alphabetical order of the field names, and each final field is assigned
   * exactly once here.
   */
  protected BottomNavigationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bg, ConstraintLayout bottomNavContainer,
      BottomNavigation bottomNavigation, AppCompatImageView nav1Item, AppCompatImageView nav2Item,
      AppCompatImageView nav3Item, AppCompatImageView nav4Item, AppCompatImageView nav5Item,
      View navCenterBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomNavContainer = bottomNavContainer;
    this.bottomNavigation = bottomNavigation;
    this.nav1Item = nav1Item;
    this.nav2Item = nav2Item;
    this.nav3Item = nav3Item;
    this.nav4Item = nav4Item;
    this.nav5Item = nav5Item;
    this.navCenterBg = navCenterBg;
  }

  /**
   * Abstract so the subclass decides what setting the value triggers; write through this method
   * rather than to mSign.
   */
  public abstract void setSign(@Nullable Sign sign);

  @Nullable
  public Sign getSign() {
    return mSign;
  }

  /**
   * Same contract as setSign: the subclass stores the value in mNaviModel and decides how it
   * reaches the views.
   */
  public abstract void setNaviModel(@Nullable NavigationViewModel naviModel);

  @Nullable
  public NavigationViewModel getNaviModel() {
    return mNaviModel;
  }

  /**
   * Uses the default component, which is null unless one was registered, and passes the parent and
   * attach flag through unchanged.
   */
  @NonNull
  public static BottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomNavigationLayoutBinding>inflateInternal(inflater, R.layout.bottom_navigation_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static BottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomNavigationLayoutBinding>inflateInternal(inflater, R.layout.bottom_navigation_layout, null, false, component);
  }

  /**
   * Expects a view inflated from bottom_navigation_layout and returns the binding cast to this
   * type.
   */
  public static BottomNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNavigationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomNavigationLayoutBinding)bind(component, view, R.layout.bottom_navigation_layout);
  }
}
