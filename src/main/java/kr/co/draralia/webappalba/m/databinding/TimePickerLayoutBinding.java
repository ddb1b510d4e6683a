/*
 * Declares handles for a time picker layout: a ComposeView and its FrameLayout container. Both are
 * final and set once by the protected constructor that a subclass calls.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerLayoutBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final FrameLayout pickerContainer;

  protected TimePickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FrameLayout pickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.pickerContainer = pickerContainer;
  }
}
