/*
 * Binds a section header layout: a LinearLayout root with a selection count TextView, a
 * ConstraintLayout button area, a title, a top line and a checkbox. inflate builds the tree and
 * calls bind. bind resolves the five children in order and throws for the first one absent, so a
 * returned binding never holds a null field.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermSubTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selCount;

  @NonNull
  public final ConstraintLayout subTitleBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatCheckBox uncrounwedCheck;

  private DetailTermSubTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selCount, @NonNull ConstraintLayout subTitleBtn, @NonNull TextView title,
      @NonNull View topLine, @NonNull AppCompatCheckBox uncrounwedCheck) {
    this.rootView = rootView;
    this.selCount = selCount;
    this.subTitleBtn = subTitleBtn;
    this.title = title;
    this.topLine = topLine;
    this.uncrounwedCheck = uncrounwedCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermSubTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermSubTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_term_sub_title_layout, parent, false);
    // A true attachToParent requires a non-null parent, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermSubTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sel_count;
      TextView selCount = ViewBindings.findChildViewById(rootView, id);
      if (selCount == null) {
        break missingId;
      }

      id = R.id.sub_title_btn;
      ConstraintLayout subTitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (subTitleBtn == null) {
        break missingId;
      }

      // The search is limited to this root's descendants, so title or top_line ids used in other
      // layouts do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The value is cast on assignment, so the view under uncrounwed_check must be an
      // AppCompatCheckBox or a subclass of it.
      id = R.id.uncrounwed_check;
      AppCompatCheckBox uncrounwedCheck = ViewBindings.findChildViewById(rootView, id);
      if (uncrounwedCheck == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new DetailTermSubTitleLayoutBinding((LinearLayout) rootView, selCount, subTitleBtn,
          title, topLine, uncrounwedCheck);
    }
    // The message names the first missing id; for example, sub_title_btn when sel_count was found
    // but sub_title_btn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
