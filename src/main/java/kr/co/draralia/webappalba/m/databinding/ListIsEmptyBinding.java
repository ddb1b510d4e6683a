package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

/**
 * This class holds a reference to the inflated layout's root {@link android.view.View} instance and
 * the {@code id}ed view elements within the layout.
 */
public final class ListIsEmptyBinding implements ViewBinding {
  /**
   * The root {@link ConstraintLayout} view of the inflated layout.
   */
  private final ConstraintLayout rootLayout;

  /**
   * The same root view as {@link #rootLayout}, exposed publicly.
   */
  public final ConstraintLayout rootView;

  /**
   * Fields are assigned once in the private constructor; only bind creates instances.
   */
  public final TextView emptyText;

  private ListIsEmptyBinding(ConstraintLayout rootLayout,
      ConstraintLayout rootView, TextView emptyText) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds a new binding on every call. The view must be a ConstraintLayout, and the cast fails
   * before the child lookup otherwise.
   */
  public static ListIsEmptyBinding bind(View view) {
    // The required child is looked up; if it is missing, control breaks out to the exception below.
    int id;
    missingId: {
      ConstraintLayout rootView = (ConstraintLayout) view;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(view, R.id.empty_text);
      if (emptyText == null) {
        break missingId;
      }

      // The same view fills both rootLayout and rootView.
      return new ListIsEmptyBinding((ConstraintLayout) view, rootView, emptyText);
    }
    // Reached only through a break. id names the emptyText lookup, the only required child.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
