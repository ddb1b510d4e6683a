/*
 * Holds typed references to the views of the right_header_menu_item layout. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind on a view tree they
 * already have. bind looks up four child views by id in a fixed order, stops at the first one
 * absent and throws with that view's resource name. The root itself also serves as gridHolder.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class RightHeaderMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind passes the root for both, so it is the root
     * ConstraintLayout and not a child.
     */
    @NonNull
    public final ConstraintLayout gridHolder;

    @NonNull
    public final ImageView rDMenuImg;

    @NonNull
    public final LinearLayout rDMenuImgContainer;

    @NonNull
    public final TextView rDMenuName;

    @NonNull
    public final TextView tvCount;

    private RightHeaderMenuItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout gridHolder, @NonNull ImageView rDMenuImg,
            @NonNull LinearLayout rDMenuImgContainer, @NonNull TextView rDMenuName,
            @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.gridHolder = gridHolder;
        this.rDMenuImg = rDMenuImg;
        this.rDMenuImgContainer = rDMenuImgContainer;
        this.rDMenuName = rDMenuName;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RightHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RightHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that inflate returns the item's root rather
        // than parent; parent is still used to create the root's layout params.
        View root = inflater.inflate(R.layout.right_header_menu_item, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RightHeaderMenuItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout gridHolder = (ConstraintLayout) rootView;

            // id is set before each lookup so that after a break it names the view that failed;
            // e.g. if r_d_menu_img is found but r_d_menu_img_container is not, id holds
            // r_d_menu_img_container.
            id = R.id.r_d_menu_img;
            ImageView rDMenuImg = ViewBindings.findChildViewById(rootView, id);
            if (rDMenuImg == null) {
                break missingId;
            }

            id = R.id.r_d_menu_img_container;
            LinearLayout rDMenuImgContainer = ViewBindings.findChildViewById(rootView, id);
            if (rDMenuImgContainer == null) {
                break missingId;
            }

            id = R.id.r_d_menu_name;
            TextView rDMenuName = ViewBindings.findChildViewById(rootView, id);
            if (rDMenuName == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new RightHeaderMenuItemBinding((ConstraintLayout) rootView, gridHolder, rDMenuImg,
                    rDMenuImgContainer, rDMenuName, tvCount);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
