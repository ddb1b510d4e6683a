/*
 * Gives typed, final references to the views of picker_vertical_layout, plus the PickerViewModel
 * they read from; the views include three RecyclerViews with their heading texts and dividers.
 * Both inflate overloads go through ViewDataBinding.inflateInternal with that layout id. The
 * subclass that comes back fills the fields once in the constructor and implements setViewModel.
 * getViewModel returns whatever the protected field currently holds.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;

public abstract class PickerVerticalLayoutBinding extends ViewDataBinding {
  public final View topDivider;

  public final View bottomDivider;

  public final AppCompatTextView titleText;

  public final RecyclerView firstList;

  public final ConstraintLayout headerLayout;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView doneText;

  public final RecyclerView secondList;

  public final View firstListDivider;

  public final View secondListDivider;

  public final AppCompatTextView labelText;

  public final RecyclerView thirdList;

  public final View footerDivider;

  protected PickerViewModel viewModel;

  /**
   * Arguments are copied into fields in parameter order, not in layout order. A subclass passes
   * the views it located, along with the number of live data slots it will observe.
   */
  protected PickerVerticalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, AppCompatTextView titleText, RecyclerView firstList,
      ConstraintLayout headerLayout, AppCompatTextView subtitleText, AppCompatTextView doneText,
      RecyclerView secondList, View firstListDivider, View secondListDivider, AppCompatTextView labelText,
      RecyclerView thirdList, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.firstList = firstList;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.doneText = doneText;
    this.secondList = secondList;
    this.firstListDivider = firstListDivider;
    this.secondListDivider = secondListDivider;
    this.labelText = labelText;
    this.thirdList = thirdList;
    this.footerDivider = footerDivider;
  }

  public abstract void setViewModel(PickerViewModel viewModel);

  /**
   * Returns the field as it is; the result is null whenever no model is stored, including after
   * null is passed to setViewModel.
   */
  public PickerViewModel getViewModel() {
    return viewModel;
  }

  public static PickerVerticalLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PickerVerticalLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PickerVerticalLayoutBinding>inflateInternal(inflater, R.layout.picker_vertical_layout, root, attachToRoot, component);
  }
}
