/*
 * Gives typed access to the four views of the drawer_left_depth_two_body_item layout and builds
 * instances through the androidx data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The library therefore returns the concrete binding it
 * registers for this layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class DrawerLeftDepthTwoBodyItemBinding extends ViewDataBinding {
  /**
   * This field and the three below are final and assigned once in the constructor, from views the
   * subclass has already resolved.
   */
  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final TextView label;

  @NonNull
  public final View newIcon;

  /**
   * _localFieldCount is the number of observable fields the binding watches. It goes straight to
   * ViewDataBinding together with the component and the root.
   */
  protected DrawerLeftDepthTwoBodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView favorite, ConstraintLayout holder, TextView label, View newIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.holder = holder;
    this.label = label;
    this.newIcon = newIcon;
  }

  @NonNull
  public static DrawerLeftDepthTwoBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftDepthTwoBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null so that the inflated view can be added to it.
    // With false, root only supplies layout parameters.
    return ViewDataBinding.<DrawerLeftDepthTwoBodyItemBinding>inflateInternal(inflater, R.layout.drawer_left_depth_two_body_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLeftDepthTwoBodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters until a caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftDepthTwoBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLeftDepthTwoBodyItemBinding>inflateInternal(inflater, R.layout.drawer_left_depth_two_body_item, null, false, component);
  }

  @NonNull
  public static DrawerLeftDepthTwoBodyItemBinding bind(@NonNull View view) {
    // The view must be the root of a drawer_left_depth_two_body_item layout, since the layout id
    // below selects the binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DrawerLeftDepthTwoBodyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for the given layout id, and the result is cast to this type.
    return (DrawerLeftDepthTwoBodyItemBinding)bind(component, view, R.layout.drawer_left_depth_two_body_item);
  }
}
