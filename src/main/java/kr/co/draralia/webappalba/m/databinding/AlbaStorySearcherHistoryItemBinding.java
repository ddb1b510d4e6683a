/*
 * Declares the binding for the search-history item layout. It exposes the delete icon and the
 * title text, and holds an OnSessionChangedListener variable that subclasses set. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.alba_story_searcher_history_item,
 * and every bind overload ends in ViewDataBinding.bind with the same layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), so both paths build
 * the same concrete binding and differ only in the component passed along.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.story.OnSessionChangedListener;

public abstract class AlbaStorySearcherHistoryItemBinding extends ViewDataBinding{
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView delete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
  @Bindable
  protected OnSessionChangedListener mSessionChangedListener;

  protected AlbaStorySearcherHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView delete, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.title = title;
  }

  /**
   * Implementations must store the listener and mark the binding dirty so that observers and the
   * next rebind see it. A null listener is allowed.
   */
  public abstract void setSessionChangedListener(@Nullable OnSessionChangedListener sessionChangedListener);

  @Nullable
  public OnSessionChangedListener getSessionChangedListener() {
    return mSessionChangedListener;
  }

  @NonNull
  public static AlbaStorySearcherHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, root must be the parent that
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbaStorySearcherHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding object created for
    // that layout id.
    return ViewDataBinding.<AlbaStorySearcherHistoryItemBinding>inflateInternal(inflater, R.layout.alba_story_searcher_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlbaStorySearcherHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's root view is not attached anywhere until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbaStorySearcherHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the result stays detached.
    return ViewDataBinding.<AlbaStorySearcherHistoryItemBinding>inflateInternal(inflater, R.layout.alba_story_searcher_history_item, null, false, component);
  }

  @NonNull
  public static AlbaStorySearcherHistoryItemBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbaStorySearcherHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from alba_story_searcher_history_item; a view from another
    // layout yields a different binding type.
    return (AlbaStorySearcherHistoryItemBinding)bind(component, view, R.layout.alba_story_searcher_history_item);
  }
}
