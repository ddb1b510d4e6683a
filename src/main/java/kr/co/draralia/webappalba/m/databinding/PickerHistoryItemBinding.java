/*
 * Holds the icon and title views of a picker history row for the concrete binding to fill; it
 * declares no binding variables.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PickerHistoryItemBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final AppCompatTextView titleView;

  protected PickerHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
  }
}
