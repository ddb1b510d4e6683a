/*
 * Holds typed references to the views of the activity_alba_story_searcher layout and a bindable
 * StoryViewModel for it. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind for that one layout, using DataBindingUtil's default component when none
 * is given. A concrete subclass supplies setViewModel. Callers inflate or bind first, then set the
 * view model and read the view fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.story.StoryViewModel;

public abstract class ActivityAlbaStorySearcherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adSeeHeader;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatImageView editClear;

  @NonNull
  public final TextView emptyHistoryList;

  @NonNull
  public final TextView historyAllDel;

  @NonNull
  public final RecyclerView historyList;

  /**
   * A nested binding object rather than a view, so its views are reached through its own fields.
   */
  @NonNull
  public final WindowLabelLayoutBinding label;

  @NonNull
  public final AppCompatTextView labelHistory;

  @NonNull
  public final ConstraintLayout queryHistoryContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout webContainer;

  @Bindable
  protected StoryViewModel mViewModel;

  /**
   * Each view argument is stored as given; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ActivityAlbaStorySearcherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adSeeHeader, AppCompatImageView btnSearch,
      AppCompatImageView editClear, TextView emptyHistoryList, TextView historyAllDel,
      RecyclerView historyList, WindowLabelLayoutBinding label, AppCompatTextView labelHistory,
      ConstraintLayout queryHistoryContainer, ConstraintLayout rootLayout, CardView searchContainer,
      EditText searchEdit, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSeeHeader = adSeeHeader;
    this.btnSearch = btnSearch;
    this.editClear = editClear;
    this.emptyHistoryList = emptyHistoryList;
    this.historyAllDel = historyAllDel;
    this.historyList = historyList;
    this.label = label;
    this.labelHistory = labelHistory;
    this.queryHistoryContainer = queryHistoryContainer;
    this.rootLayout = rootLayout;
    this.searchContainer = searchContainer;
    this.searchEdit = searchEdit;
    this.webContainer = webContainer;
  }

  /**
   * Null is accepted per the annotation; the concrete subclass defines what setting does.
   */
  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, the same as the four-argument overload with null root, false attach
   * and the default component.
   */
  @NonNull
  public static ActivityAlbaStorySearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root; root also supplies layout parameters.
   */
  @NonNull
  public static ActivityAlbaStorySearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbaStorySearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the one below, so the layout id lives only in
    // these places.
    return ViewDataBinding.<ActivityAlbaStorySearcherBinding>inflateInternal(inflater, R.layout.activity_alba_story_searcher, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAlbaStorySearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbaStorySearcherBinding>inflateInternal(inflater, R.layout.activity_alba_story_searcher, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityAlbaStorySearcherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbaStorySearcherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id and the result is cast to this type.
    return (ActivityAlbaStorySearcherBinding)bind(component, view, R.layout.activity_alba_story_searcher);
  }
}
