/*
 * Declares the view fields and the RightDrawerViewModel slot for the right-side person drawer
 * layout, plus static factories that inflate activity_right_person or bind an existing view. The
 * factories return a concrete subclass whose constructor fills each final field once, so the view
 * references do not change for the life of the binding. setViewModel is abstract, so the subclass
 * decides what storing a model triggers. getViewModel returns mViewModel as it stands.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.customview.CustomNestedScroll;
import kr.co.draralia.webappalba.m.drawers.right.RightDrawerViewModel;

public abstract class ActivityRightPersonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeDrawer;

  /**
   * The scroll container of the drawer, a custom nested scroll view.
   */
  @NonNull
  public final CustomNestedScroll nestScroll;

  @NonNull
  public final AppCompatImageView pushCenter;

  /**
   * The container that holds the drawer's sub menu entries.
   */
  @NonNull
  public final LinearLayout subMenuContainer;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * May be null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected RightDrawerViewModel mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, since it observes nothing.
   */
  protected ActivityRightPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeDrawer, CustomNestedScroll nestScroll,
      AppCompatImageView pushCenter, LinearLayout subMenuContainer, ConstraintLayout toolbarLayout,
      AppCompatTextView tvCount, TextView tvUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDrawer = closeDrawer;
    this.nestScroll = nestScroll;
    this.pushCenter = pushCenter;
    this.subMenuContainer = subMenuContainer;
    this.toolbarLayout = toolbarLayout;
    this.tvCount = tvCount;
    this.tvUserTitle = tvUserTitle;
  }

  public abstract void setViewModel(@Nullable RightDrawerViewModel viewModel);

  @Nullable
  public RightDrawerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRightPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRightPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRightPersonBinding>inflateInternal(inflater, R.layout.activity_right_person, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRightPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRightPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<ActivityRightPersonBinding>inflateInternal(inflater, R.layout.activity_right_person, null, false, component);
  }

  public static ActivityRightPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRightPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_right_person layout.
    return (ActivityRightPersonBinding)bind(component, view, R.layout.activity_right_person);
  }
}
