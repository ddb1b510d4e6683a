/*
 * Offers typed fields for two LinearLayouts of detail_age_statics_layout, the root and a bar
 * container, plus static factories that inflate the layout or bind to an existing root of it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads, which give ViewDataBinding the layout id so it builds the concrete
 * binding.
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
 * Binding for detail_age_statics_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailAgeStaticsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Holds the container view itself; this class adds or removes none of its children.
     */
    @NonNull
    public final android.widget.LinearLayout barContainer;

    protected DetailAgeStaticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.LinearLayout barContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.barContainer = barContainer;
    }

    @NonNull
    public static DetailAgeStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailAgeStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailAgeStaticsLayoutBinding>inflateInternal(inflater, R.layout.detail_age_statics_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailAgeStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root are not applied as
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailAgeStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailAgeStaticsLayoutBinding>inflateInternal(inflater, R.layout.detail_age_statics_layout, null, false, component);
    }

    public static DetailAgeStaticsLayoutBinding bind(@NonNull View view) {
        // Returns the binding for a view that is the root of this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailAgeStaticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailAgeStaticsLayoutBinding) bind(component, view, R.layout.detail_age_statics_layout);
    }
}
