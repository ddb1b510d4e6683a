/*
 * Declares the handle for the promotion_main layout, whose one referenced view is a
 * FragmentContainerView, together with a bindable PromotionViewModel slot named mViewModle. Its
 * inflate and bind factories all look up promotion_main through ViewDataBinding and return the
 * implementation the data binding library supplies for it. setViewModle is left abstract for that
 * implementation.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.promotion.PromotionViewModel;

public abstract class PromotionMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Backing field read by getViewModle. It stays null until setViewModle stores a model.
   */
  @Bindable
  protected PromotionViewModel mViewModle;

  /**
   * The container is located by the subclass and passed in. _localFieldCount goes to the base
   * class unchanged.
   */
  protected PromotionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModle(@Nullable PromotionViewModel viewModle);

  @Nullable
  public PromotionViewModel getViewModle() {
    return mViewModle;
  }

  @NonNull
  public static PromotionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates promotion_main. When root is given it supplies layout params, and the view is added
    // to it only if attachToRoot is true.
    return ViewDataBinding.<PromotionMainBinding>inflateInternal(inflater, R.layout.promotion_main, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<PromotionMainBinding>inflateInternal(inflater, R.layout.promotion_main, null, false, component);
  }

  public static PromotionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from promotion_main. The cast relies on that layout id
    // mapping to this class.
    return (PromotionMainBinding)bind(component, view, R.layout.promotion_main);
  }
}
