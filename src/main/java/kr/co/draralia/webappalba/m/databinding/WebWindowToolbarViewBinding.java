/*
 * Binds the web window toolbar layout to typed fields. `inflate` builds the view tree from the
 * layout and passes it to `bind`, which finds the back, bookmark and close image views and the
 * title text by id and hands them, with the root, to the private constructor. The root view is
 * stored twice: as `rootView`, which `getRoot` returns, and as the public `root` field. A failed
 * lookup ends binding with an exception, so a returned binding always holds all four children.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

public final class WebWindowToolbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView bookmarkButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView titleText;

  private WebWindowToolbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView bookmarkButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.root = root;
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebWindowToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with `attachToParent` false, so the parent only supplies layout
    // parameters; it is added to the parent afterwards only when the caller's flag asks for it.
    View root = inflater.inflate(R.layout.web_window_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebWindowToolbarViewBinding bind(@NonNull View rootView) {
    // This cast requires the layout's top view to be a ConstraintLayout, or a ClassCastException
    // is thrown before any child is searched.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookmark_button;
      AppCompatImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText_11;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WebWindowToolbarViewBinding((ConstraintLayout) rootView, root, backButton,
          bookmarkButton, closeButton, titleText);
    }
    // `id` still holds the last id tried, so the message names the first child that was not found.
    // For example, if the back button is found but the bookmark view is not, the bookmark view's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
