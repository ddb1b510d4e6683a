/*
 * Gives typed access to a dialog layout held in a ScrollView: a LinearLayout container and five
 * text views. inflate creates the layout, and bind collects the six views by id, throwing a
 * NullPointerException that names the first one not found. getRoot returns the ScrollView.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class PermissionGuideDialogLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root of any other type fails there with
   * ClassCastException, after the lookups.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView detailException;

  @NonNull
  public final TextView detailSet;

  @NonNull
  public final TextView easterEgg;

  @NonNull
  public final TextView title;

  private PermissionGuideDialogLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull TextView description,
      @NonNull TextView detailException, @NonNull TextView detailSet, @NonNull TextView easterEgg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.detailException = detailException;
    this.detailSet = detailSet;
    this.easterEgg = easterEgg;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionGuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionGuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params. The root joins
    // parent solely through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_guide_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionGuideDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // Labeled block: a break jumps past the return to the error path, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.container;
      // Lookups are not limited to direct children of rootView; a matching id deeper in the tree
      // also satisfies them.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_exception;
      TextView detailException = ViewBindings.findChildViewById(rootView, id);
      if (detailException == null) {
        break missingId;
      }

      id = R.id.detail_set;
      TextView detailSet = ViewBindings.findChildViewById(rootView, id);
      if (detailSet == null) {
        break missingId;
      }

      id = R.id.easterEgg;
      TextView easterEgg = ViewBindings.findChildViewById(rootView, id);
      if (easterEgg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PermissionGuideDialogLayoutBinding((ScrollView) rootView, container, description,
          detailException, detailSet, easterEgg, title);
    }
    // Example: if easterEgg is absent, container through detail_set were found, id equals
    // R.id.easterEgg, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
