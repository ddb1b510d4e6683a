/*
 * Declares the binding for a flat coupon item. It exposes the count and label texts, the
 * coupon-use text and the container they sit in, and it holds no bindable variables. Each inflate
 * overload calls inflateInternal with R.layout.biz_home_coupon_flat_item, and each bind overload
 * calls ViewDataBinding.bind with the same id. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies all four views through the
 * protected constructor.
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

public abstract class BizHomeCouponFlatItemBinding extends ViewDataBinding{
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView count;
    /**
     * Receives a rounded background in the subclass's first rebind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout couponRoundContainer;
    /**
     * Also receives a rounded background in the first rebind.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView couponUse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

  /**
   * Parameters are in alphabetical order of field name, not layout order.
   */
  protected BizHomeCouponFlatItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView count,
      ConstraintLayout couponRoundContainer, AppCompatTextView couponUse,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.couponRoundContainer = couponRoundContainer;
    this.couponUse = couponUse;
    this.label = label;
  }

  @NonNull
  public static BizHomeCouponFlatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, root receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeCouponFlatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for biz_home_coupon_flat_item after inflating under root.
    return ViewDataBinding.<BizHomeCouponFlatItemBinding>inflateInternal(inflater, R.layout.biz_home_coupon_flat_item, root, attachToRoot, component);
  }

  @NonNull
  public static BizHomeCouponFlatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeCouponFlatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false.
    return ViewDataBinding.<BizHomeCouponFlatItemBinding>inflateInternal(inflater, R.layout.biz_home_coupon_flat_item, null, false, component);
  }

  @NonNull
  public static BizHomeCouponFlatItemBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizHomeCouponFlatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from biz_home_coupon_flat_item.
    return (BizHomeCouponFlatItemBinding)bind(component, view, R.layout.biz_home_coupon_flat_item);
  }
}
