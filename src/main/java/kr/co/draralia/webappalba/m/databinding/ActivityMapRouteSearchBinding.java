/*
 * Binds the activity_map_route_search layout, whose root is a ConstraintLayout, to nineteen typed
 * child-view fields. inflate creates the tree and passes its root to bind. bind resolves every
 * child by resource ID in a fixed order and builds the binding only when all nineteen are found;
 * otherwise it throws an exception naming the first ID that was not found. Every field is final,
 * so once built the instance exposes the same view objects for its whole lifetime.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class ActivityMapRouteSearchBinding implements ViewBinding {
  /**
   * Reached only through getRoot(). Unlike the child fields, it is not looked up but cast from the
   * view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dotView;

  @NonNull
  public final ImageView editClear;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText etStartingPoint;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View, so the layout may use any view class for this ID, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMyLocation;

  /**
   * bind assigns this RecyclerView exactly as found and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lvPlaceList;

  @NonNull
  public final LinearLayout myLocContainer;

  @NonNull
  public final FrameLayout resultContainerView;

  @NonNull
  public final View resultEmptyBotLine;

  @NonNull
  public final FrameLayout saveListRecycleContainer;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, resolved by search like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final LinearLayout startArriveContainer;

  @NonNull
  public final TextView startArriveTvview;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvResultEmpty;

  @NonNull
  public final TextView tvSearchByMap;

  /**
   * Private, so instances come only from bind, which passes in only views it has found to be
   * non-null.
   */
  private ActivityMapRouteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dotView, @NonNull ImageView editClear,
      @NonNull LinearLayout emptyView, @NonNull EditText etStartingPoint,
      @NonNull LinearLayout inputContainer, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull LinearLayout llMyLocation, @NonNull RecyclerView lvPlaceList,
      @NonNull LinearLayout myLocContainer, @NonNull FrameLayout resultContainerView,
      @NonNull View resultEmptyBotLine, @NonNull FrameLayout saveListRecycleContainer,
      @NonNull ConstraintLayout searchBar, @NonNull LinearLayout startArriveContainer,
      @NonNull TextView startArriveTvview, @NonNull TextView tvMyLocation,
      @NonNull TextView tvResultEmpty, @NonNull TextView tvSearchByMap) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.editClear = editClear;
    this.emptyView = emptyView;
    this.etStartingPoint = etStartingPoint;
    this.inputContainer = inputContainer;
    this.ivBack = ivBack;
    this.line = line;
    this.llMyLocation = llMyLocation;
    this.lvPlaceList = lvPlaceList;
    this.myLocContainer = myLocContainer;
    this.resultContainerView = resultContainerView;
    this.resultEmptyBotLine = resultEmptyBotLine;
    this.saveListRecycleContainer = saveListRecycleContainer;
    this.searchBar = searchBar;
    this.startArriveContainer = startArriveContainer;
    this.startArriveTvview = startArriveTvview;
    this.tvMyLocation = tvMyLocation;
    this.tvResultEmpty = tvResultEmpty;
    this.tvSearchByMap = tvSearchByMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRouteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then calls addView itself, so bind
   * always receives the layout's own root. Passing parent still lets the root's layout parameters
   * be generated from it. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMapRouteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_route_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapRouteSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    // The labeled block lets each failed lookup leave with id still set to the ID just tried.
    // Success returns from inside the block, so the lines after it run only on failure. For
    // example, if dot_view, editClear and empty_view are found but et_starting_point is not, id is
    // left at R.id.et_starting_point and that name is reported.
    missingId: {
      id = R.id.dot_view;
      // findChildViewById searches the root's children and their descendants and takes the first
      // match in child order. If the root is not a ViewGroup, every lookup returns null and
      // dot_view is the ID reported. A view with this ID but a different class fails with
      // ClassCastException at the assignment.
      AppCompatImageView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.editClear;
      ImageView editClear = ViewBindings.findChildViewById(rootView, id);
      if (editClear == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_starting_point;
      EditText etStartingPoint = ViewBindings.findChildViewById(rootView, id);
      if (etStartingPoint == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_my_location;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      id = R.id.lv_place_list;
      RecyclerView lvPlaceList = ViewBindings.findChildViewById(rootView, id);
      if (lvPlaceList == null) {
        break missingId;
      }

      id = R.id.my_loc_container;
      LinearLayout myLocContainer = ViewBindings.findChildViewById(rootView, id);
      if (myLocContainer == null) {
        break missingId;
      }

      id = R.id.result_container_view;
      FrameLayout resultContainerView = ViewBindings.findChildViewById(rootView, id);
      if (resultContainerView == null) {
        break missingId;
      }

      id = R.id.result_empty_bot_line;
      View resultEmptyBotLine = ViewBindings.findChildViewById(rootView, id);
      if (resultEmptyBotLine == null) {
        break missingId;
      }

      id = R.id.save_list_recycle_container;
      FrameLayout saveListRecycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveListRecycleContainer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.start_arrive_container;
      LinearLayout startArriveContainer = ViewBindings.findChildViewById(rootView, id);
      if (startArriveContainer == null) {
        break missingId;
      }

      id = R.id.start_arrive_tvview;
      TextView startArriveTvview = ViewBindings.findChildViewById(rootView, id);
      if (startArriveTvview == null) {
        break missingId;
      }

      id = R.id.tv_my_location;
      TextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_result_empty;
      TextView tvResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvResultEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_by_map;
      TextView tvSearchByMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByMap == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of any
      // other class therefore throws ClassCastException rather than a missing-view error.
      return new ActivityMapRouteSearchBinding((ConstraintLayout) rootView, dotView, editClear,
          emptyView, etStartingPoint, inputContainer, ivBack, line, llMyLocation, lvPlaceList,
          myLocContainer, resultContainerView, resultEmptyBotLine, saveListRecycleContainer,
          searchBar, startArriveContainer, startArriveTvview, tvMyLocation, tvResultEmpty,
          tvSearchByMap);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // layout ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
