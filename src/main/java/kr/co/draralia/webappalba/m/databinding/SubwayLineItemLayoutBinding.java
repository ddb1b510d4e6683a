/*
 * Gives typed access to the single TextView of the subway_line_item_layout, whose root is a
 * LinearLayout. inflate builds the layout and passes the root to bind; bind looks up subway_line
 * and fails with that id's resource name if it is absent.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class SubwayLineItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subwayLine;

    private SubwayLineItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView subwayLine) {
        this.rootView = rootView;
        this.subwayLine = subwayLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubwayLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubwayLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the item's root is returned; attaching happens
        // below only if the caller asks for it.
        View root = inflater.inflate(R.layout.subway_line_item_layout, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubwayLineItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId:
    {
        id = R.id.subway_line;
        TextView subwayLine = ViewBindings.findChildViewById(rootView, id);
        if (subwayLine == null) {
            break missingId;
        }

        // The cast needs a LinearLayout root, or it throws ClassCastException.
        return new SubwayLineItemLayoutBinding((LinearLayout) rootView, subwayLine);
    }
    // Runs only when subway_line was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
