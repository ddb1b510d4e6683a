/*
 * Abstract ViewDataBinding holding one FrameLayout as a public final field, set once through the
 * protected constructor by a subclass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LabelWindowLayoutBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  protected LabelWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
