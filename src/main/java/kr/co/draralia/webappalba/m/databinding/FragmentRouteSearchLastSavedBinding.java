/*
 * Declares the text view, frame layout, recycler view and RouteSearchViewModel slot for the
 * fragment_route_search_last_saved layout, and inflates it. The three-argument inflate forwards
 * DataBindingUtil's default component to the four-argument form, which calls inflateInternal. The
 * constructor stores the views the subclass passes in by position.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel;

public abstract class FragmentRouteSearchLastSavedBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    protected RouteSearchViewModel mViewModel;

    /**
     * Parameter order must match the subclass's super call, since views are assigned by position.
     */
    protected FragmentRouteSearchLastSavedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(RouteSearchViewModel viewModel);

    public static FragmentRouteSearchLastSavedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRouteSearchLastSavedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRouteSearchLastSavedBinding>inflateInternal(inflater, R.layout.fragment_route_search_last_saved, root, attachToRoot, component);
    }
}
