/*
 * Abstract binding holding three views of person_my_pushcenter: the LinearLayout root, a title
 * TextView and a RecyclerView. The static inflate overloads either attach to a given parent or
 * return an unattached tree, and bind wraps a view that already exists. All of them resolve
 * through ViewDataBinding with the person_my_pushcenter layout id, using DataBindingUtil's default
 * component when none is passed.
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
 * Binding for person_my_pushcenter.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class PersonMyPushcenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Exposed as-is. Neither binding class sets an adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    protected PersonMyPushcenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView titleText
            , androidx.recyclerview.widget.RecyclerView listView) {
        // The base constructor runs first, storing the component and root, and then each view
        // field is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.listView = listView;
    }

    @NonNull
    public static PersonMyPushcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonMyPushcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the inflater still builds layout params
        // from root but does not add the view to it.
        return ViewDataBinding.<PersonMyPushcenterBinding>inflateInternal(inflater, R.layout.person_my_pushcenter, root, attachToRoot, component);
    }

    @NonNull
    public static PersonMyPushcenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonMyPushcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_* attributes are not turned into layout params
        // and nothing is attached.
        return ViewDataBinding.<PersonMyPushcenterBinding>inflateInternal(inflater, R.layout.person_my_pushcenter, null, false, component);
    }

    public static PersonMyPushcenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonMyPushcenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated person_my_pushcenter layout, or the returned
        // binding does not match this type.
        return (PersonMyPushcenterBinding) bind(component, view, R.layout.person_my_pushcenter);
    }
}
