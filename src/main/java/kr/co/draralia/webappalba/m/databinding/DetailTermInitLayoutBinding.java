/*
 * Binds a layout with a ConstraintLayout root to typed references for a LinearLayout, a count
 * TextView and a top line view, with the root also exposed as detailTermInitContainer. inflate
 * creates the view tree and delegates to bind. bind looks up each child by id in a fixed order and
 * throws on the first one that is absent, so a returned binding always holds all four references.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermInitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailTermInit;

  @NonNull
  public final ConstraintLayout detailTermInitContainer;

  @NonNull
  public final TextView termSetCount;

  @NonNull
  public final View topLine;

  private DetailTermInitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailTermInit, @NonNull ConstraintLayout detailTermInitContainer,
      @NonNull TextView termSetCount, @NonNull View topLine) {
    this.rootView = rootView;
    this.detailTermInit = detailTermInit;
    this.detailTermInitContainer = detailTermInitContainer;
    this.termSetCount = termSetCount;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is dereferenced directly when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.detail_term_init_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermInitLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and not the root itself, so each id must
      // sit below the root.
      id = R.id.detail_term_init;
      LinearLayout detailTermInit = ViewBindings.findChildViewById(rootView, id);
      if (detailTermInit == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root, cast to ConstraintLayout, so a root
      // of another type throws ClassCastException.
      ConstraintLayout detailTermInitContainer = (ConstraintLayout) rootView;

      id = R.id.term_set_count;
      TextView termSetCount = ViewBindings.findChildViewById(rootView, id);
      if (termSetCount == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded.
      return new DetailTermInitLayoutBinding((ConstraintLayout) rootView, detailTermInit,
          detailTermInitContainer, termSetCount, topLine);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // a layout with detail_term_init but without term_set_count reports term_set_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
