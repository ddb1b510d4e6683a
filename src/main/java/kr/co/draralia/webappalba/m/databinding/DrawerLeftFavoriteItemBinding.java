/*
 * Binds the drawer_left_favorite_item layout using view binding rather than data binding. The
 * class has no rebind cycle and no component; it is just ten view references resolved once.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id and builds
 * the binding only if all nine are found. The root must be a FrameLayout.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DrawerLeftFavoriteItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View draggingMask;

  @NonNull
  public final View editModeBg;

  @NonNull
  public final ConstraintLayout handler;

  @NonNull
  public final View holder;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final TextView label;

  @NonNull
  public final View newIcon;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DrawerLeftFavoriteItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View draggingMask, @NonNull View editModeBg,
      @NonNull ConstraintLayout handler, @NonNull View holder, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivRemove, @NonNull TextView label, @NonNull View newIcon) {
    this.rootView = rootView;
    this.container = container;
    this.draggingMask = draggingMask;
    this.editModeBg = editModeBg;
    this.handler = handler;
    this.holder = holder;
    this.icon = icon;
    this.ivRemove = ivRemove;
    this.label = label;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLeftFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no layout parameters until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLeftFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the inflater returns the
    // item root itself rather than the parent. The root is then added by hand. parent may be null
    // only when attachToParent is false, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.drawer_left_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLeftFavoriteItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a view is not found, id still holds the id of the view
    // that failed.
    int id;
    // The labelled block lets any failed lookup jump to the error path with a single break. The
    // return inside the block is reached only when all nine views were found.
    missingId: {
      // Lookups run in a fixed order, and the first one that comes back null ends the search. For
      // example, if edit_mode_bg is absent, the later ids are never checked.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dragging_mask;
      View draggingMask = ViewBindings.findChildViewById(rootView, id);
      if (draggingMask == null) {
        break missingId;
      }

      id = R.id.edit_mode_bg;
      View editModeBg = ViewBindings.findChildViewById(rootView, id);
      if (editModeBg == null) {
        break missingId;
      }

      id = R.id.handler;
      ConstraintLayout handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.new_icon;
      View newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the view passed to bind has a
      // different root type.
      return new DrawerLeftFavoriteItemBinding((FrameLayout) rootView, container, draggingMask,
          editModeBg, handler, holder, icon, ivRemove, label, newIcon);
    }
    // Turns the id left by the failed lookup into its full resource name, so that the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
