/*
 * Gives typed access to the three views of the drawer_left_depth_two_header_item layout through
 * the androidx data binding library. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload reaches ViewDataBinding.bind with it. The library
 * then returns the concrete binding registered for the layout. Variants without a component use
 * DataBindingUtil.getDefaultComponent(), and the variants taking an Object component are
 * deprecated.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class DrawerLeftDepthTwoHeaderItemBinding extends ViewDataBinding {
  /**
   * The views are held as final fields and set once by the constructor from views the subclass has
   * already looked up.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout labelContainer;

  /**
   * The component, root and local field count go to ViewDataBinding before the view references are
   * stored.
   */
  protected DrawerLeftDepthTwoHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottom, TextView label, ConstraintLayout labelContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.label = label;
    this.labelContainer = labelContainer;
  }

  @NonNull
  public static DrawerLeftDepthTwoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftDepthTwoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root to add the view to. With false, root only
    // provides layout parameters.
    return ViewDataBinding.<DrawerLeftDepthTwoHeaderItemBinding>inflateInternal(inflater, R.layout.drawer_left_depth_two_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLeftDepthTwoHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftDepthTwoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLeftDepthTwoHeaderItemBinding>inflateInternal(inflater, R.layout.drawer_left_depth_two_header_item, null, false, component);
  }

  @NonNull
  public static DrawerLeftDepthTwoHeaderItemBinding bind(@NonNull View view) {
    // The view has to be the root inflated from drawer_left_depth_two_header_item, because that
    // layout id selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DrawerLeftDepthTwoHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // to this type.
    return (DrawerLeftDepthTwoHeaderItemBinding)bind(component, view, R.layout.drawer_left_depth_two_header_item);
  }
}
