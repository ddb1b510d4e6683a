/*
 * Binds the three views of the jobdetail_popup_apply_item_layout layout: a container, an icon and
 * a text. The inflate overloads create the view tree and hand its root to bind. bind finds each
 * child in order and builds the binding through the private constructor. The root is kept only as
 * rootView and exposed through getRoot. A missing child makes bind throw a NullPointerException
 * naming that child's ID.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

// 상세화면 지원 팝업의 지원 항목 아이템
public final class JobdetailPopupApplyItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout applyContainer;

    @NonNull
    public final AppCompatImageView applyIcon;

    @NonNull
    public final TextView applyText;

    /**
     * Private, so every instance comes from bind with all three views already found.
     */
    private JobdetailPopupApplyItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout applyContainer, @NonNull AppCompatImageView applyIcon,
            @NonNull TextView applyText) {
        this.rootView = rootView;
        this.applyContainer = applyContainer;
        this.applyIcon = applyIcon;
        this.applyText = applyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobdetailPopupApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobdetailPopupApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jobdetail_popup_apply_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobdetailPopupApplyItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.apply_container;
            LinearLayout applyContainer = ViewBindings.findChildViewById(rootView, id);
            if (applyContainer == null) {
                break missingId;
            }

            id = R.id.apply_icon;
            AppCompatImageView applyIcon = ViewBindings.findChildViewById(rootView, id);
            if (applyIcon == null) {
                break missingId;
            }

            id = R.id.apply_text;
            TextView applyText = ViewBindings.findChildViewById(rootView, id);
            if (applyText == null) {
                break missingId;
            }

            // The root is cast in the constructor call, so a root that is not a LinearLayout
            // throws ClassCastException after all three lookups have succeeded.
            return new JobdetailPopupApplyItemLayoutBinding((LinearLayout) rootView, applyContainer,
                    applyIcon, applyText);
        }
        // Only reached after a failed lookup. id then holds that view's ID, resolved here to its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
