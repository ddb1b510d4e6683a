/*
 * Declares the view fields and the navigation model slot for the right-side business screen, with
 * static factories that inflate the activity_right_biz layout or bind an existing view. The
 * factories return a concrete subclass whose constructor supplies every field once. Because the
 * fields are final, the view references stay fixed for the life of the binding. setNaviModel is
 * abstract so the subclass can mark the model dirty and rebind, while getNaviModel only reads
 * mNaviModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;
import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public abstract class ActivityRightBizBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bizHomeBell;

  @NonNull
  public final AppCompatImageView bizHomeClose;

  @NonNull
  public final TextView bizHomeTitle;

  @NonNull
  public final LinearLayout bottomNaviParent;

  @NonNull
  public final ConstraintLayout gnbContainer;

  /**
   * Nested bindings of two included layouts; the subclass forwards the model, lifecycle owner and
   * bind passes to them.
   */
  @NonNull
  public final BottomNavigationLayoutBinding naviBinder;

  @NonNull
  public final BottomSemiNavigationLayoutBinding semiBinder;

  @NonNull
  public final View space;

  @NonNull
  public final View webPusher;

  /**
   * The web view inside this layout, exposed for the screen to drive directly.
   */
  @NonNull
  public final CommonWebView webViewer;

  /**
   * Written by the subclass setter; null is allowed and reads back from getNaviModel as null.
   */
  @Bindable
  protected NavigationViewModel mNaviModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 4.
   */
  protected ActivityRightBizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bizHomeBell, AppCompatImageView bizHomeClose, TextView bizHomeTitle,
      LinearLayout bottomNaviParent, ConstraintLayout gnbContainer,
      BottomNavigationLayoutBinding naviBinder, BottomSemiNavigationLayoutBinding semiBinder,
      View space, View webPusher, CommonWebView webViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizHomeBell = bizHomeBell;
    this.bizHomeClose = bizHomeClose;
    this.bizHomeTitle = bizHomeTitle;
    this.bottomNaviParent = bottomNaviParent;
    this.gnbContainer = gnbContainer;
    this.naviBinder = naviBinder;
    this.semiBinder = semiBinder;
    this.space = space;
    this.webPusher = webPusher;
    this.webViewer = webViewer;
  }

  public abstract void setNaviModel(@Nullable NavigationViewModel naviModel);

  @Nullable
  public NavigationViewModel getNaviModel() {
    return mNaviModel;
  }

  @NonNull
  public static ActivityRightBizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component argument, the default component from DataBindingUtil is used; the
    // overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRightBizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_right_biz and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRightBizBinding>inflateInternal(inflater, R.layout.activity_right_biz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRightBizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRightBizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityRightBizBinding>inflateInternal(inflater, R.layout.activity_right_biz, null, false, component);
  }

  public static ActivityRightBizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRightBizBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view is the root of
    // activity_right_biz.
    return (ActivityRightBizBinding)bind(component, view, R.layout.activity_right_biz);
  }
}
