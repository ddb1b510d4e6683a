/*
 * Declares typed handles for the views of the location-search-on-map layout, plus the static
 * methods that inflate or bind it. It declares no bindable variables, so it acts only as a view
 * holder, and a concrete subclass does the binding work. Overloads without a component delegate to
 * ones that pass DataBindingUtil's default component to ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_location_search_on_map.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class ActivityLocationSearchOnMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final FrameLayout albaNaverMapParent;

  @NonNull
  public final TextView btnSetDest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final LinearLayout llBotView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvGuideMsg;

  /**
   * Stores each view once in a final field; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityLocationSearchOnMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBar, FrameLayout albaNaverMapParent,
      TextView btnSetDest, ImageView ivBack, AppCompatImageView ivMyLocation,
      LinearLayout llBotView, LinearLayout titleContainer, TextView tvAddr, TextView tvGuideMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.albaNaverMapParent = albaNaverMapParent;
    this.btnSetDest = btnSetDest;
    this.ivBack = ivBack;
    this.ivMyLocation = ivMyLocation;
    this.llBotView = llBotView;
    this.titleContainer = titleContainer;
    this.tvAddr = tvAddr;
    this.tvGuideMsg = tvGuideMsg;
  }

  @NonNull
  public static ActivityLocationSearchOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so a parent's layout parameters are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationSearchOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationSearchOnMapBinding>inflateInternal(inflater, R.layout.activity_location_search_on_map, null, false, component);
  }

  @NonNull
  public static ActivityLocationSearchOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, but with the default component; attachToRoot decides whether
    // the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationSearchOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationSearchOnMapBinding>inflateInternal(inflater, R.layout.activity_location_search_on_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationSearchOnMapBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationSearchOnMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must be the root of activity_location_search_on_map.
    return (ActivityLocationSearchOnMapBinding)bind(component, view, R.layout.activity_location_search_on_map);
  }
}
