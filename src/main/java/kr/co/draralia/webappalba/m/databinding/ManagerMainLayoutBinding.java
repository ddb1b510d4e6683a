/*
 * Wraps one layout's root view and returns it from getRoot; the private constructor allows
 * creation only from within the class.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ManagerMainLayoutBinding implements ViewBinding {
  private final View rootView;

  private ManagerMainLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
