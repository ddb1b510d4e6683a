/*
 * Declares the three views of the right drawer service menu layout, two RecyclerViews held in a
 * LinearLayout, and the static inflate and bind entry points for
 * R.layout.right_drawer_service_menu_layout. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the work.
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

public abstract class RightDrawerServiceMenuLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cServiceMenuList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pServiceMenuList;
    @NonNull
    public final android.widget.LinearLayout rightServiceMenuContainer;

    /**
     * Stores the views handed over by the subclass. The fields are final, so the same view objects
     * stay in place for the binding's lifetime.
     */
    protected RightDrawerServiceMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView cServiceMenuList,
        androidx.recyclerview.widget.RecyclerView pServiceMenuList,
        android.widget.LinearLayout rightServiceMenuContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cServiceMenuList = cServiceMenuList;
        this.pServiceMenuList = pServiceMenuList;
        this.rightServiceMenuContainer = rightServiceMenuContainer;
    }

    @NonNull
    public static RightDrawerServiceMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerServiceMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root. Either way, the
        // binding wraps the inflated layout's root view.
        return ViewDataBinding.<RightDrawerServiceMenuLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_service_menu_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RightDrawerServiceMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerServiceMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view tree.
        return ViewDataBinding.<RightDrawerServiceMenuLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_service_menu_layout, null, false, component);
    }

    @NonNull
    public static RightDrawerServiceMenuLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerServiceMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding finds or creates the binding for this layout id, and the result is cast
        // to this type.
        return (RightDrawerServiceMenuLayoutBinding)bind(component, view, R.layout.right_drawer_service_menu_layout);
    }
}
