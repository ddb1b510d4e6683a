/*
 * Declares the typed handle for the promotion_modal_window_fragment layout: public references to
 * its close text, image, repeat check box and the FrameLayout holding them, plus a bindable
 * PromotionViewModel slot. Every static inflate and bind factory resolves through ViewDataBinding
 * with that layout id. Each returns the concrete subclass the data binding library supplies, and
 * that subclass implements setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.promotion.PromotionViewModel;

public abstract class PromotionModalWindowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout promotionLayout;

  @NonNull
  public final AppCompatCheckBox repeat;

  /**
   * Backing field returned by getViewModel. It stays null until setViewModel assigns it.
   */
  @Bindable
  protected PromotionViewModel mViewModel;

  /**
   * Views arrive already located, in the order close, image, promotionLayout, repeat.
   * _localFieldCount goes to the base class to size its observed-field table.
   */
  protected PromotionModalWindowFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView close, AppCompatImageView image,
      FrameLayout promotionLayout, AppCompatCheckBox repeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
    this.promotionLayout = promotionLayout;
    this.repeat = repeat;
  }

  public abstract void setViewModel(@Nullable PromotionViewModel viewModel);

  @Nullable
  public PromotionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PromotionModalWindowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionModalWindowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates promotion_modal_window_fragment. When root is given it supplies layout params, and
    // the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<PromotionModalWindowFragmentBinding>inflateInternal(inflater, R.layout.promotion_modal_window_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionModalWindowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionModalWindowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<PromotionModalWindowFragmentBinding>inflateInternal(inflater, R.layout.promotion_modal_window_fragment, null, false, component);
  }

  public static PromotionModalWindowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionModalWindowFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view. The cast holds because the layout id maps to this class's
    // implementation.
    return (PromotionModalWindowFragmentBinding)bind(component, view, R.layout.promotion_modal_window_fragment);
  }
}
