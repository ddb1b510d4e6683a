/*
 * Declares the autocomplete panel's views and a MapSearchViewModel slot. It also offers static
 * factories that inflate map_search_autocomplete_layout and return its binding. The shorter
 * factory fills in the default binding component and delegates to the longer one.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchViewModel;

public abstract class MapSearchAutocompleteLayoutBinding extends ViewDataBinding {
  protected MapSearchViewModel mViewModel;

  public final LinearLayout autoLayout;

  public final RecyclerView autoList;

  public final View autoDivider;

  public final AppCompatTextView emptyText;

  protected MapSearchAutocompleteLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout autoLayout, RecyclerView autoList, View autoDivider,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLayout = autoLayout;
    this.autoList = autoList;
    this.autoDivider = autoDivider;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(MapSearchViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component. root and attachToRoot behave as in
   * LayoutInflater.inflate, so root may be null when attachToRoot is false.
   */
  public static MapSearchAutocompleteLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MapSearchAutocompleteLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, passing
    // component through to that binding.
    return ViewDataBinding.<MapSearchAutocompleteLayoutBinding>inflateInternal(inflater, R.layout.map_search_autocomplete_layout, root, attachToRoot, component);
  }
}
