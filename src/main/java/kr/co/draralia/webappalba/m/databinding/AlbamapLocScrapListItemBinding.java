/*
 * Binds the location scrap list item layout. inflate builds the view tree, and bind looks up its
 * three required children by id and keeps them, along with the LinearLayout root, in final fields.
 * Both entry points either return a fully resolved binding or throw, so callers can use every
 * field without null checks.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class AlbamapLocScrapListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout locScrapContainer;

  @NonNull
  public final LinearLayout locScrapDel;

  @NonNull
  public final TextView locScrapTitle;

  private AlbamapLocScrapListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout locScrapContainer, @NonNull LinearLayout locScrapDel,
      @NonNull TextView locScrapTitle) {
    this.rootView = rootView;
    this.locScrapContainer = locScrapContainer;
    this.locScrapDel = locScrapDel;
    this.locScrapTitle = locScrapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbamapLocScrapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbamapLocScrapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply the layout params; the view
    // is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.albamap_loc_scrap_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbamapLocScrapListItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.loc_scrap_container;
      RelativeLayout locScrapContainer = ViewBindings.findChildViewById(rootView, id);
      if (locScrapContainer == null) {
        break missingId;
      }

      id = R.id.loc_scrap_del;
      LinearLayout locScrapDel = ViewBindings.findChildViewById(rootView, id);
      if (locScrapDel == null) {
        break missingId;
      }

      id = R.id.loc_scrap_title;
      TextView locScrapTitle = ViewBindings.findChildViewById(rootView, id);
      if (locScrapTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new AlbamapLocScrapListItemBinding((LinearLayout) rootView, locScrapContainer,
          locScrapDel, locScrapTitle);
    }
    // Reached only through break missingId, with id holding the first child not found;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
