/*
 * Binds the web error layout, whose root LinearLayout also serves as the webError handle, and
 * requires a child TextView with the error id.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

public final class WebErrorRefreshLayoutBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView error;

  public final LinearLayout webError;

  private WebErrorRefreshLayoutBinding(LinearLayout rootView, TextView error,
      LinearLayout webError) {
    this.rootView = rootView;
    this.error = error;
    this.webError = webError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root and webError fields are the same view. The caller must pass a
   * LinearLayout, or the cast throws ClassCastException.
   */
  public static WebErrorRefreshLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      LinearLayout webError = (LinearLayout) rootView;

      return new WebErrorRefreshLayoutBinding((LinearLayout) rootView, error, webError);
    }
    // Reached only when the error child is absent; the message carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
