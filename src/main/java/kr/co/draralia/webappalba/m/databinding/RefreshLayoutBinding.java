/*
 * View binding for a layout whose FrameLayout root contains one TextView, retryButton. inflate
 * builds the tree and passes it to bind. bind looks the button up by id and fails fast with a
 * NullPointerException naming the resource if it is absent. It then wraps the root and button in a
 * new binding, so each call yields a fresh instance.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * View binding for refresh_layout.xml, the retry strip included by the push screens.
 */
public final class RefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView retryButton;

  private RefreshLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is stored as a FrameLayout because bind casts the given view to one.
    return rootView;
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. Inflating with attachment on would
    // return the parent instead of the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.retry_button;
    // findChildViewById searches only the children of rootView, so the button must sit inside the
    // root and cannot be the root itself.
    TextView retryButton = ViewBindings.findChildViewById(rootView, id);
    if (retryButton == null) {
      // Turns the numeric id into its resource name so the exception message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the given root is not a FrameLayout.
    return new RefreshLayoutBinding((FrameLayout) rootView, retryButton);
  }
}
