/*
 * Holds the view references and the view model for the fragment_route_saved_list layout, and
 * inflates it. The three-argument inflate takes DataBindingUtil's default component and forwards
 * to the four-argument form, which inflates the layout through inflateInternal. The constructor
 * stores views that the subclass passes in by position.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public abstract class FragmentRouteSavedListBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    protected RouteJobViewModel mViewModel;

    /**
     * Argument order must match the subclass's super call, since each view is assigned by
     * position.
     */
    protected FragmentRouteSavedListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, AppCompatImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(RouteJobViewModel viewModel);

    public static FragmentRouteSavedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRouteSavedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRouteSavedListBinding>inflateInternal(inflater, R.layout.fragment_route_saved_list, root, attachToRoot, component);
    }
}
