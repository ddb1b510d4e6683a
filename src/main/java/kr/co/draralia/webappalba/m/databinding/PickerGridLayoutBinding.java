/*
 * Holds the views of the picker grid layout, which are a check box, an empty-state view, a
 * RecyclerView and the root ConstraintLayout, along with the PickerViewModel given to the abstract
 * setViewModel. The static inflate methods build the picker_grid_layout resource, using the
 * default binding component unless the caller passes another one.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;

public abstract class PickerGridLayoutBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final View emptyView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  /**
   * Written by the implementing class's setViewModel and read back by getViewModel.
   */
  protected PickerViewModel mViewModel;

  protected PickerGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, View emptyView, RecyclerView recyclerView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(PickerViewModel viewModel);

  public PickerViewModel getViewModel() {
    return mViewModel;
  }

  public static PickerGridLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PickerGridLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<PickerGridLayoutBinding>inflateInternal(inflater, R.layout.picker_grid_layout, root, attachToRoot, component);
  }
}
