/*
 * Declares the typed handle for the promotion_full_window_fragment layout: public references to
 * its close and repeat buttons, divider, image and WebView, plus a bindable PromotionViewModel
 * slot. Every static inflate and bind factory ends in ViewDataBinding with the same layout id. The
 * caller gets back the concrete subclass that the data binding library supplies for that layout.
 * setViewModel is abstract here, so storing the model, marking it dirty and scheduling a rebind
 * are all left to that subclass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.promotion.PromotionViewModel;

public abstract class PromotionFullWindowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageButton repeat;

  @NonNull
  public final WebView webViewer;

  /**
   * Backing field for the bound model. getViewModel returns it as stored, and it stays null until
   * a subclass's setViewModel assigns it.
   */
  @Bindable
  protected PromotionViewModel mViewModel;

  /**
   * Receives views the subclass has already located, in the order close, divider, image, repeat,
   * webViewer. _localFieldCount is forwarded so the base class can size its table of observed
   * fields.
   */
  protected PromotionFullWindowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton close, View divider, AppCompatImageView image,
      AppCompatImageButton repeat, WebView webViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.divider = divider;
    this.image = image;
    this.repeat = repeat;
    this.webViewer = webViewer;
  }

  public abstract void setViewModel(@Nullable PromotionViewModel viewModel);

  @Nullable
  public PromotionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PromotionFullWindowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionFullWindowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates promotion_full_window_fragment. When root is given it supplies layout params, and
    // the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<PromotionFullWindowFragmentBinding>inflateInternal(inflater, R.layout.promotion_full_window_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionFullWindowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionFullWindowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is
    // returned detached.
    return ViewDataBinding.<PromotionFullWindowFragmentBinding>inflateInternal(inflater, R.layout.promotion_full_window_fragment, null, false, component);
  }

  public static PromotionFullWindowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionFullWindowFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated. The cast holds because the layout id selects this
    // class's implementation.
    return (PromotionFullWindowFragmentBinding)bind(component, view, R.layout.promotion_full_window_fragment);
  }
}
