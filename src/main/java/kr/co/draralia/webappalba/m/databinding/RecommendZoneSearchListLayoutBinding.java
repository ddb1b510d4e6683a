/*
 * Binds the views of the recommend_zone_search_list_layout resource to typed fields, with a
 * NestedScrollView as the root. inflate builds the view tree and hands it to bind. bind looks up
 * six child views by id in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup fails, bind stops at that id and throws rather than return a partly
 * filled object, so every public field of a returned binding is non-null.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class RecommendZoneSearchListLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lastSearchBottomLine;

  @NonNull
  public final RecyclerView lastSearchRecyclerView;

  @NonNull
  public final ConstraintLayout lastSearchTitle;

  @NonNull
  public final LinearLayout recomKeywordParent;

  @NonNull
  public final RecyclerView recomRecyclerView;

  @NonNull
  public final ConstraintLayout recommendSearchTitle;

  /**
   * Only bind calls this constructor, and only after all six lookups succeed, so each NonNull
   * field holds a real view.
   */
  private RecommendZoneSearchListLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lastSearchBottomLine, @NonNull RecyclerView lastSearchRecyclerView,
      @NonNull ConstraintLayout lastSearchTitle, @NonNull LinearLayout recomKeywordParent,
      @NonNull RecyclerView recomRecyclerView, @NonNull ConstraintLayout recommendSearchTitle) {
    this.rootView = rootView;
    this.lastSearchBottomLine = lastSearchBottomLine;
    this.lastSearchRecyclerView = lastSearchRecyclerView;
    this.lastSearchTitle = lastSearchTitle;
    this.recomKeywordParent = recomKeywordParent;
    this.recomRecyclerView = recomRecyclerView;
    this.recommendSearchTitle = recommendSearchTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view that bind received, already cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static RecommendZoneSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendZoneSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the inflated root; the parent is still passed so the root's layout parameters can
    // be built for it.
    View root = inflater.inflate(R.layout.recommend_zone_search_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendZoneSearchListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the view that was not
    // found; for example, if recom_keyword_parent is absent, the first three lookups pass and the
    // error names that id.
    missingId: {
      id = R.id.last_search_bottom_line;
      LinearLayout lastSearchBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchBottomLine == null) {
        break missingId;
      }

      id = R.id.last_search_recyclerView;
      RecyclerView lastSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.last_search_title;
      ConstraintLayout lastSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchTitle == null) {
        break missingId;
      }

      id = R.id.recom_keyword_parent;
      LinearLayout recomKeywordParent = ViewBindings.findChildViewById(rootView, id);
      if (recomKeywordParent == null) {
        break missingId;
      }

      id = R.id.recom_recyclerView;
      RecyclerView recomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recomRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommend_search_title;
      ConstraintLayout recommendSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendSearchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a NestedScrollView, even if
      // all six children exist.
      return new RecommendZoneSearchListLayoutBinding((NestedScrollView) rootView,
          lastSearchBottomLine, lastSearchRecyclerView, lastSearchTitle, recomKeywordParent,
          recomRecyclerView, recommendSearchTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
