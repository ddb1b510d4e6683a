/*
 * Binds the pre-direction holder layout: a ConstraintLayout root with thirteen children, among
 * them place and direction areas, icon, remove and saved-type images, address and title texts, and
 * line and spacer views. inflate builds R.layout.pre_direction_holder and passes its root to bind,
 * which checks every child before the private constructor runs. No field refers to the root, so
 * getRoot is the only way to reach it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class PreDirectionHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout directionArea;

  @NonNull
  public final ImageView ivPlaceIcon;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivTypeSaved;

  /**
   * lineFullSize, lineItemSize and viewSpace are typed as View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View lineFullSize;

  @NonNull
  public final View lineItemSize;

  @NonNull
  public final ConstraintLayout placeArea;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvDirectionAddress;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTileType;

  @NonNull
  public final View viewSpace;

  /**
   * Takes the root and all thirteen children in field order; it is reachable only from bind.
   */
  private PreDirectionHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout directionArea, @NonNull ImageView ivPlaceIcon,
      @NonNull ImageView ivRemove, @NonNull ImageView ivTypeSaved, @NonNull View lineFullSize,
      @NonNull View lineItemSize, @NonNull ConstraintLayout placeArea,
      @NonNull LinearLayout titleArea, @NonNull TextView tvDetailAddress,
      @NonNull TextView tvDirectionAddress, @NonNull TextView tvPlace,
      @NonNull TextView tvTileType, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.directionArea = directionArea;
    this.ivPlaceIcon = ivPlaceIcon;
    this.ivRemove = ivRemove;
    this.ivTypeSaved = ivTypeSaved;
    this.lineFullSize = lineFullSize;
    this.lineItemSize = lineItemSize;
    this.placeArea = placeArea;
    this.titleArea = titleArea;
    this.tvDetailAddress = tvDetailAddress;
    this.tvDirectionAddress = tvDirectionAddress;
    this.tvPlace = tvPlace;
    this.tvTileType = tvTileType;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreDirectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortcut for a root that is neither given layout params by a parent nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreDirectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root, not the parent. Attaching
    // happens afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_direction_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreDirectionHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the message after the block names the view whose
      // lookup just returned null.
      id = R.id.direction_area;
      LinearLayout directionArea = ViewBindings.findChildViewById(rootView, id);
      if (directionArea == null) {
        break missingId;
      }

      id = R.id.iv_place_icon;
      ImageView ivPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_type_saved;
      ImageView ivTypeSaved = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSaved == null) {
        break missingId;
      }

      id = R.id.line_full_size;
      View lineFullSize = ViewBindings.findChildViewById(rootView, id);
      if (lineFullSize == null) {
        break missingId;
      }

      id = R.id.line_item_size;
      View lineItemSize = ViewBindings.findChildViewById(rootView, id);
      if (lineItemSize == null) {
        break missingId;
      }

      // placeArea is a nested ConstraintLayout found by id. It is not the root, even though the
      // root is also a ConstraintLayout.
      id = R.id.place_area;
      ConstraintLayout placeArea = ViewBindings.findChildViewById(rootView, id);
      if (placeArea == null) {
        break missingId;
      }

      id = R.id.title_area;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_direction_address;
      TextView tvDirectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionAddress == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_tile_type;
      TextView tvTileType = ViewBindings.findChildViewById(rootView, id);
      if (tvTileType == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException rather than the missing-id
      // message.
      return new PreDirectionHolderBinding((ConstraintLayout) rootView, directionArea, ivPlaceIcon,
          ivRemove, ivTypeSaved, lineFullSize, lineItemSize, placeArea, titleArea,
          tvDetailAddress, tvDirectionAddress, tvPlace, tvTileType, viewSpace);
    }
    // For example, a layout with every view but view_space reaches this line with id equal to
    // R.id.view_space, so the exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
