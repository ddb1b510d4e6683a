/*
 * Binds the keyword search section. A LinearLayout root also serves as subKeywordContainer and
 * holds include and exclude text inputs with their labels and clear views, an icon, a tip
 * container and a text view. inflate creates the tree and hands it to bind. bind looks up nine
 * children in a fixed order and stops at the first missing one, so any returned binding carries
 * all ten references.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermSubKeywordSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView IncludeLabel;

  @NonNull
  public final View clearExcludeKeyword;

  @NonNull
  public final View clearIncludeKeyword;

  @NonNull
  public final TextView exclude;

  @NonNull
  public final AppCompatEditText excludeKeyword;

  @NonNull
  public final AppCompatTextView genderEqualText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatEditText includeKeyword;

  @NonNull
  public final LinearLayout keywordTip;

  @NonNull
  public final LinearLayout subKeywordContainer;

  private DetailTermSubKeywordSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView IncludeLabel, @NonNull View clearExcludeKeyword,
      @NonNull View clearIncludeKeyword, @NonNull TextView exclude,
      @NonNull AppCompatEditText excludeKeyword, @NonNull AppCompatTextView genderEqualText,
      @NonNull AppCompatImageView icon, @NonNull AppCompatEditText includeKeyword,
      @NonNull LinearLayout keywordTip, @NonNull LinearLayout subKeywordContainer) {
    this.rootView = rootView;
    this.IncludeLabel = IncludeLabel;
    this.clearExcludeKeyword = clearExcludeKeyword;
    this.clearIncludeKeyword = clearIncludeKeyword;
    this.exclude = exclude;
    this.excludeKeyword = excludeKeyword;
    this.genderEqualText = genderEqualText;
    this.icon = icon;
    this.includeKeyword = includeKeyword;
    this.keywordTip = keywordTip;
    this.subKeywordContainer = subKeywordContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermSubKeywordSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermSubKeywordSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from the parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_term_sub_keyword_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermSubKeywordSearchLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // These ids mix camelCase and snake_case, so each constant must match the id in the layout
      // exactly.
      id = R.id.IncludeLabel;
      TextView IncludeLabel = ViewBindings.findChildViewById(rootView, id);
      if (IncludeLabel == null) {
        break missingId;
      }

      id = R.id.clearExcludeKeyword;
      // The clear controls are typed as plain View, so any view type passes; only existence is
      // checked.
      View clearExcludeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearExcludeKeyword == null) {
        break missingId;
      }

      id = R.id.clearIncludeKeyword;
      View clearIncludeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearIncludeKeyword == null) {
        break missingId;
      }

      id = R.id.exclude;
      TextView exclude = ViewBindings.findChildViewById(rootView, id);
      if (exclude == null) {
        break missingId;
      }

      id = R.id.excludeKeyword;
      // findChildViewById returns a generic type, so a view under this id that is not an
      // AppCompatEditText fails with ClassCastException at this assignment.
      AppCompatEditText excludeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (excludeKeyword == null) {
        break missingId;
      }

      id = R.id.gender_equal_text;
      // This lookup and the icon lookup follow the same rule: the view must exist and match its
      // declared type.
      AppCompatTextView genderEqualText = ViewBindings.findChildViewById(rootView, id);
      if (genderEqualText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.includeKeyword;
      AppCompatEditText includeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (includeKeyword == null) {
        break missingId;
      }

      id = R.id.keyword_tip;
      // keyword_tip is the last lookup, so reaching the container step means all nine children
      // were found.
      LinearLayout keywordTip = ViewBindings.findChildViewById(rootView, id);
      if (keywordTip == null) {
        break missingId;
      }

      // The container is the root itself, so no id check is needed; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout subKeywordContainer = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as subKeywordContainer, and both refer
      // to the same object.
      return new DetailTermSubKeywordSearchLayoutBinding((LinearLayout) rootView, IncludeLabel,
          clearExcludeKeyword, clearIncludeKeyword, exclude, excludeKeyword, genderEqualText, icon,
          includeKeyword, keywordTip, subKeywordContainer);
    }
    // id holds the id of the failing lookup; for example, keyword_tip if the eight lookups before
    // it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
