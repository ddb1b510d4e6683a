/*
 * Wraps the favorite_saving_completed layout, whose root is a ConstraintLayout, as a ViewBinding
 * with no child view references. inflate builds the view tree and passes it to bind, which checks
 * for null and casts the root.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * A view Binding object can inflate and bind with its associated layout.
 */
public final class FavoriteSavingCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FavoriteSavingCompletedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteSavingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteSavingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout root. When attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_saving_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteSavingCompletedBinding bind(@NonNull View rootView) {
    // Checks for null even though the parameter is annotated @NonNull. A root that is not a
    // ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FavoriteSavingCompletedBinding((ConstraintLayout) rootView);
  }
}
