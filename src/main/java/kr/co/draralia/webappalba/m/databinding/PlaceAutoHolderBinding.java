/*
 * Holds typed references to the views of the place auto holder layout, whose root is a
 * LinearLayout. inflate creates the layout from R.layout.place_auto_holder and passes its root to
 * bind, and bind can also take a root that was inflated elsewhere. bind looks up eleven child
 * views by id in a fixed order and builds the binding only once all of them are found. Every field
 * is final and is set once in the private constructor.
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

public final class PlaceAutoHolderBinding implements ViewBinding {
  /**
   * This is the inflated root; it is reached only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaceType;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSetText;

  @NonNull
  public final LinearLayout textArea;

  /**
   * topSpace, viewLine, viewLineFull and viewSpace are typed as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineFull;

  @NonNull
  public final View viewSpace;

  private PlaceAutoHolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlaceType,
      @NonNull ImageView ivRemove, @NonNull ImageView ivSetText, @NonNull LinearLayout textArea,
      @NonNull View topSpace, @NonNull TextView tvDistance, @NonNull TextView tvPlaceAddress,
      @NonNull TextView tvPlaceName, @NonNull View viewLine, @NonNull View viewLineFull,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivPlaceType = ivPlaceType;
    this.ivRemove = ivRemove;
    this.ivSetText = ivSetText;
    this.textArea = textArea;
    this.topSpace = topSpace;
    this.tvDistance = tvDistance;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
    this.viewLine = viewLine;
    this.viewLineFull = viewLineFull;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceAutoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceAutoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params. Attaching is done below, so a null parent
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.place_auto_holder, parent, false);
    if (attachToParent) {
      // This needs a non-null parent: with attachToParent true and parent null, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceAutoHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in field order. The first absent id ends the block, so later ids are never
      // checked, and a layout missing two views reports only the earlier one.
      id = R.id.iv_place_type;
      ImageView ivPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceType == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_set_text;
      ImageView ivSetText = ViewBindings.findChildViewById(rootView, id);
      if (ivSetText == null) {
        break missingId;
      }

      id = R.id.text_area;
      LinearLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_place_address;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_full;
      View viewLineFull = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFull == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws a
      // ClassCastException here, even though every child was found.
      return new PlaceAutoHolderBinding((LinearLayout) rootView, ivPlaceType, ivRemove, ivSetText,
          textArea, topSpace, tvDistance, tvPlaceAddress, tvPlaceName, viewLine, viewLineFull,
          viewSpace);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, when that
    // TextView is absent, the name ends in id/tv_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
