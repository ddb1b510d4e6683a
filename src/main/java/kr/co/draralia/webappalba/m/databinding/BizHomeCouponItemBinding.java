/*
 * Declares the binding for the coupon summary item. It exposes nine views: the outer container, a
 * container for extra views, a ViewPager2 for the flat coupon list, text views for the kind and
 * total counts, a divider, a LineDotSelectLayout, an icon and a label. The layout has no bindable
 * variables, so the class carries only view references. Each inflate overload calls
 * inflateInternal with R.layout.biz_home_coupon_item, and each bind overload calls
 * ViewDataBinding.bind with the same id. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass passes in every view through the protected
 * constructor, and each field is marked non-null.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.widget.LineDotSelectLayout;

public abstract class BizHomeCouponItemBinding extends ViewDataBinding{
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout couponContainer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat couponExViewContainer;
    /**
     * A ViewPager2 shows nothing until an adapter is set on it. Nothing here assigns one.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 couponFlatList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView couponKindCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView couponTotalCount;
    @NonNull
    public final android.view.View divider;
    /**
     * Exposed as its own widget type, so callers can use LineDotSelectLayout members without a
     * cast.
     */
    @NonNull
    public final kr.co.draralia.webappalba.m.widget.LineDotSelectLayout dotLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

  /**
   * Parameters are in alphabetical order of field name. The subclass must pass them in exactly
   * this order, because several share a type, such as the three AppCompatTextView parameters, and
   * swapping two would still compile.
   */
  protected BizHomeCouponItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout couponContainer,
      LinearLayoutCompat couponExViewContainer, ViewPager2 couponFlatList,
      AppCompatTextView couponKindCount, AppCompatTextView couponTotalCount, View divider,
      LineDotSelectLayout dotLayout, AppCompatImageView icon, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponContainer = couponContainer;
    this.couponExViewContainer = couponExViewContainer;
    this.couponFlatList = couponFlatList;
    this.couponKindCount = couponKindCount;
    this.couponTotalCount = couponTotalCount;
    this.divider = divider;
    this.dotLayout = dotLayout;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static BizHomeCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, root must be the parent that
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for biz_home_coupon_item after inflating under root.
    return ViewDataBinding.<BizHomeCouponItemBinding>inflateInternal(inflater, R.layout.biz_home_coupon_item, root, attachToRoot, component);
  }

  @NonNull
  public static BizHomeCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item stays detached until the caller adds it, for example when a list
    // adapter places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the parent's layout parameters do not apply.
    return ViewDataBinding.<BizHomeCouponItemBinding>inflateInternal(inflater, R.layout.biz_home_coupon_item, null, false, component);
  }

  @NonNull
  public static BizHomeCouponItemBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from biz_home_coupon_item. A view from another layout
    // yields a binding of a different type.
    return (BizHomeCouponItemBinding)bind(component, view, R.layout.biz_home_coupon_item);
  }
}
