/*
 * Gives typed access to the views of the jobdetail_simple_apply_layout layout: a title and its
 * container, two content texts, continue and login texts, two divider lines and the containers
 * around them. The inflate overloads create the tree and pass its root to bind. bind finds each
 * required child in order, takes the root as popupContainer partway through, and calls the private
 * constructor. If a required child is missing, bind throws a NullPointerException naming its ID.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

// 구인글 상세화면의 간편지원 팝업
public final class JobdetailSimpleApplyLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind passes the same root here and as popupContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * content1 and content2 are both TextView, so only their place in bind's constructor call
     * keeps them from being swapped; the same holds for line1 and line2.
     */
    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView continueView;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView loginView;

    @NonNull
    public final LinearLayout okCancelContainer;

    @NonNull
    public final LinearLayout popupContainer;

    @NonNull
    public final ConstraintLayout simpleApplyContainer;

    @NonNull
    public final TextView simplyApplyTitle;

    @NonNull
    public final FrameLayout simplyApplyTitleContainer;

    /**
     * Private, so every instance comes from bind with all eleven views found.
     */
    private JobdetailSimpleApplyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView continueView,
            @NonNull View line1, @NonNull View line2, @NonNull TextView loginView,
            @NonNull LinearLayout okCancelContainer, @NonNull LinearLayout popupContainer,
            @NonNull ConstraintLayout simpleApplyContainer, @NonNull TextView simplyApplyTitle,
            @NonNull FrameLayout simplyApplyTitleContainer) {
        this.rootView = rootView;
        this.content1 = content1;
        this.content2 = content2;
        this.continueView = continueView;
        this.line1 = line1;
        this.line2 = line2;
        this.loginView = loginView;
        this.okCancelContainer = okCancelContainer;
        this.popupContainer = popupContainer;
        this.simpleApplyContainer = simpleApplyContainer;
        this.simplyApplyTitle = simplyApplyTitle;
        this.simplyApplyTitleContainer = simplyApplyTitleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobdetailSimpleApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobdetailSimpleApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jobdetail_simple_apply_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobdetailSimpleApplyLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_1;
            TextView content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content_2;
            TextView content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.continue_view;
            TextView continueView = ViewBindings.findChildViewById(rootView, id);
            if (continueView == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.login_view;
            TextView loginView = ViewBindings.findChildViewById(rootView, id);
            if (loginView == null) {
                break missingId;
            }

            id = R.id.ok_cancel_container;
            LinearLayout okCancelContainer = ViewBindings.findChildViewById(rootView, id);
            if (okCancelContainer == null) {
                break missingId;
            }

            // The root is cast between lookups. A root that is not a LinearLayout stops binding
            // here with ClassCastException, before simple_apply_container and the titles are
            // checked.
            LinearLayout popupContainer = (LinearLayout) rootView;

            id = R.id.simple_apply_container;
            ConstraintLayout simpleApplyContainer = ViewBindings.findChildViewById(rootView, id);
            if (simpleApplyContainer == null) {
                break missingId;
            }

            // The title ID is simply_apply_title while the container above is
            // simple_apply_container; each lookup must use the exact ID as written.
            id = R.id.simply_apply_title;
            TextView simplyApplyTitle = ViewBindings.findChildViewById(rootView, id);
            if (simplyApplyTitle == null) {
                break missingId;
            }

            id = R.id.simply_apply_title_container;
            FrameLayout simplyApplyTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (simplyApplyTitleContainer == null) {
                break missingId;
            }

            // Arguments are passed by position. continueView, loginView, content1, content2 and
            // simplyApplyTitle are all TextView, so this order must match the constructor's
            // parameters, or views would be silently mixed up.
            return new JobdetailSimpleApplyLayoutBinding((LinearLayout) rootView, content1, content2,
                    continueView, line1, line2, loginView, okCancelContainer, popupContainer,
                    simpleApplyContainer, simplyApplyTitle, simplyApplyTitleContainer);
        }
        // id names the view whose lookup returned null. Example: if login_view is absent, the
        // message names login_view, and ok_cancel_container is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
