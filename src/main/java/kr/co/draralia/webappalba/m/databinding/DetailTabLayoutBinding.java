/*
 * Binds the detail_tab_layout layout to typed fields. Each inflate overload creates the view tree
 * and hands it to bind, which checks that the tab_layout child exists and then wraps the root. The
 * root ConstraintLayout serves both as getRoot and as tabContainer, so those two fields refer to
 * the same view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kr.co.draralia.webappalba.m.R;

public final class DetailTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  private DetailTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and then added by hand, so root stays the layout's
    // own top view rather than the parent; when attachToParent is true, parent has to be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.detail_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTabLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the tab container, so a root that is not a ConstraintLayout fails here
    // with a ClassCastException.
    ConstraintLayout tabContainer = (ConstraintLayout) rootView;

    int id;
    // The labelled block lets a failed lookup jump past the constructor to the error path while id
    // still holds the resource that was not found.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new DetailTabLayoutBinding((ConstraintLayout) rootView, tabContainer, tabLayout);
    }
    // Turns the missing id into its resource name, so the exception names the absent view (its
    // entry is tab_layout).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
