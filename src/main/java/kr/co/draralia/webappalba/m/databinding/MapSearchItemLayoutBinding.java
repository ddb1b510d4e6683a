/*
 * Holds direct references to the views of one map search item. inflate builds the layout and
 * passes its root to bind, which looks up each required view under the root and fails at the first
 * one missing. The root ConstraintLayout is both getRoot's result and retaionContainer.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class MapSearchItemLayoutBinding implements ViewBinding {
  /**
   * This is the same object as retaionContainer; bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlbaRoad;

  @NonNull
  public final AppCompatImageView ivSaveType;

  @NonNull
  public final AppCompatTextView keywordTxt;

  @NonNull
  public final LinearLayout lastSearchDel;

  @NonNull
  public final AppCompatImageView lastSerachDelImg;

  @NonNull
  public final ConstraintLayout retaionContainer;

  @NonNull
  public final LinearLayout subway;

  @NonNull
  public final HorizontalScrollView subwayScrollview;

  @NonNull
  public final View viewUnderLine;

  private MapSearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlbaRoad, @NonNull AppCompatImageView ivSaveType,
      @NonNull AppCompatTextView keywordTxt, @NonNull LinearLayout lastSearchDel,
      @NonNull AppCompatImageView lastSerachDelImg, @NonNull ConstraintLayout retaionContainer,
      @NonNull LinearLayout subway, @NonNull HorizontalScrollView subwayScrollview,
      @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.ivAlbaRoad = ivAlbaRoad;
    this.ivSaveType = ivSaveType;
    this.keywordTxt = keywordTxt;
    this.lastSearchDel = lastSearchDel;
    this.lastSerachDelImg = lastSerachDelImg;
    this.retaionContainer = retaionContainer;
    this.subway = subway;
    this.subwayScrollview = subwayScrollview;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static MapSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching, so the view is added only when asked. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.map_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was
    // missing, and later ids are never looked up.
    missingId: {
      id = R.id.iv_alba_road;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // the id is absent.
      AppCompatImageView ivAlbaRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbaRoad == null) {
        break missingId;
      }

      id = R.id.iv_save_type;
      AppCompatImageView ivSaveType = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveType == null) {
        break missingId;
      }

      id = R.id.keyword_txt;
      AppCompatTextView keywordTxt = ViewBindings.findChildViewById(rootView, id);
      if (keywordTxt == null) {
        break missingId;
      }

      id = R.id.last_search_del;
      LinearLayout lastSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchDel == null) {
        break missingId;
      }

      id = R.id.last_serach_del_img;
      AppCompatImageView lastSerachDelImg = ViewBindings.findChildViewById(rootView, id);
      if (lastSerachDelImg == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check; a root that is not
      // a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout retaionContainer = (ConstraintLayout) rootView;

      id = R.id.subway;
      LinearLayout subway = ViewBindings.findChildViewById(rootView, id);
      if (subway == null) {
        break missingId;
      }

      id = R.id.subway_scrollview;
      HorizontalScrollView subwayScrollview = ViewBindings.findChildViewById(rootView, id);
      if (subwayScrollview == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      return new MapSearchItemLayoutBinding((ConstraintLayout) rootView, ivAlbaRoad, ivSaveType,
          keywordTxt, lastSearchDel, lastSerachDelImg, retaionContainer, subway, subwayScrollview,
          viewUnderLine);
    }
    // Reached only by a break. Example: if keyword_txt is missing, id is R.id.keyword_txt and the
    // exception message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
