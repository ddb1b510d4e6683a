/*
 * Holds only the root FrameLayout of the ad_see_giftcon_web_loader layout and keeps no child
 * views. Static factories either inflate the layout or wrap a view that already exists.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.draralia.webappalba.m.R;

public final class AdSeeGiftconWebLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdSeeGiftconWebLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSeeGiftconWebLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSeeGiftconWebLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_see_giftcon_web_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSeeGiftconWebLoaderBinding bind(@NonNull View rootView) {
    // A null view raises a NullPointerException naming rootView; a view that is not a FrameLayout
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdSeeGiftconWebLoaderBinding((FrameLayout) rootView);
  }
}
