/*
 * Declares the binding for a notification list fragment layout. It holds a FrameLayout container,
 * a RecyclerView and two nested bindings for included empty-state and refresh layouts. The
 * constructor stores each of them as a final field and passes the local field count to
 * ViewDataBinding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationCenterListFragmentLayoutBinding extends ViewDataBinding {

    public final ListIsEmptyBinding emptyBinding;

    public final FrameLayout containerLayout;

    public final RecyclerView listView;

    public final RefreshLayoutBinding refreshBinding;

    protected NotificationCenterListFragmentLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ListIsEmptyBinding emptyBinding, FrameLayout containerLayout,
        RecyclerView listView, RefreshLayoutBinding refreshBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyBinding = emptyBinding;
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.refreshBinding = refreshBinding;
    }
}
