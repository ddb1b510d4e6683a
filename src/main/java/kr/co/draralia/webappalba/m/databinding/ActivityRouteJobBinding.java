/*
 * Declares the typed view holder for the route job screen: four fragment container views and a
 * protected RouteJobViewModel slot, all fixed at construction by a subclass that pulls them from
 * the inflated layout. The binding component, root view and observed-field count go unchanged to
 * ViewDataBinding, and setViewModel is left abstract so the subclass decides how storing a model
 * schedules a rebind.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public abstract class ActivityRouteJobBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final FragmentContainerView detailFragment;
    @NonNull
    public final FragmentContainerView footerFragment;
    @NonNull
    public final FragmentContainerView listFragment;
    @NonNull
    public final FragmentContainerView mapFragment;

    // Variables
    protected RouteJobViewModel viewModel;

    protected ActivityRouteJobBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FragmentContainerView mapFragment,
            FragmentContainerView listFragment,
            FragmentContainerView detailFragment,
            FragmentContainerView footerFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapFragment = mapFragment;
        this.listFragment = listFragment;
        this.detailFragment = detailFragment;
        this.footerFragment = footerFragment;
    }

    public abstract void setViewModel(@Nullable RouteJobViewModel viewModel);
}
