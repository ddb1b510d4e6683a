/*
 * Wraps the view tree inflated from R.layout.routes_info_layout and exposes each required child
 * view as a final public field, so callers reach them without repeated lookups. Either inflate
 * overload hands the inflated root to bind, which looks up every id in a fixed order. Only when
 * all lookups succeed does bind call the private constructor, which just stores the references.
 * Each binding holds the views of one inflated tree and shares no state with other instances. A
 * tree missing any required id makes bind throw instead of returning a partial binding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class RoutesInfoLayoutBinding implements ViewBinding {
  /**
   * Root the binding was built from and what getRoot returns; routesInfoParent refers to the same
   * object because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is non-null after construction, since bind returns only when
   * every lookup succeeded; the annotations state that rule rather than enforce it at runtime.
   */
  @NonNull
  public final ImageView btnDestinationRemove;

  @NonNull
  public final ImageView btnOriginRemove;

  @NonNull
  public final TextView dResultDestination;

  @NonNull
  public final TextView dResultOrigin;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final LinearLayout directionInputContainer;

  @NonNull
  public final RelativeLayout directionSearchLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout leadTimeContainer;

  @NonNull
  public final LinearLayout leadTimeParent;

  @NonNull
  public final HorizontalScrollView leadTimeParentScroll;

  @NonNull
  public final ConstraintLayout llDirectionResultOriDesti;

  @NonNull
  public final LinearLayout llDirectionResultView;

  @NonNull
  public final TextView originAddress;

  @NonNull
  public final ImageView originChange;

  @NonNull
  public final ImageView reOriginSet;

  @NonNull
  public final LinearLayout routeDetailContainer;

  @NonNull
  public final LinearLayout routeDetailParent;

  @NonNull
  public final HorizontalScrollView routeDetailParentScroll;

  @NonNull
  public final LinearLayout routesArriveContainer;

  @NonNull
  public final LinearLayout routesArriveTvview;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this is the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout routesInfoParent;

  @NonNull
  public final LinearLayout routesStartContainer;

  @NonNull
  public final LinearLayout routesStartTvview;

  @NonNull
  public final ImageView searchDel;

  /**
   * Only bind calls this, after checking every argument; it does no lookups or checks of its own.
   * Arguments are positional, so their order must match the order bind passes them, and swapping
   * two of the same type would still compile.
   */
  private RoutesInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDestinationRemove, @NonNull ImageView btnOriginRemove,
      @NonNull TextView dResultDestination, @NonNull TextView dResultOrigin,
      @NonNull TextView destinationAddress, @NonNull LinearLayout directionInputContainer,
      @NonNull RelativeLayout directionSearchLayout, @NonNull ImageView ivArrow,
      @NonNull LinearLayout leadTimeContainer, @NonNull LinearLayout leadTimeParent,
      @NonNull HorizontalScrollView leadTimeParentScroll,
      @NonNull ConstraintLayout llDirectionResultOriDesti,
      @NonNull LinearLayout llDirectionResultView, @NonNull TextView originAddress,
      @NonNull ImageView originChange, @NonNull ImageView reOriginSet,
      @NonNull LinearLayout routeDetailContainer, @NonNull LinearLayout routeDetailParent,
      @NonNull HorizontalScrollView routeDetailParentScroll,
      @NonNull LinearLayout routesArriveContainer, @NonNull LinearLayout routesArriveTvview,
      @NonNull LinearLayout routesInfoParent, @NonNull LinearLayout routesStartContainer,
      @NonNull LinearLayout routesStartTvview, @NonNull ImageView searchDel) {
    this.rootView = rootView;
    this.btnDestinationRemove = btnDestinationRemove;
    this.btnOriginRemove = btnOriginRemove;
    this.dResultDestination = dResultDestination;
    this.dResultOrigin = dResultOrigin;
    this.destinationAddress = destinationAddress;
    this.directionInputContainer = directionInputContainer;
    this.directionSearchLayout = directionSearchLayout;
    this.ivArrow = ivArrow;
    this.leadTimeContainer = leadTimeContainer;
    this.leadTimeParent = leadTimeParent;
    this.leadTimeParentScroll = leadTimeParentScroll;
    this.llDirectionResultOriDesti = llDirectionResultOriDesti;
    this.llDirectionResultView = llDirectionResultView;
    this.originAddress = originAddress;
    this.originChange = originChange;
    this.reOriginSet = reOriginSet;
    this.routeDetailContainer = routeDetailContainer;
    this.routeDetailParent = routeDetailParent;
    this.routeDetailParentScroll = routeDetailParentScroll;
    this.routesArriveContainer = routesArriveContainer;
    this.routesArriveTvview = routesArriveTvview;
    this.routesInfoParent = routesInfoParent;
    this.routesStartContainer = routesStartContainer;
    this.routesStartTvview = routesStartTvview;
    this.searchDel = searchDel;
  }

  /**
   * Returns the root given to bind, so a caller that asked not to attach must add this view to a
   * container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RoutesInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the view is
   * then added with parent.addView.
   */
  @NonNull
  public static RoutesInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but always passes false for
    // attaching, so the view is added only by the explicit addView below and bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.routes_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated root; rootView must be a LinearLayout, or a cast
   * below throws ClassCastException once the lookups before it have succeeded.
   */
  @NonNull
  public static RoutesInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and the first missing one ends the block, so the error names
    // only that id: if iv_arrow and search_del were both absent, id would still hold R.id.iv_arrow
    // at the break and search_del would never be looked up.
    missingId: {
      id = R.id.btn_destination_remove;
      // findChildViewById returns null rather than throwing when no view with that id is found,
      // and that null is what drives each break.
      ImageView btnDestinationRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnDestinationRemove == null) {
        break missingId;
      }

      id = R.id.btn_origin_remove;
      ImageView btnOriginRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginRemove == null) {
        break missingId;
      }

      id = R.id.d_result_destination;
      TextView dResultDestination = ViewBindings.findChildViewById(rootView, id);
      if (dResultDestination == null) {
        break missingId;
      }

      id = R.id.d_result_origin;
      TextView dResultOrigin = ViewBindings.findChildViewById(rootView, id);
      if (dResultOrigin == null) {
        break missingId;
      }

      id = R.id.destination_address;
      TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.direction_input_container;
      LinearLayout directionInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (directionInputContainer == null) {
        break missingId;
      }

      id = R.id.direction_search_layout;
      RelativeLayout directionSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionSearchLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lead_time_container;
      LinearLayout leadTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadTimeContainer == null) {
        break missingId;
      }

      id = R.id.lead_time_parent;
      LinearLayout leadTimeParent = ViewBindings.findChildViewById(rootView, id);
      if (leadTimeParent == null) {
        break missingId;
      }

      id = R.id.lead_time_parent_scroll;
      HorizontalScrollView leadTimeParentScroll = ViewBindings.findChildViewById(rootView, id);
      if (leadTimeParentScroll == null) {
        break missingId;
      }

      id = R.id.ll_direction_result_ori_desti;
      ConstraintLayout llDirectionResultOriDesti = ViewBindings.findChildViewById(rootView, id);
      if (llDirectionResultOriDesti == null) {
        break missingId;
      }

      id = R.id.ll_direction_result_view;
      LinearLayout llDirectionResultView = ViewBindings.findChildViewById(rootView, id);
      if (llDirectionResultView == null) {
        break missingId;
      }

      id = R.id.origin_address;
      TextView originAddress = ViewBindings.findChildViewById(rootView, id);
      if (originAddress == null) {
        break missingId;
      }

      id = R.id.origin_change;
      ImageView originChange = ViewBindings.findChildViewById(rootView, id);
      if (originChange == null) {
        break missingId;
      }

      id = R.id.re_origin_set;
      ImageView reOriginSet = ViewBindings.findChildViewById(rootView, id);
      if (reOriginSet == null) {
        break missingId;
      }

      id = R.id.route_detail_container;
      LinearLayout routeDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailContainer == null) {
        break missingId;
      }

      id = R.id.route_detail_parent;
      LinearLayout routeDetailParent = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailParent == null) {
        break missingId;
      }

      id = R.id.route_detail_parent_scroll;
      HorizontalScrollView routeDetailParentScroll = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailParentScroll == null) {
        break missingId;
      }

      id = R.id.routes_arrive_container;
      LinearLayout routesArriveContainer = ViewBindings.findChildViewById(rootView, id);
      if (routesArriveContainer == null) {
        break missingId;
      }

      id = R.id.routes_arrive_tvview;
      LinearLayout routesArriveTvview = ViewBindings.findChildViewById(rootView, id);
      if (routesArriveTvview == null) {
        break missingId;
      }

      // The root view itself fills this field, so no lookup or null check is done; id keeps
      // R.id.routes_arrive_tvview until the next assignment.
      LinearLayout routesInfoParent = (LinearLayout) rootView;

      id = R.id.routes_start_container;
      LinearLayout routesStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (routesStartContainer == null) {
        break missingId;
      }

      id = R.id.routes_start_tvview;
      LinearLayout routesStartTvview = ViewBindings.findChildViewById(rootView, id);
      if (routesStartTvview == null) {
        break missingId;
      }

      id = R.id.search_del;
      ImageView searchDel = ViewBindings.findChildViewById(rootView, id);
      if (searchDel == null) {
        break missingId;
      }

      // Reached only when all 24 looked-up views are non-null; the root is cast here the same way
      // it was cast for routesInfoParent.
      return new RoutesInfoLayoutBinding((LinearLayout) rootView, btnDestinationRemove,
          btnOriginRemove, dResultDestination, dResultOrigin, destinationAddress,
          directionInputContainer, directionSearchLayout, ivArrow, leadTimeContainer,
          leadTimeParent, leadTimeParentScroll, llDirectionResultOriDesti, llDirectionResultView,
          originAddress, originChange, reOriginSet, routeDetailContainer, routeDetailParent,
          routeDetailParentScroll, routesArriveContainer, routesArriveTvview, routesInfoParent,
          routesStartContainer, routesStartTvview, searchDel);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name, in the form package:id/name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
