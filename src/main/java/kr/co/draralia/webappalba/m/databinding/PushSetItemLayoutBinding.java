/*
 * Declares the abstract binding for the push_set_item_layout resource: four final view references
 * that a subclass supplies, and inflate helpers that build the concrete binding through
 * ViewDataBinding.inflateInternal. The three-argument inflate delegates to the four-argument one
 * with DataBindingUtil's default component.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public abstract class PushSetItemLayoutBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView descriptionView;

  /**
   * Holds the view the subclass passes first; in PushSetItemLayoutBindingImpl that is the view
   * mapped from R.id.divider, not the layout root.
   */
  public final View rootView;

  public final TextView titleView;

  protected PushSetItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, CheckBox checkBox, TextView titleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public static PushSetItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows the LayoutInflater rule: when it is true, the inflated view is added to
   * root.
   */
  public static PushSetItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.push_set_item_layout, root, attachToRoot, component);
  }
}
