/*
 * Gives typed access to the five views of chat_report_list_item, one report reason row. The row
 * holds a reason text and a content group with a text input and a text called wordMax. Callers
 * inflate R.layout.chat_report_list_item through a static inflate overload, or wrap an existing
 * view with bind. The concrete subclass fills every final field once, in its constructor. The row
 * is listed by the report popup's RecyclerView, which has no binding code shown here.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Binding for chat_report_list_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatReportListItemBinding extends ViewDataBinding {
    /**
     * The row's top view, filled from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView reportReason;

    @NonNull
    public final android.widget.LinearLayout contentGroup;

    /**
     * The EditText whose view id is editText, not input. Lookups by id must use R.id.editText.
     */
    @NonNull
    public final android.widget.EditText input;

    /**
     * A TextView separate from the input. Nothing here ties its text to the input's length.
     */
    @NonNull
    public final android.widget.TextView wordMax;

    /**
     * Parameter order must match the subclass's slot casts 0 to 4. Getting the order wrong makes
     * the EditText cast fail at construction.
     */
    protected ChatReportListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView reportReason
            , android.widget.LinearLayout contentGroup
            , android.widget.EditText input
            , android.widget.TextView wordMax) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.reportReason = reportReason;
        this.contentGroup = contentGroup;
        this.input = input;
        this.wordMax = wordMax;
    }

    /**
     * Uses DataBindingUtil's global default component, which is null unless one was set.
     */
    @NonNull
    public static ChatReportListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatReportListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root. Adapters usually pass false.
        return ViewDataBinding.<ChatReportListItemBinding>inflateInternal(inflater, R.layout.chat_report_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatReportListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false to the library call that does the inflating.
        return ViewDataBinding.<ChatReportListItemBinding>inflateInternal(inflater, R.layout.chat_report_list_item, null, false, component);
    }

    /**
     * The view must come from chat_report_list_item.
     */
    public static ChatReportListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatReportListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library mapping this layout id to this binding class.
        return (ChatReportListItemBinding) bind(component, view, R.layout.chat_report_list_item);
    }
}
