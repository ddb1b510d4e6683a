/*
 * Declares the abstract binding for push_set_smart_item_layout: ten final view references supplied
 * by a subclass, a protected expanded flag that the subclass binds through setExpanded, and
 * inflate helpers that create the concrete binding with ViewDataBinding.inflateInternal. The
 * three-argument inflate uses DataBindingUtil's default component.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public abstract class PushSetSmartItemLayoutBinding extends ViewDataBinding {
  public final TextView actionView;

  public final CheckBox checkBox;

  public final TextView captionView;

  public final TextView countView;

  public final TextView hintView;

  public final TextView labelView;

  public final ConstraintLayout detailLayout;

  public final ConstraintLayout headerLayout;

  public final TextView statusView;

  public final TextView valueView;

  /**
   * Stays false until setExpanded is called; in PushSetSmartItemLayoutBindingImpl it decides
   * whether detailLayout or the divider is shown.
   */
  protected boolean mExpanded;

  /**
   * The parameter order differs from the field order, and several parameters share the TextView
   * type, so a subclass that passes two of them in swapped order still compiles and binds the
   * wrong views.
   */
  protected PushSetSmartItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView, TextView valueView, TextView captionView,
      ConstraintLayout detailLayout, CheckBox checkBox, TextView actionView,
      ConstraintLayout headerLayout, TextView hintView, TextView countView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.captionView = captionView;
    this.detailLayout = detailLayout;
    this.checkBox = checkBox;
    this.actionView = actionView;
    this.headerLayout = headerLayout;
    this.hintView = hintView;
    this.countView = countView;
    this.statusView = statusView;
  }

  public abstract void setExpanded(boolean expanded);

  public static PushSetSmartItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PushSetSmartItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.push_set_smart_item_layout, root, attachToRoot, component);
  }
}
