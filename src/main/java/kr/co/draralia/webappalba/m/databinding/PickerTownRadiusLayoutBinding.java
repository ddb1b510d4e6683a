/*
 * Gives typed, final references to the views of the picker_town_radius_layout resource, plus a
 * slot for the PickerViewModel they are bound to. Callers get an instance through either inflate
 * method. Both end in ViewDataBinding.inflateInternal with that layout id, and the concrete
 * subclass that comes back supplies the views to the constructor and implements setViewModel. The
 * view fields are assigned once in the constructor and are final, so code can keep them for the
 * life of the binding. The view model can be replaced through setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;
import kr.co.draralia.webappalba.m.picker.TickMarkSeekBar;

/**
 * Abstract because the code that pushes the view model into the views belongs to a subclass; this
 * type fixes only the shape that callers use.
 */
public abstract class PickerTownRadiusLayoutBinding extends ViewDataBinding {
  public final AppCompatTextView headerText;

  public final ConstraintLayout contentLayout;

  public final RecyclerView townList;

  public final View topDivider;

  public final ConstraintLayout townLayout;

  public final AppCompatTextView confirmText;

  public final AppCompatTextView minRadiusText;

  public final AppCompatTextView maxRadiusText;

  public final View minDivider;

  public final AppCompatTextView currentRadiusText;

  public final AppCompatTextView radiusValueText;

  public final View radiusDivider;

  public final AppCompatTextView sliderMinText;

  public final AppCompatTextView sliderMaxText;

  public final ConstraintLayout sliderLayout;

  public final ConstraintLayout bottomLayout;

  public final View upperDivider;

  public final View lowerDivider;

  public final TickMarkSeekBar radiusSeekBar;

  public final ConstraintLayout radiusLayout;

  public final AppCompatTextView radiusMinText;

  public final AppCompatTextView radiusMaxText;

  public final ConstraintLayout headerLayout;

  public final AppCompatTextView closeText;

  public final FrameLayout progressFrame;

  public final AppCompatImageView closeIcon;

  public final View footerDivider;

  public final AppCompatTextView footerText;

  /**
   * Backing field for setViewModel; this class has no getter, so only subclasses and same-package
   * code can read it.
   */
  protected PickerViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * Each view argument is copied into the field of the same name in parameter order, so swapping
   * two arguments of the same type still compiles but binds the wrong view.
   */
  protected PickerTownRadiusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, ConstraintLayout contentLayout, RecyclerView townList,
      View topDivider, ConstraintLayout townLayout, AppCompatTextView confirmText,
      AppCompatTextView minRadiusText, AppCompatTextView maxRadiusText,
      View minDivider, AppCompatTextView currentRadiusText, AppCompatTextView radiusValueText,
      View radiusDivider, AppCompatTextView sliderMinText, AppCompatTextView sliderMaxText,
      ConstraintLayout sliderLayout, ConstraintLayout bottomLayout, View upperDivider,
      View lowerDivider, TickMarkSeekBar radiusSeekBar, ConstraintLayout radiusLayout,
      AppCompatTextView radiusMinText, AppCompatTextView radiusMaxText,
      ConstraintLayout headerLayout, AppCompatTextView closeText, FrameLayout progressFrame,
      AppCompatImageView closeIcon, View footerDivider, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.townList = townList;
    this.topDivider = topDivider;
    this.townLayout = townLayout;
    this.confirmText = confirmText;
    this.minRadiusText = minRadiusText;
    this.maxRadiusText = maxRadiusText;
    this.minDivider = minDivider;
    this.currentRadiusText = currentRadiusText;
    this.radiusValueText = radiusValueText;
    this.radiusDivider = radiusDivider;
    this.sliderMinText = sliderMinText;
    this.sliderMaxText = sliderMaxText;
    this.sliderLayout = sliderLayout;
    this.bottomLayout = bottomLayout;
    this.upperDivider = upperDivider;
    this.lowerDivider = lowerDivider;
    this.radiusSeekBar = radiusSeekBar;
    this.radiusLayout = radiusLayout;
    this.radiusMinText = radiusMinText;
    this.radiusMaxText = radiusMaxText;
    this.headerLayout = headerLayout;
    this.closeText = closeText;
    this.progressFrame = progressFrame;
    this.closeIcon = closeIcon;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
  }

  /**
   * Abstract, so what passing a model (null included) does is defined by the concrete binding
   * returned from inflate.
   */
  public abstract void setViewModel(PickerViewModel viewModel);

  /**
   * Uses the process-wide default component from DataBindingUtil, which stays null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  public static PickerTownRadiusLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PickerTownRadiusLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters. The type argument assumes this layout resolves to a subclass of this
    // class.
    return ViewDataBinding.<PickerTownRadiusLayoutBinding>inflateInternal(inflater, R.layout.picker_town_radius_layout, root, attachToRoot, component);
  }
}
