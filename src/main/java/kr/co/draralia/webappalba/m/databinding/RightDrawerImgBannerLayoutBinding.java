/*
 * Holds typed references to three views of the right_drawer_img_banner_layout resource inside a
 * data-binding object. Each static inflate and bind overload reaches ViewDataBinding with this
 * layout's id and a binding component, either the caller's or DataBindingUtil's default. The
 * library then builds the concrete binding, whose constructor fills the final fields once. The
 * class is abstract, so callers get instances only through these factory methods.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import kr.co.draralia.webappalba.m.R;

public abstract class RightDrawerImgBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerDot;

  @NonNull
  public final ViewPager bannerViewpager;

  @NonNull
  public final ImageView mask;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the view arguments
   * are stored exactly as given.
   */
  protected RightDrawerImgBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bannerDot, ViewPager bannerViewpager, ImageView mask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDot = bannerDot;
    this.bannerViewpager = bannerViewpager;
    this.mask = mask;
  }

  @NonNull
  public static RightDrawerImgBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightDrawerImgBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<RightDrawerImgBannerLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_img_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RightDrawerImgBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightDrawerImgBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<RightDrawerImgBannerLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_img_banner_layout, null, false, component);
  }

  public static RightDrawerImgBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightDrawerImgBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or builds the binding for a view already inflated from this layout id,
    // and the result is cast to this type.
    return (RightDrawerImgBannerLayoutBinding)bind(component, view, R.layout.right_drawer_img_banner_layout);
  }
}
