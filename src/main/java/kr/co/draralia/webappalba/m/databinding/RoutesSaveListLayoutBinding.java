/*
 * Binds R.layout.routes_save_list_layout, whose LinearLayout root holds a RecyclerView, an
 * empty-message container, an image and three plain views. The inflate overloads feed the root
 * into bind. bind looks up six ids in order and exposes the root itself as
 * routesSaveListContainer. It builds the binding only when none of the lookups is null.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class RoutesSaveListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyMsgView;

  @NonNull
  public final ImageView ivEmptyViewImg;

  @NonNull
  public final RecyclerView recycleSaveDirection;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout routesSaveListContainer;

  @NonNull
  public final View topLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  /**
   * Called only from bind, once every argument is known to be non-null.
   */
  private RoutesSaveListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyMsgView, @NonNull ImageView ivEmptyViewImg,
      @NonNull RecyclerView recycleSaveDirection, @NonNull LinearLayout routesSaveListContainer,
      @NonNull View topLine, @NonNull View viewLine, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.emptyMsgView = emptyMsgView;
    this.ivEmptyViewImg = ivEmptyViewImg;
    this.recycleSaveDirection = recycleSaveDirection;
    this.routesSaveListContainer = routesSaveListContainer;
    this.topLine = topLine;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesSaveListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since it is used directly in
   * parent.addView.
   */
  @NonNull
  public static RoutesSaveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.routes_save_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesSaveListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup breaks out with id set to it: if empty_msg_view is missing, view_line
    // is never looked up and the message names empty_msg_view.
    missingId: {
      id = R.id.empty_msg_view;
      ConstraintLayout emptyMsgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgView == null) {
        break missingId;
      }

      id = R.id.iv_empty_view_img;
      ImageView ivEmptyViewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyViewImg == null) {
        break missingId;
      }

      id = R.id.recycle_save_direction;
      RecyclerView recycleSaveDirection = ViewBindings.findChildViewById(rootView, id);
      if (recycleSaveDirection == null) {
        break missingId;
      }

      // No null check is needed because the root cannot be missing, but the cast throws
      // ClassCastException if it is not a LinearLayout, before top_line is looked up.
      LinearLayout routesSaveListContainer = (LinearLayout) rootView;

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new RoutesSaveListLayoutBinding((LinearLayout) rootView, emptyMsgView, ivEmptyViewImg,
          recycleSaveDirection, routesSaveListContainer, topLine, viewLine, viewSpace);
    }
    // getResourceName yields the package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
