/*
 * Implements ViewBinding with no fields; getRoot always returns null.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class LoadingDialogBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
