/*
 * Declares the abstract binding for recom_and_saved_keyword_layout: six final view references
 * supplied by a subclass, including two RecyclerViews, and a protected MapSearchViewModel set
 * through setViewModel. Inflate helpers create the concrete binding through
 * ViewDataBinding.inflateInternal, with either the default component or a given one.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchViewModel;

public abstract class RecomAndSavedKeywordLayoutBinding extends ViewDataBinding {
  public final View emptyView;

  public final ConstraintLayout keywordLayout;

  public final LinearLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recomKeywordList;

  public final RecyclerView savedKeywordList;

  /**
   * The subclass reads the model's result-count LiveData on each bind; a null model leaves the
   * count at 0.
   */
  protected MapSearchViewModel mViewModel;

  /**
   * Both RecyclerViews and both ConstraintLayouts share a type, so a subclass that passes either
   * pair in swapped order still compiles and binds the wrong views.
   */
  protected RecomAndSavedKeywordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, RecyclerView recomKeywordList,
      ConstraintLayout keywordLayout, LinearLayout headerLayout, RecyclerView savedKeywordList,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recomKeywordList = recomKeywordList;
    this.keywordLayout = keywordLayout;
    this.headerLayout = headerLayout;
    this.savedKeywordList = savedKeywordList;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(MapSearchViewModel viewModel);

  public static RecomAndSavedKeywordLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RecomAndSavedKeywordLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recom_and_saved_keyword_layout, root, attachToRoot, component);
  }
}
