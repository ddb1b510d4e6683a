/*
 * Wraps a layout whose root is itself a single TextView, exposing that one view both as the root
 * and as workPeriodName. The inflate overloads build the view detached, optionally add it to the
 * parent, and then hand it to bind, which only casts the root.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermGridCellItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView workPeriodName;

  private DetailTermGridCellItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView workPeriodName) {
    this.rootView = rootView;
    this.workPeriodName = workPeriodName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermGridCellItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermGridCellItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout params for the root; the
    // root is then added by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_term_grid_cell_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermGridCellItemLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here, before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and workPeriodName are the same object, so a root that is not a TextView fails here
    // with a ClassCastException.
    TextView workPeriodName = (TextView) rootView;

    return new DetailTermGridCellItemLayoutBinding((TextView) rootView, workPeriodName);
  }
}
