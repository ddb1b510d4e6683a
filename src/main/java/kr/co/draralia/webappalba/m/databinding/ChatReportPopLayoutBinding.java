/*
 * Gives typed access to chat_report_pop_layout: a root container, the binding of an included
 * toolbar, a RecyclerView of report reasons and a report text. Unlike the other chat bindings, it
 * also declares a bindable ChatViewModel variable. A subclass must set that variable through
 * setViewModel, and getViewModel reads it back. Instances come from the static inflate overloads
 * or from bind, as with the other layouts.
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
 * Binding for chat_report_pop_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatReportPopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The binding of an included layout, not a plain view. Its own views are reached through this
     * object's fields.
     */
    @NonNull
    public final WebWindowToolbarViewBinding labelBinding;

    /**
     * Lists the report reason rows. Its adapter and layout manager must be set by callers.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView reportList;

    @NonNull
    public final android.widget.TextView report;

    /**
     * Protected and assigned by no code in this class. It stays null until a subclass's
     * setViewModel stores a value, and observers are notified of it because it is bindable.
     */
    @androidx.databinding.Bindable
    protected kr.co.draralia.webappalba.m.chat.ChatViewModel mViewModel;

    /**
     * Parameter order is rootLayout, labelBinding, reportList, report, and a subclass must pass
     * them in this order.
     */
    protected ChatReportPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , WebWindowToolbarViewBinding labelBinding
            , androidx.recyclerview.widget.RecyclerView reportList
            , android.widget.TextView report) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelBinding = labelBinding;
        this.reportList = reportList;
        this.report = report;
    }

    /**
     * Abstract, so each concrete binding decides how storing the model updates views. null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable kr.co.draralia.webappalba.m.chat.ChatViewModel viewModel);

    @Nullable
    public kr.co.draralia.webappalba.m.chat.ChatViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's global default component, which is null unless one was set.
     */
    @NonNull
    public static ChatReportPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatReportPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and attachToRoot true adds the inflated popup to it.
        return ViewDataBinding.<ChatReportPopLayoutBinding>inflateInternal(inflater, R.layout.chat_report_pop_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChatReportPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the popup view starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatReportPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the library returns a detached view.
        return ViewDataBinding.<ChatReportPopLayoutBinding>inflateInternal(inflater, R.layout.chat_report_pop_layout, null, false, component);
    }

    /**
     * The view must come from chat_report_pop_layout.
     */
    public static ChatReportPopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatReportPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library maps this layout id to this binding class.
        return (ChatReportPopLayoutBinding) bind(component, view, R.layout.chat_report_pop_layout);
    }
}
