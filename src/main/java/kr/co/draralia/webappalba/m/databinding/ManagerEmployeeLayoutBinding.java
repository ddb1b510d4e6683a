/*
 * ViewBinding carrying only its root: a final View fixed in the private constructor and returned
 * by getRoot.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ManagerEmployeeLayoutBinding implements ViewBinding {
  private final View rootView;

  private ManagerEmployeeLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
