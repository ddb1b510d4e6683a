/*
 * Holds typed references to the views of the fragment_biz_home_dialog_layer layout: a close image,
 * a container, a WebView and a title text, plus a BizHomeViewModel slot that a subclass fills
 * through setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). Callers reach the views through the public
 * final fields, which are assigned once in the constructor and never change afterwards.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;

public abstract class FragmentBizHomeDialogLayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView layerClose;

  @NonNull
  public final LinearLayoutCompat layerContainer;

  @NonNull
  public final WebView layerWeb;

  @NonNull
  public final AppCompatTextView title;

  /**
   * FragmentBizHomeDialogLayerBindingImpl.setViewModel stores the model here before it flags a
   * rebind, so getViewModel returns null until a model has been set.
   */
  @Bindable
  protected BizHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored as given, in the same order as the parameter list.
   */
  protected FragmentBizHomeDialogLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView layerClose, LinearLayoutCompat layerContainer, WebView layerWeb,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layerClose = layerClose;
    this.layerContainer = layerContainer;
    this.layerWeb = layerWeb;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BizHomeViewModel viewModel);

  @Nullable
  public BizHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBizHomeDialogLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent are passed through to the layout inflation. With attachToParent
    // false, the parent only supplies layout params and the root is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBizHomeDialogLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBizHomeDialogLayerBinding>inflateInternal(inflater, R.layout.fragment_biz_home_dialog_layer, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBizHomeDialogLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBizHomeDialogLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no parent layout params and is left detached, so
    // the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentBizHomeDialogLayerBinding>inflateInternal(inflater, R.layout.fragment_biz_home_dialog_layer, null, false, component);
  }

  /**
   * The lookup is keyed by the fragment_biz_home_dialog_layer layout id, so the view is expected
   * to be the root inflated from that layout.
   */
  public static FragmentBizHomeDialogLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBizHomeDialogLayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBizHomeDialogLayerBinding)bind(component, view, R.layout.fragment_biz_home_dialog_layer);
  }
}
