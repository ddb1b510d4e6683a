/*
 * Wraps only the root of its layout, exposing no child views; getRoot returns the stored view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class WebLoadingLayoutBinding implements ViewBinding {
  private final View rootView;

  private WebLoadingLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
