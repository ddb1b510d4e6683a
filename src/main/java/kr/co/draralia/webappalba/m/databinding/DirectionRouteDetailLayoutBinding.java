/*
 * Gives typed access to the route-detail layout. inflate builds it from its resource, and bind
 * looks up four required children under a LinearLayout root: two image views and two text views. A
 * labeled block lets each lookup leave as soon as a view is missing. The id variable then names
 * that view in the thrown NullPointerException.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DirectionRouteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextView routeDetailView;

  @NonNull
  public final TextView routeDetailViewWalk;

  @NonNull
  public final ImageView transitImg;

  private DirectionRouteDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nextArrow, @NonNull TextView routeDetailView,
      @NonNull TextView routeDetailViewWalk, @NonNull ImageView transitImg) {
    this.rootView = rootView;
    this.nextArrow = nextArrow;
    this.routeDetailView = routeDetailView;
    this.routeDetailViewWalk = routeDetailViewWalk;
    this.transitImg = transitImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionRouteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionRouteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters here; attaching happens in the next step, and only
    // when requested.
    View root = inflater.inflate(R.layout.direction_route_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionRouteDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing view is
      // reported. For example, with next_arrow present and route_detail_view absent, the message
      // names route_detail_view even if transit_img is also missing.
      id = R.id.next_arrow;
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.route_detail_view;
      TextView routeDetailView = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailView == null) {
        break missingId;
      }

      id = R.id.route_detail_view_walk;
      TextView routeDetailViewWalk = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailViewWalk == null) {
        break missingId;
      }

      id = R.id.transit_img;
      ImageView transitImg = ViewBindings.findChildViewById(rootView, id);
      if (transitImg == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view exception.
      return new DirectionRouteDetailLayoutBinding((LinearLayout) rootView, nextArrow,
          routeDetailView, routeDetailViewWalk, transitImg);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
