/*
 * Holds typed references to the views of R.layout.routes_map_layout: a FrameLayout root and nine
 * required children. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves each id in turn and calls the private constructor only when every view exists.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class RoutesMapLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout albaNaverMapParent;

  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final ImageView ivSearchEvent;

  @NonNull
  public final ImageView ivSomiClose;

  @NonNull
  public final ImageView markerThumnail;

  @NonNull
  public final ImageView mylocation;

  @NonNull
  public final TextView tZoomLv;

  /**
   * Declared as plain View, so bind accepts whatever view type carries this id, with no cast to a
   * subclass.
   */
  @NonNull
  public final View tabShadow;

  @NonNull
  public final TextView tvMapZoomGuide;

  /**
   * Stores the views bind has already checked; it performs no lookups itself.
   */
  private RoutesMapLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout albaNaverMapParent, @NonNull ConstraintLayout eventContainer,
      @NonNull ImageView ivSearchEvent, @NonNull ImageView ivSomiClose,
      @NonNull ImageView markerThumnail, @NonNull ImageView mylocation, @NonNull TextView tZoomLv,
      @NonNull View tabShadow, @NonNull TextView tvMapZoomGuide) {
    this.rootView = rootView;
    this.albaNaverMapParent = albaNaverMapParent;
    this.eventContainer = eventContainer;
    this.ivSearchEvent = ivSearchEvent;
    this.ivSomiClose = ivSomiClose;
    this.markerThumnail = markerThumnail;
    this.mylocation = mylocation;
    this.tZoomLv = tZoomLv;
    this.tabShadow = tabShadow;
    this.tvMapZoomGuide = tvMapZoomGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater is always told not to
   * attach, so attaching happens only through the explicit addView.
   */
  @NonNull
  public static RoutesMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.routes_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; the cast happens only at construction, so a tree with every id
   * but another root type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static RoutesMapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error: with both mylocation and tv_map_zoom_guide absent, the break
    // happens at mylocation and the message names it.
    missingId: {
      id = R.id.alba_naver_map_parent;
      FrameLayout albaNaverMapParent = ViewBindings.findChildViewById(rootView, id);
      if (albaNaverMapParent == null) {
        break missingId;
      }

      id = R.id.event_container;
      ConstraintLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.iv_search_event;
      ImageView ivSearchEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEvent == null) {
        break missingId;
      }

      id = R.id.iv_somi_close;
      ImageView ivSomiClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSomiClose == null) {
        break missingId;
      }

      id = R.id.marker_thumnail;
      ImageView markerThumnail = ViewBindings.findChildViewById(rootView, id);
      if (markerThumnail == null) {
        break missingId;
      }

      id = R.id.mylocation;
      ImageView mylocation = ViewBindings.findChildViewById(rootView, id);
      if (mylocation == null) {
        break missingId;
      }

      id = R.id.t_zoom_lv;
      TextView tZoomLv = ViewBindings.findChildViewById(rootView, id);
      if (tZoomLv == null) {
        break missingId;
      }

      // tab_shadow is null-checked like the others even though it is kept as a plain View, so a
      // missing one still fails the bind.
      id = R.id.tab_shadow;
      View tabShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabShadow == null) {
        break missingId;
      }

      id = R.id.tv_map_zoom_guide;
      TextView tvMapZoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvMapZoomGuide == null) {
        break missingId;
      }

      return new RoutesMapLayoutBinding((FrameLayout) rootView, albaNaverMapParent, eventContainer,
          ivSearchEvent, ivSomiClose, markerThumnail, mylocation, tZoomLv, tabShadow,
          tvMapZoomGuide);
    }
    // Reached only via a break; id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
