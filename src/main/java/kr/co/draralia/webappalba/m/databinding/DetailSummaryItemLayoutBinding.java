/*
 * Gives typed access to the root and three child views of detail_summary_item_layout, using plain
 * view lookup instead of data binding. inflate inflates the layout without attaching it, adds it
 * to the parent on request, and then calls bind. bind looks up each required child by id and
 * throws if one is absent, naming the first id it failed to find.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailSummaryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemSubText;

  @NonNull
  public final TextView itemText;

  private DetailSummaryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView itemSubText, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.itemSubText = itemSubText;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false. Attachment is done separately below, so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.detail_summary_item_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSummaryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break, id names the view that failed.
    // For example, if item_sub_text is absent, id holds R.id.item_sub_text and the message ends
    // with its resource name.
    missingId: {
      id = R.id.icon;
      // findChildViewById searches the children of rootView, so the root itself is never matched
      // here.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // itemContainer is the root itself. A root that is not a ConstraintLayout fails this cast
      // with a ClassCastException, not the missing-id exception.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.item_sub_text;
      TextView itemSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubText == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new DetailSummaryItemLayoutBinding((ConstraintLayout) rootView, icon, itemContainer,
          itemSubText, itemText);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
