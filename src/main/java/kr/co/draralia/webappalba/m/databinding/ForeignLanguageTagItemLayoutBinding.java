/*
 * Declares the foreign-language tag item layout's LinearLayout root and two TextViews as final
 * fields, plus static factories that inflate or bind that layout. Each overload without a
 * component argument passes DataBindingUtil's default component to a deprecated overload, which
 * calls inflateInternal or bind with R.layout.foreign_language_tag_item_layout. The views arrive
 * once through the protected constructor, filled in by ForeignLanguageTagItemLayoutBindingImpl.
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
 * Binding for foreign_language_tag_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ForeignLanguageTagItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView tagText;
    public final android.widget.TextView closeText;

    /**
     * _localFieldCount sets how many observable fields the parent tracks; the concrete binding
     * passes 0.
     */
    protected ForeignLanguageTagItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView tagText
        , android.widget.TextView closeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeText = closeText;
        this.rootLayout = rootLayout;
        this.tagText = tagText;
    }

    @NonNull
    public static ForeignLanguageTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForeignLanguageTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters, and a null root supplies none.
        return ViewDataBinding.<ForeignLanguageTagItemLayoutBinding>inflateInternal(inflater, R.layout.foreign_language_tag_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ForeignLanguageTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForeignLanguageTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result has no parent, so the caller must add binding.getRoot() to a container
        // itself.
        return ViewDataBinding.<ForeignLanguageTagItemLayoutBinding>inflateInternal(inflater, R.layout.foreign_language_tag_item_layout, null, false, component);
    }

    public static ForeignLanguageTagItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForeignLanguageTagItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view inflated from this layout and narrows it to this type.
        return (ForeignLanguageTagItemLayoutBinding) bind(component, view, R.layout.foreign_language_tag_item_layout);
    }
}
