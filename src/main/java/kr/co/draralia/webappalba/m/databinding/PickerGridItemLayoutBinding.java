/*
 * Binds a grid item layout whose LinearLayout root holds a ConstraintLayout and a title text view.
 * inflate creates it, and bind fetches both by id, throwing a NullPointerException that names the
 * first id not found.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class PickerGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout gridItemParent;

  @NonNull
  public final TextView title;

  private PickerGridItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout gridItemParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridItemParent = gridItemParent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root through addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerGridItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // grid_item_parent is checked before title, so if both are missing only grid_item_parent is
    // named.
    missingId: {
      id = R.id.grid_item_parent;
      ConstraintLayout gridItemParent = ViewBindings.findChildViewById(rootView, id);
      if (gridItemParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PickerGridItemLayoutBinding((LinearLayout) rootView, gridItemParent, title);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
