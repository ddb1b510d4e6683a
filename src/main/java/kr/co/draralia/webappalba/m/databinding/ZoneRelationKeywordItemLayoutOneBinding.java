/*
 * Binds R.layout.zone_relation_keyword_item_layout_one, a RelativeLayout root with eight required
 * child views, and offers the root itself as retaionContainer. inflate creates the tree and passes
 * it to bind. bind resolves each id in a fixed order and stops at the first one not found,
 * reporting its resource name in a NullPointerException. Otherwise it hands all references to the
 * private constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class ZoneRelationKeywordItemLayoutOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbaRoad;

  @NonNull
  public final ImageView ivSaveType;

  @NonNull
  public final TextView keywordTxt;

  @NonNull
  public final LinearLayout lastSearchDel;

  @NonNull
  public final ImageView lastSerachDelImg;

  @NonNull
  public final View leftSpace;

  /**
   * Refers to the same RelativeLayout as rootView; it is taken from the root, not looked up by id.
   */
  @NonNull
  public final RelativeLayout retaionContainer;

  @NonNull
  public final LinearLayout subway;

  @NonNull
  public final View viewUnderLine;

  /**
   * Used only by bind; all ten arguments have been null-checked or cast before this is called.
   */
  private ZoneRelationKeywordItemLayoutOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlbaRoad, @NonNull ImageView ivSaveType, @NonNull TextView keywordTxt,
      @NonNull LinearLayout lastSearchDel, @NonNull ImageView lastSerachDelImg,
      @NonNull View leftSpace, @NonNull RelativeLayout retaionContainer,
      @NonNull LinearLayout subway, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.ivAlbaRoad = ivAlbaRoad;
    this.ivSaveType = ivSaveType;
    this.keywordTxt = keywordTxt;
    this.lastSearchDel = lastSearchDel;
    this.lastSerachDelImg = lastSerachDelImg;
    this.leftSpace = leftSpace;
    this.retaionContainer = retaionContainer;
    this.subway = subway;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ZoneRelationKeywordItemLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneRelationKeywordItemLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built from it; attaching is done by the
    // addView below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zone_relation_keyword_item_layout_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneRelationKeywordItemLayoutOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in the order of the fields; if both keyword_txt and subway are missing, the break
    // happens at keyword_txt and subway is never checked.
    missingId: {
      id = R.id.iv_alba_road;
      ImageView ivAlbaRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbaRoad == null) {
        break missingId;
      }

      id = R.id.iv_save_type;
      ImageView ivSaveType = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveType == null) {
        break missingId;
      }

      id = R.id.keyword_txt;
      TextView keywordTxt = ViewBindings.findChildViewById(rootView, id);
      if (keywordTxt == null) {
        break missingId;
      }

      id = R.id.last_search_del;
      LinearLayout lastSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchDel == null) {
        break missingId;
      }

      id = R.id.last_serach_del_img;
      ImageView lastSerachDelImg = ViewBindings.findChildViewById(rootView, id);
      if (lastSerachDelImg == null) {
        break missingId;
      }

      id = R.id.left_space;
      View leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      // No lookup or null check, because the root is this field; a root that is not a
      // RelativeLayout throws ClassCastException here, before subway is looked up.
      RelativeLayout retaionContainer = (RelativeLayout) rootView;

      id = R.id.subway;
      LinearLayout subway = ViewBindings.findChildViewById(rootView, id);
      if (subway == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      return new ZoneRelationKeywordItemLayoutOneBinding((RelativeLayout) rootView, ivAlbaRoad,
          ivSaveType, keywordTxt, lastSearchDel, lastSerachDelImg, leftSpace, retaionContainer,
          subway, viewUnderLine);
    }
    // id still holds the first id whose lookup returned null, and getResourceName turns it into
    // its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
