/*
 * Gives typed access to the root LinearLayout of corp_job_list_item, with static factories that
 * either inflate that layout or attach to a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * hand the layout id to ViewDataBinding to build the concrete binding.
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
 * Binding for corp_job_list_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class CorpJobListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed-field
     * listeners by it.
     */
    protected CorpJobListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CorpJobListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CorpJobListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CorpJobListItemBinding>inflateInternal(inflater, R.layout.corp_job_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CorpJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CorpJobListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false means the root is neither attached nor given layout params
        // from a parent, so the caller must add it to a container itself.
        return ViewDataBinding.<CorpJobListItemBinding>inflateInternal(inflater, R.layout.corp_job_list_item, null, false, component);
    }

    public static CorpJobListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CorpJobListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout inflated from corp_job_list_item; the binding
        // found for it is cast to this type.
        return (CorpJobListItemBinding) bind(component, view, R.layout.corp_job_list_item);
    }
}
