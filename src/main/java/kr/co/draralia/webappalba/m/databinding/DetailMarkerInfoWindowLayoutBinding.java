/*
 * Holds a MaterialCardView as the binding's root and returns it from getRoot; no other view is
 * exposed.
 */
package kr.co.draralia.webappalba.m.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DetailMarkerInfoWindowLayoutBinding implements ViewBinding {

  private final MaterialCardView rootView;

  private DetailMarkerInfoWindowLayoutBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
