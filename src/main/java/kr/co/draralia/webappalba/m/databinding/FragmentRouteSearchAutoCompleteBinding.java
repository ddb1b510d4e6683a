/*
 * Declares the views and the RouteSearchViewModel slot for the fragment_route_search_auto_complete
 * layout, and inflates it. The three-argument inflate supplies DataBindingUtil's default component
 * to the four-argument one, which inflates through inflateInternal and returns the concrete
 * subclass. The constructor assigns each view passed in by the subclass, in order.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel;

public abstract class FragmentRouteSearchAutoCompleteBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final LinearLayout linearLayout;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final View view4;
    protected RouteSearchViewModel mViewModel;

    /**
     * Views arrive by position, so this order must match the subclass's super call exactly.
     */
    protected FragmentRouteSearchAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, LinearLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.view4 = view4;
    }

    public abstract void setViewModel(RouteSearchViewModel viewModel);

    public static FragmentRouteSearchAutoCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRouteSearchAutoCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRouteSearchAutoCompleteBinding>inflateInternal(inflater, R.layout.fragment_route_search_auto_complete, root, attachToRoot, component);
    }
}
