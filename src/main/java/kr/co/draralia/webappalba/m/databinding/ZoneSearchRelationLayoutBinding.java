/*
 * Binds the zone_search_relation_layout resource, whose FrameLayout root holds a not-search panel,
 * a RecyclerView, an empty-result text and a bottom line view. Every inflate path ends in bind,
 * which requires all four children and throws, naming the first one it cannot find.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class ZoneSearchRelationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout notSearch;

  @NonNull
  public final RecyclerView relationRecyclerView;

  @NonNull
  public final View resultEmptyBotLine;

  @NonNull
  public final TextView tvResultEmpty;

  private ZoneSearchRelationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout notSearch, @NonNull RecyclerView relationRecyclerView,
      @NonNull View resultEmptyBotLine, @NonNull TextView tvResultEmpty) {
    this.rootView = rootView;
    this.notSearch = notSearch;
    this.relationRecyclerView = relationRecyclerView;
    this.resultEmptyBotLine = resultEmptyBotLine;
    this.tvResultEmpty = tvResultEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneSearchRelationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneSearchRelationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zone_search_relation_layout, parent, false);
    // Attaching happens here rather than inside inflate, so a true flag with a null parent throws
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneSearchRelationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in a fixed order, and the first null sets id and jumps past the return to
    // the throw, so later lookups are skipped; for example, if not_search exists but
    // relation_recyclerView does not, the message names relation_recyclerView even when
    // tv_result_empty is also missing.
    missingId: {
      LinearLayout notSearch = ViewBindings.findChildViewById(rootView, R.id.not_search);
      if (notSearch == null) {
        id = R.id.not_search;
        break missingId;
      }

      RecyclerView relationRecyclerView = ViewBindings.findChildViewById(rootView, R.id.relation_recyclerView);
      if (relationRecyclerView == null) {
        id = R.id.relation_recyclerView;
        break missingId;
      }

      View resultEmptyBotLine = ViewBindings.findChildViewById(rootView, R.id.result_empty_bot_line);
      if (resultEmptyBotLine == null) {
        id = R.id.result_empty_bot_line;
        break missingId;
      }

      TextView tvResultEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_result_empty);
      if (tvResultEmpty == null) {
        id = R.id.tv_result_empty;
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ZoneSearchRelationLayoutBinding((FrameLayout) rootView, notSearch,
          relationRecyclerView, resultEmptyBotLine, tvResultEmpty);
    }
    // getResourceName gives the package-qualified name of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
