/*
 * Declares the holder for one first-level drawer row, with its container, label, and top and
 * bottom views as final fields and no bindable variables. Every inflate and bind method goes
 * through ViewDataBinding with the drawer_left_depth_one_item layout and falls back to the
 * app-wide default binding component. The concrete subclass supplies the views.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class DrawerLeftDepthOneItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View top;

  /**
   * _localFieldCount is the number of observable sources this binding tracks.
   */
  protected DrawerLeftDepthOneItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottom, ConstraintLayout itemContainer, AppCompatTextView label,
      View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.itemContainer = itemContainer;
    this.label = label;
    this.top = top;
  }

  @NonNull
  public static DrawerLeftDepthOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component, so most callers
    // never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLeftDepthOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the row is also added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DrawerLeftDepthOneItemBinding>inflateInternal(inflater, R.layout.drawer_left_depth_one_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLeftDepthOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLeftDepthOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the row unattached, with layout parameters taken from the layout alone.
    return ViewDataBinding.<DrawerLeftDepthOneItemBinding>inflateInternal(inflater, R.layout.drawer_left_depth_one_item, null, false, component);
  }

  public static DrawerLeftDepthOneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerLeftDepthOneItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from drawer_left_depth_one_item.
    return (DrawerLeftDepthOneItemBinding)bind(component, view, R.layout.drawer_left_depth_one_item);
  }
}
