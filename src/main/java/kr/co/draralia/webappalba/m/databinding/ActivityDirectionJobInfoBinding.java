/*
 * Binds the activity_direction_job_info layout to typed FrameLayout fields. inflate builds the
 * view tree and hands its root to bind. bind looks up three FrameLayout children by ID and returns
 * a binding holding all of them, or throws an exception naming the first ID it could not find. The
 * root itself fills both rootView and routesContainer, so those two fields and getRoot() refer to
 * one view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class ActivityDirectionJobInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for it.
   */
  @NonNull
  public final FrameLayout routesContainer;

  @NonNull
  public final FrameLayout routesInfoContainer;

  @NonNull
  public final FrameLayout routesJobListContainer;

  @NonNull
  public final FrameLayout routesMapContainer;

  private ActivityDirectionJobInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout routesContainer, @NonNull FrameLayout routesInfoContainer,
      @NonNull FrameLayout routesJobListContainer, @NonNull FrameLayout routesMapContainer) {
    this.rootView = rootView;
    this.routesContainer = routesContainer;
    this.routesInfoContainer = routesInfoContainer;
    this.routesJobListContainer = routesJobListContainer;
    this.routesMapContainer = routesMapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and then added by hand, so the view passed to
    // bind is the layout's own FrameLayout and not the parent. Passing parent still lets the
    // root's layout parameters be built from it. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_direction_job_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionJobInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById searches only the root's
      // children and their descendants. A root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout routesContainer = (FrameLayout) rootView;

      id = R.id.routes_info_container;
      FrameLayout routesInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (routesInfoContainer == null) {
        break missingId;
      }

      id = R.id.routes_job_list_container;
      FrameLayout routesJobListContainer = ViewBindings.findChildViewById(rootView, id);
      if (routesJobListContainer == null) {
        break missingId;
      }

      id = R.id.routes_map_container;
      FrameLayout routesMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (routesMapContainer == null) {
        break missingId;
      }

      return new ActivityDirectionJobInfoBinding((FrameLayout) rootView, routesContainer,
          routesInfoContainer, routesJobListContainer, routesMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
