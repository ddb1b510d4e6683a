/*
 * Holds typed references to the 28 views of the fragment_biz_home_extra layout: text and image
 * views, ConstraintLayout containers, two RecyclerViews, a ViewPager2, a Group and a plain View.
 * Each field is assigned once in the constructor, taking its argument by position. Reordering
 * parameters of the same type would therefore silently swap views. Every inflate and bind overload
 * passes the fragment_biz_home_extra layout id to ViewDataBinding, and a subclass's setViewModel
 * fills the BizHomeViewModel slot.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;

public abstract class FragmentBizHomeExtraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout agentApplyCall;

  @NonNull
  public final AppCompatTextView agentCall;

  @NonNull
  public final AppCompatImageView agentCallIcon;

  @NonNull
  public final ConstraintLayout agentContainer;

  @NonNull
  public final AppCompatTextView agentLabelCall;

  @NonNull
  public final AppCompatTextView agentLabelHours;

  @NonNull
  public final AppCompatTextView agentNumberCall;

  @NonNull
  public final AppCompatImageView bannerView;

  @NonNull
  public final AppCompatTextView bizRecommendMore;

  /**
   * This is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cashDivider;

  @NonNull
  public final ConstraintLayout cashStatusContainer;

  @NonNull
  public final AppCompatTextView changeCash;

  @NonNull
  public final AppCompatTextView changeCashLabel;

  @NonNull
  public final AppCompatImageView chargingCashIcon;

  /**
   * This class sets no adapter on couponList, so whoever owns the binding must attach one before
   * items appear.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final AppCompatImageView depositCashIcon;

  @NonNull
  public final AppCompatTextView depositCashLabel;

  @NonNull
  public final AppCompatTextView depositCashValue;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * emptyJobSeekers shows or hides all of them together.
   */
  @NonNull
  public final Group emptyJobSeekers;

  /**
   * Like couponList, this list gets no adapter here, so its owner must supply one.
   */
  @NonNull
  public final RecyclerView favoriteProductList;

  @NonNull
  public final AppCompatTextView favoriteProductMore;

  @NonNull
  public final AppCompatTextView recommendArea;

  @NonNull
  public final AppCompatTextView recommendJobKind;

  @NonNull
  public final AppCompatTextView recommendPosition;

  @NonNull
  public final ConstraintLayout recommendRoundContainer;

  @NonNull
  public final AppCompatTextView recommendSearchTitle;

  /**
   * A ViewPager2 shows no pages until it has an adapter, and this class sets none.
   */
  @NonNull
  public final ViewPager2 recommendViewPager;

  @NonNull
  public final ConstraintLayout recommendZoneContainer;

  /**
   * This is null until a subclass's setViewModel stores a model, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected BizHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The 28
   * views follow it in the same order as the fields are assigned.
   */
  protected FragmentBizHomeExtraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout agentApplyCall, AppCompatTextView agentCall,
      AppCompatImageView agentCallIcon, ConstraintLayout agentContainer,
      AppCompatTextView agentLabelCall, AppCompatTextView agentLabelHours,
      AppCompatTextView agentNumberCall, AppCompatImageView bannerView,
      AppCompatTextView bizRecommendMore, View cashDivider, ConstraintLayout cashStatusContainer,
      AppCompatTextView changeCash, AppCompatTextView changeCashLabel,
      AppCompatImageView chargingCashIcon, RecyclerView couponList,
      AppCompatImageView depositCashIcon, AppCompatTextView depositCashLabel,
      AppCompatTextView depositCashValue, Group emptyJobSeekers, RecyclerView favoriteProductList,
      AppCompatTextView favoriteProductMore, AppCompatTextView recommendArea,
      AppCompatTextView recommendJobKind, AppCompatTextView recommendPosition,
      ConstraintLayout recommendRoundContainer, AppCompatTextView recommendSearchTitle,
      ViewPager2 recommendViewPager, ConstraintLayout recommendZoneContainer) {
    // The base constructor must run first. It records the component and the root, and the lines
    // below only fill the public fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentApplyCall = agentApplyCall;
    this.agentCall = agentCall;
    this.agentCallIcon = agentCallIcon;
    this.agentContainer = agentContainer;
    this.agentLabelCall = agentLabelCall;
    this.agentLabelHours = agentLabelHours;
    this.agentNumberCall = agentNumberCall;
    this.bannerView = bannerView;
    this.bizRecommendMore = bizRecommendMore;
    this.cashDivider = cashDivider;
    this.cashStatusContainer = cashStatusContainer;
    this.changeCash = changeCash;
    this.changeCashLabel = changeCashLabel;
    this.chargingCashIcon = chargingCashIcon;
    this.couponList = couponList;
    this.depositCashIcon = depositCashIcon;
    this.depositCashLabel = depositCashLabel;
    this.depositCashValue = depositCashValue;
    this.emptyJobSeekers = emptyJobSeekers;
    this.favoriteProductList = favoriteProductList;
    this.favoriteProductMore = favoriteProductMore;
    this.recommendArea = recommendArea;
    this.recommendJobKind = recommendJobKind;
    this.recommendPosition = recommendPosition;
    this.recommendRoundContainer = recommendRoundContainer;
    this.recommendSearchTitle = recommendSearchTitle;
    this.recommendViewPager = recommendViewPager;
    this.recommendZoneContainer = recommendZoneContainer;
  }

  public abstract void setViewModel(@Nullable BizHomeViewModel viewModel);

  @Nullable
  public BizHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBizHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent or only takes its layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBizHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBizHomeExtraBinding>inflateInternal(inflater, R.layout.fragment_biz_home_extra, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBizHomeExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBizHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, so the caller must place it in a hierarchy.
    return ViewDataBinding.<FragmentBizHomeExtraBinding>inflateInternal(inflater, R.layout.fragment_biz_home_extra, null, false, component);
  }

  public static FragmentBizHomeExtraBinding bind(@NonNull View view) {
    // The default component is used. The view is expected to be the root of the
    // fragment_biz_home_extra layout, because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBizHomeExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type, and the concrete instance behind it is whatever the
    // binding library maps to fragment_biz_home_extra.
    return (FragmentBizHomeExtraBinding)bind(component, view, R.layout.fragment_biz_home_extra);
  }
}
