/*
 * Binds the place search title section layout: a ConstraintLayout root holding a delete-all text,
 * a title, a title container and two line views. bind looks up those five children by id and uses
 * the root itself as titleSection, so titleSection and getRoot return the same object. The first
 * absent child ends binding with a NullPointerException that names its id.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class PlaceSearchTitleSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allDelete;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleContainer;

  /**
   * This is the same view as rootView; bind sets it from the root cast.
   */
  @NonNull
  public final ConstraintLayout titleSection;

  private PlaceSearchTitleSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allDelete, @NonNull View line, @NonNull View line2, @NonNull TextView title,
      @NonNull FrameLayout titleContainer, @NonNull ConstraintLayout titleSection) {
    this.rootView = rootView;
    this.allDelete = allDelete;
    this.line = line;
    this.line2 = line2;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSearchTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceSearchTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout's own root
    // rather than the parent. A set attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.place_search_title_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceSearchTitleSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.all_delete;
      TextView allDelete = ViewBindings.findChildViewById(rootView, id);
      if (allDelete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A missing child is therefore
      // reported before a wrong root type could raise a ClassCastException.
      ConstraintLayout titleSection = (ConstraintLayout) rootView;

      return new PlaceSearchTitleSectionBinding((ConstraintLayout) rootView, allDelete, line, line2,
          title, titleContainer, titleSection);
    }
    // For example, a layout lacking line2 sets id to R.id.line2 before the break, and the message
    // names line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
