/*
 * Typed handle for biz_home_notify_item: five final view references and a nullable
 * BizHomeViewModel slot, plus factories that inflate the layout or bind to an existing view. Each
 * factory goes through ViewDataBinding.inflateInternal or bind with R.layout.biz_home_notify_item.
 * The subclass fills the views and implements setViewModel, while getViewModel only reads the
 * stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;

public abstract class BizHomeNotifyItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView noticeMessage;

  @NonNull
  public final ConstraintLayout noticeMessageContainer;

  @Bindable
  protected BizHomeViewModel mViewModel;

  /**
   * Each view field is assigned exactly once here; the subclass decides which mapped slot feeds
   * which parameter.
   */
  protected BizHomeNotifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, AppCompatTextView count, AppCompatImageView icon,
      AppCompatTextView noticeMessage, ConstraintLayout noticeMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.count = count;
    this.icon = icon;
    this.noticeMessage = noticeMessage;
    this.noticeMessageContainer = noticeMessageContainer;
  }

  /**
   * Abstract so the subclass decides how the model is stored and used; callers should set it
   * through this method rather than by writing mViewModel.
   */
  public abstract void setViewModel(@Nullable BizHomeViewModel viewModel);

  @Nullable
  public BizHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, which is null unless one was registered, and passes the parent and
   * attach flag through unchanged.
   */
  @NonNull
  public static BizHomeNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit component; the overload without one forwards here.
   */
  @Deprecated
  @NonNull
  public static BizHomeNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BizHomeNotifyItemBinding>inflateInternal(inflater, R.layout.biz_home_notify_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so getRoot() must be added to a hierarchy before it is shown.
   */
  @NonNull
  public static BizHomeNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BizHomeNotifyItemBinding>inflateInternal(inflater, R.layout.biz_home_notify_item, null, false, component);
  }

  /**
   * Expects a view inflated from biz_home_notify_item and returns the binding cast to this type.
   */
  public static BizHomeNotifyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizHomeNotifyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BizHomeNotifyItemBinding)bind(component, view, R.layout.biz_home_notify_item);
  }
}
