/*
 * Declares typed handles to the views of detail_work_place_layout and a bindable DetailViewModel
 * slot, plus the factories that create a binding for that layout. Each inflate or bind overload
 * forwards to ViewDataBinding with R.layout.detail_work_place_layout, which returns the concrete
 * subclass. That subclass fills the final view fields through the protected constructor and
 * implements setViewModel. Callers set the view model after creation, and the subclass then
 * recomputes which map-related views are visible.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel;
import kr.co.draralia.webappalba.m.customview.CTextView;

public abstract class DetailWorkPlaceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressCopy;

  @NonNull
  public final TextView addressTemp;

  /**
   * One of three views whose visibility the subclass drives from the view model; it is shown when
   * viewModel.isWorkPlaceViewVisible holds true and gone otherwise.
   */
  @NonNull
  public final ConstraintLayout bigMapContainer;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final LinearLayout hotplaceContainer;

  /**
   * line and line2 are typed as plain View, so only View methods apply to them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView locTag;

  /**
   * Follows the same rule as bigMapContainer: visible when isWorkPlaceViewVisible is true, gone
   * otherwise.
   */
  @NonNull
  public final AppCompatImageView mapImg;

  @NonNull
  public final TextView mapLoadAlert;

  @NonNull
  public final LinearLayout nearAlbaContainer;

  @NonNull
  public final TextView nearUniv;

  @NonNull
  public final TextView notDistance;

  /**
   * Gets the opposite visibility: gone when isWorkPlaceViewVisible is true, and visible when it is
   * false, null, or there is no view model.
   */
  @NonNull
  public final LinearLayout notWorkLocContainer;

  @NonNull
  public final LinearLayout subwayContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout univContainer;

  /**
   * workAddress is the project's CTextView type rather than a platform TextView, so the subclass
   * casts its slot to that type.
   */
  @NonNull
  public final CTextView workAddress;

  @NonNull
  public final FrameLayout workMapContainer;

  @NonNull
  public final AppCompatImageView workMapImg;

  @NonNull
  public final TextView workMylocDistance;

  @NonNull
  public final AppCompatImageView workPlaceBigMapview;

  /**
   * The layout's root view, which sits in slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout workPlaceContainer;

  @NonNull
  public final AppCompatImageView workPlaceNavi;

  /**
   * Holds the last value passed to setViewModel. The subclass writes it and marks the binding
   * dirty in the same call, so assigning this field directly would skip the rebind.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * Parameters are sorted by field name, and the subclass passes views cast from its bindings
   * array in that order; reordering them here would hand views to the wrong fields.
   */
  protected DetailWorkPlaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressCopy, TextView addressTemp, ConstraintLayout bigMapContainer,
      LinearLayout distanceContainer, LinearLayout hotplaceContainer, View line, View line2,
      TextView locTag, AppCompatImageView mapImg, TextView mapLoadAlert,
      LinearLayout nearAlbaContainer, TextView nearUniv, TextView notDistance,
      LinearLayout notWorkLocContainer, LinearLayout subwayContainer, TextView title,
      LinearLayout univContainer, CTextView workAddress, FrameLayout workMapContainer,
      AppCompatImageView workMapImg, TextView workMylocDistance, AppCompatImageView workPlaceBigMapview,
      ConstraintLayout workPlaceContainer, AppCompatImageView workPlaceNavi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCopy = addressCopy;
    this.addressTemp = addressTemp;
    this.bigMapContainer = bigMapContainer;
    this.distanceContainer = distanceContainer;
    this.hotplaceContainer = hotplaceContainer;
    this.line = line;
    this.line2 = line2;
    this.locTag = locTag;
    this.mapImg = mapImg;
    this.mapLoadAlert = mapLoadAlert;
    this.nearAlbaContainer = nearAlbaContainer;
    this.nearUniv = nearUniv;
    this.notDistance = notDistance;
    this.notWorkLocContainer = notWorkLocContainer;
    this.subwayContainer = subwayContainer;
    this.title = title;
    this.univContainer = univContainer;
    this.workAddress = workAddress;
    this.workMapContainer = workMapContainer;
    this.workMapImg = workMapImg;
    this.workMylocDistance = workMylocDistance;
    this.workPlaceBigMapview = workPlaceBigMapview;
    this.workPlaceContainer = workPlaceContainer;
    this.workPlaceNavi = workPlaceNavi;
  }

  @Nullable
  public DetailViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  /**
   * The concrete subclass implements this; besides storing the model it marks the binding dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @NonNull
  public static DetailWorkPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWorkPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The typed result relies on R.layout.detail_work_place_layout being registered to a
    // DetailWorkPlaceLayoutBinding subclass.
    return ViewDataBinding.<DetailWorkPlaceLayoutBinding>inflateInternal(inflater, R.layout.detail_work_place_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailWorkPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWorkPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailWorkPlaceLayoutBinding>inflateInternal(inflater, R.layout.detail_work_place_layout, null, false, component);
  }

  @NonNull
  public static DetailWorkPlaceLayoutBinding bind(@NonNull View view) {
    // For a view already inflated elsewhere; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWorkPlaceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast succeeds only if the view was inflated from
    // detail_work_place_layout.
    return (DetailWorkPlaceLayoutBinding)bind(component, view, R.layout.detail_work_place_layout);
  }
}
