/*
 * Gives typed access to the ten views of the drawer_left_shortcut_3x1_item layout through the
 * androidx data binding library. These are an itemContainer and three column, icon and text views
 * that share the suffixes 0, 1 and 2. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload reaches
 * ViewDataBinding.bind with it. The library therefore returns the concrete binding registered for
 * the layout. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class DrawerLeftShortcut3x1ItemBinding extends ViewDataBinding {
  /**
   * The column, icon and text fields share the suffixes 0 to 2. Code that fills the item by index
   * has to pick the fields with the same suffix, for example column1, icon1 and text1 for index 1.
   */
  @NonNull
  public final LinearLayoutCompat column0;

  @NonNull
  public final LinearLayoutCompat column1;

  @NonNull
  public final LinearLayoutCompat column2;

  @NonNull
  public final AppCompatImageView icon0;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  /**
   * Final like the other fields; it is the only view here without a numeric suffix.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatTextView text0;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * The parameters follow the field names alphabetically: the three columns, then the three icons,
   * then itemContainer, then the three texts. A subclass must pass each view in its matching
   * position.
   */
  protected DrawerLeftShortcut3x1ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat column0, LinearLayoutCompat column1,
      LinearLayoutCompat column2, AppCompatImageView icon0, AppCompatImageView icon1,
      AppCompatImageView icon2, ConstraintLayout itemContainer, AppCompatTextView text0,
      AppCompatTextView text1, AppCompatTextView text2) {
    // The component, root and local field count go to ViewDataBinding before the ten references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.itemContainer = itemContainer;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static DrawerLeftShortcut3x1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftShortcut3x1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root to add the inflated view to. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DrawerLeftShortcut3x1ItemBinding>inflateInternal(inflater, R.layout.drawer_left_shortcut_3x1_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLeftShortcut3x1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftShortcut3x1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLeftShortcut3x1ItemBinding>inflateInternal(inflater, R.layout.drawer_left_shortcut_3x1_item, null, false, component);
  }

  @NonNull
  public static DrawerLeftShortcut3x1ItemBinding bind(@NonNull View view) {
    // The view must be the root inflated from drawer_left_shortcut_3x1_item, since that layout id
    // selects the binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DrawerLeftShortcut3x1ItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library creates the binding registered for this layout id, and the result is cast to
    // this type.
    return (DrawerLeftShortcut3x1ItemBinding)bind(component, view, R.layout.drawer_left_shortcut_3x1_item);
  }
}
