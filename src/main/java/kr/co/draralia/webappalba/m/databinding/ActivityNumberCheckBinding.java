/*
 * Wraps a root FrameLayout as a ViewBinding with no child view handles; getRoot returns the layout
 * given to the private constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityNumberCheckBinding implements ViewBinding {

  private final FrameLayout rootView;

  private ActivityNumberCheckBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
