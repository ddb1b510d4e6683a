/*
 * Gives typed access to the two children of the jobdetail_work_photo_layout layout: a page text
 * and a WrappedViewPager. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up both children and constructs the binding. A missing child makes bind throw a
 * NullPointerException naming that child's ID.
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
import kr.co.draralia.webappalba.m.widget.WrappedViewPager;

// 구인글 상세화면의 업무사진 뷰
public final class JobdetailWorkPhotoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pageView;

    @NonNull
    public final WrappedViewPager viewPager;

    /**
     * Private. bind creates every instance once both children are found.
     */
    private JobdetailWorkPhotoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pageView, @NonNull WrappedViewPager viewPager) {
        this.rootView = rootView;
        this.pageView = pageView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobdetailWorkPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobdetailWorkPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jobdetail_work_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobdetailWorkPhotoLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.page_view;
            TextView pageView = ViewBindings.findChildViewById(rootView, id);
            if (pageView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The lookup is generic, so a view at this ID that is not a WrappedViewPager fails
            // with ClassCastException here rather than being reported as missing.
            WrappedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a LinearLayout throws
            // ClassCastException after both lookups succeed.
            return new JobdetailWorkPhotoLayoutBinding((LinearLayout) rootView, pageView,
                    viewPager);
        }
        // Reached only through a break. getResourceName gives the full name of the ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
