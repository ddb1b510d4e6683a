/*
 * Binds the views of the zone_search_main_layout resource to typed fields, inflating the layout
 * when asked and then looking up its children by id. Both inflate overloads end in bind, which
 * casts the root to LinearLayout and fails fast when the search parent child is absent.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class ZoneSearchMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recommendZoneContainer;

  @NonNull
  public final LinearLayout searchParentLayout;

  private ZoneSearchMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recommendZoneContainer, @NonNull LinearLayout searchParentLayout) {
    this.rootView = rootView;
    this.recommendZoneContainer = recommendZoneContainer;
    this.searchParentLayout = searchParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneSearchMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneSearchMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand below, so the parent still
    // supplies layout parameters; a true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.zone_search_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneSearchMainLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as the recommend-zone container.
    LinearLayout recommendZoneContainer = (LinearLayout) rootView;

    LinearLayout searchParentLayout = ViewBindings.findChildViewById(rootView, R.id.search_parent_layout);
    // findChildViewById searches the root's descendants, so null means the layout has no view with
    // this id; the error names the id by its resource name rather than leaving a null field to
    // fail later.
    if (searchParentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.search_parent_layout)));
    }

    return new ZoneSearchMainLayoutBinding((LinearLayout) rootView, recommendZoneContainer,
        searchParentLayout);
  }
}
