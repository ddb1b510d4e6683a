/*
 * Wraps the tab item layout, whose root is itself the only view, so tab and getRoot refer to the
 * same TextView. inflate builds the layout and hands its root to bind, which only checks and casts
 * it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.draralia.webappalba.m.R;

public final class MainTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tab;

  private MainTabItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemLayoutBinding bind(@NonNull View rootView) {
    // The check is done by hand because @NonNull does not stop a null at run time. A root that is
    // not a TextView fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tab = (TextView) rootView;

    return new MainTabItemLayoutBinding((TextView) rootView, tab);
  }
}
