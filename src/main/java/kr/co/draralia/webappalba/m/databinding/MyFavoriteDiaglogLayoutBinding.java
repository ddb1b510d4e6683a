/*
 * Gives typed access to a dialog layout's message, three button text views, two divider views and
 * a constraint Group. inflate creates the ConstraintLayout root and hands it to bind, which finds
 * each of the seven views by id in a fixed order. The binding is built only when all seven are
 * present.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class MyFavoriteDiaglogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonConform;

  @NonNull
  public final TextView buttonNo;

  @NonNull
  public final TextView buttonYes;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView message;

  @NonNull
  public final Group multiply;

  @NonNull
  public final View verticalLine;

  private MyFavoriteDiaglogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonConform, @NonNull TextView buttonNo, @NonNull TextView buttonYes,
      @NonNull View horizontalLine, @NonNull TextView message, @NonNull Group multiply,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.buttonConform = buttonConform;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.horizontalLine = horizontalLine;
    this.message = message;
    this.multiply = multiply;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavoriteDiaglogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavoriteDiaglogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_favorite_diaglog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoriteDiaglogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // Lookups run in this order and stop at the first null, so when several views are missing only
    // the earliest one, starting from button_conform, is reported.
    missingId: {
      id = R.id.button_conform;
      TextView buttonConform = ViewBindings.findChildViewById(rootView, id);
      if (buttonConform == null) {
        break missingId;
      }

      id = R.id.button_no;
      TextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      TextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.multiply;
      Group multiply = ViewBindings.findChildViewById(rootView, id);
      if (multiply == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new MyFavoriteDiaglogLayoutBinding((ConstraintLayout) rootView, buttonConform,
          buttonNo, buttonYes, horizontalLine, message, multiply, verticalLine);
    }
    // Example: if message and verticalLine are both absent, the break at message leaves id equal
    // to R.id.message, so only that name appears in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
