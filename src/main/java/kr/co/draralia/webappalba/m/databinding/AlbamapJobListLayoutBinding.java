/*
 * Binds the albamap_job_list_layout layout, rooted in a LinearLayout, to five typed fields.
 * inflate builds the tree and hands its root to bind. bind takes the root itself as
 * bottomSlideContainer and resolves four children by ID. If any child is absent, it throws with
 * the name of the first missing ID.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class AlbamapJobListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root, because
   * findChildViewById does not test the root itself.
   */
  @NonNull
  public final LinearLayout bottomSlideContainer;

  @NonNull
  public final LinearLayout listViewBtn;

  @NonNull
  public final ConstraintLayout listViewContainer;

  @NonNull
  public final AppCompatImageView myLoc;

  @NonNull
  public final RecyclerView recyclerView;

  private AlbamapJobListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSlideContainer, @NonNull LinearLayout listViewBtn,
      @NonNull ConstraintLayout listViewContainer, @NonNull AppCompatImageView myLoc,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSlideContainer = bottomSlideContainer;
    this.listViewBtn = listViewBtn;
    this.listViewContainer = listViewContainer;
    this.myLoc = myLoc;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbamapJobListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbamapJobListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. The manual addView below keeps the returned
    // view as this layout's root, and a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.albamap_job_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbamapJobListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout bottomSlideContainer = (LinearLayout) rootView;
      // Lookups run in the order list_view_btn, list_view_container, my_loc, recyclerView. Only
      // the first one not found is reported, even if later ones are also absent.
      id = R.id.list_view_btn;
      LinearLayout listViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (listViewBtn == null) {
        break missingId;
      }

      id = R.id.list_view_container;
      ConstraintLayout listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.my_loc;
      AppCompatImageView myLoc = ViewBindings.findChildViewById(rootView, id);
      if (myLoc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AlbamapJobListLayoutBinding((LinearLayout) rootView, bottomSlideContainer,
          listViewBtn, listViewContainer, myLoc, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
