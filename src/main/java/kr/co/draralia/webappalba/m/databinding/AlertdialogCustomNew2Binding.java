/*
 * Binds the custom alert dialog layout without data binding. inflate builds the view tree, and
 * bind finds confirmBtn and contentText beneath the root, which also serves as linearDialog. If a
 * required child is missing, bind throws a NullPointerException that names that view's resource.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class AlertdialogCustomNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout linearDialog;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private AlertdialogCustomNew2Binding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn, @NonNull TextView contentText,
      @NonNull LinearLayout linearDialog) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.contentText = contentText;
    this.linearDialog = linearDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogCustomNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogCustomNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout parameters still apply, then adds the view
    // by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.alertdialog_custom_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogCustomNew2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root itself is linearDialog, so getRoot() and linearDialog return the same view. A
      // root that is not a LinearLayout causes a ClassCastException.
      LinearLayout linearDialog = (LinearLayout) rootView;

      return new AlertdialogCustomNew2Binding((LinearLayout) rootView, confirmBtn, contentText,
          linearDialog);
    }
    // getResourceName returns the full "package:type/entry" name, for example one ending in
    // "id/contentText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
