/*
 * Gives typed access to the views of the jobdetail_picker_time_layout layout: a number picker
 * inside its container, plus ok and cancel texts. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child in a fixed order and is the only caller
 * of the private constructor, so every field is set exactly once. If a child is missing, binding
 * stops with a NullPointerException that names that child's ID.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * 상세 시간 뽑기 뷰
 */
public final class JobdetailPickerTimeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final View line;

    @NonNull
    public final NumberPicker numberPicker;

    @NonNull
    public final LinearLayout numberPickerContainer;

    @NonNull
    public final TextView ok;

    @NonNull
    public final ConstraintLayout okContainer;

    @NonNull
    public final LinearLayout popupContainer;

    /**
     * Private, so instances come only from bind, which guarantees that no argument is null.
     */
    private JobdetailPickerTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull View line, @NonNull NumberPicker numberPicker,
            @NonNull LinearLayout numberPickerContainer, @NonNull TextView ok,
            @NonNull ConstraintLayout okContainer, @NonNull LinearLayout popupContainer) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.line = line;
        this.numberPicker = numberPicker;
        this.numberPickerContainer = numberPickerContainer;
        this.ok = ok;
        this.okContainer = okContainer;
        this.popupContainer = popupContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobdetailPickerTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobdetailPickerTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jobdetail_picker_time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobdetailPickerTimeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.number_picker;
            // The lookup is generic, so a view of another type under this ID fails with
            // ClassCastException at this assignment rather than taking the missing-view path.
            NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }

            id = R.id.number_picker_container;
            LinearLayout numberPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (numberPickerContainer == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.ok_container;
            ConstraintLayout okContainer = ViewBindings.findChildViewById(rootView, id);
            if (okContainer == null) {
                break missingId;
            }

            // The root itself serves as popupContainer and is cast, not searched for among its
            // descendants. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout popupContainer = (LinearLayout) rootView;

            return new JobdetailPickerTimeLayoutBinding((LinearLayout) rootView, cancel, line,
                    numberPicker, numberPickerContainer, ok, okContainer, popupContainer);
        }
        // Reached only through a break. getResourceName turns the remembered id into a
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
