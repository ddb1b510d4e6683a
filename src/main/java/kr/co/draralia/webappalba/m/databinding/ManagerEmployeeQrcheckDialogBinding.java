package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding and declares no view fields beyond its root.
 */
public final class ManagerEmployeeQrcheckDialogBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
