/*
 * Gives typed access to the views of the jobdetail_rereg_job_limit_layout layout, including a
 * close icon, limit reason and userid limit texts, a tel text and divider lines. Inflating goes
 * through the two inflate overloads into bind. bind checks each required child in order and
 * creates the binding with the private constructor, the only way instances are made. The root
 * appears twice, as rootView and as popupContainer. Any missing child ends binding with a
 * NullPointerException naming its ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * Immutable after construction: all fields are final and non-null, and the private rootView is
 * reachable only through getRoot.
 */
public final class JobdetailReregJobLimitLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView dot;

    @NonNull
    public final TextView limitReason;

    @NonNull
    public final LinearLayout limitReasonContainer;

    @NonNull
    public final View line;

    /**
     * Same object as the root returned by getRoot, because bind casts the root for this field.
     */
    @NonNull
    public final LinearLayout popupContainer;

    @NonNull
    public final ConstraintLayout reregLimitContainer;

    @NonNull
    public final TextView tel;

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final TextView useridLimit;

    @NonNull
    public final View verticalLine;

    /**
     * Private. It is called only from bind, after every lookup has returned a view.
     */
    private JobdetailReregJobLimitLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView close, @NonNull TextView dot, @NonNull TextView limitReason,
            @NonNull LinearLayout limitReasonContainer, @NonNull View line,
            @NonNull LinearLayout popupContainer, @NonNull ConstraintLayout reregLimitContainer,
            @NonNull TextView tel, @NonNull FrameLayout titleContainer,
            @NonNull TextView useridLimit, @NonNull View verticalLine) {
        this.rootView = rootView;
        this.close = close;
        this.dot = dot;
        this.limitReason = limitReason;
        this.limitReasonContainer = limitReasonContainer;
        this.line = line;
        this.popupContainer = popupContainer;
        this.reregLimitContainer = reregLimitContainer;
        this.tel = tel;
        this.titleContainer = titleContainer;
        this.useridLimit = useridLimit;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobdetailReregJobLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobdetailReregJobLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jobdetail_rereg_job_limit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobdetailReregJobLimitLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.dot;
            TextView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.limit_reason;
            TextView limitReason = ViewBindings.findChildViewById(rootView, id);
            if (limitReason == null) {
                break missingId;
            }

            id = R.id.limit_reason_container;
            LinearLayout limitReasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (limitReasonContainer == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root is cast between lookups. If it is not a LinearLayout, a ClassCastException
            // is thrown here and the lookups after it never run, so no missing-ID error is
            // reported for them.
            LinearLayout popupContainer = (LinearLayout) rootView;

            id = R.id.rereg_limit_container;
            ConstraintLayout reregLimitContainer = ViewBindings.findChildViewById(rootView, id);
            if (reregLimitContainer == null) {
                break missingId;
            }

            id = R.id.tel;
            TextView tel = ViewBindings.findChildViewById(rootView, id);
            if (tel == null) {
                break missingId;
            }

            id = R.id.title_container;
            FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.userid_limit;
            TextView useridLimit = ViewBindings.findChildViewById(rootView, id);
            if (useridLimit == null) {
                break missingId;
            }

            id = R.id.vertical_line;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            // Arguments are positional. dot, limitReason, tel and useridLimit are all TextView,
            // and line and verticalLine are both View. Swapping any of them would still compile
            // but bind the wrong views, so this order must match the constructor's parameters.
            return new JobdetailReregJobLimitLayoutBinding((LinearLayout) rootView, close, dot,
                    limitReason, limitReasonContainer, line, popupContainer, reregLimitContainer,
                    tel, titleContainer, useridLimit, verticalLine);
        }
        // id still names the view whose lookup returned null. Example: if close, dot and
        // limit_reason are found but limit_reason_container is not, the message ends with that
        // ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
