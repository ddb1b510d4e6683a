/*
 * Declares the view references and the view-model slot for the fragment_route_nmap layout, and
 * offers factory methods that inflate it. The three-argument inflate passes DataBindingUtil's
 * default component to the four-argument one, which inflates the layout through inflateInternal
 * and returns the concrete binding. A subclass calls the constructor with views it has already
 * looked up, and implements setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public abstract class FragmentRouteNmapBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView firstImageView;
    public final AppCompatImageView secondImageView;
    public final AppCompatImageView thirdImageView;
    public final AppCompatTextView textView;
    /**
     * Stored by the subclass's setViewModel.
     */
    protected RouteJobViewModel mViewModel;

    /**
     * Views are passed by position, so this parameter order must match the argument order in the
     * subclass's super call. _localFieldCount is how many observed fields the subclass tracks.
     */
    protected FragmentRouteNmapBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ConstraintLayout constraintLayout, AppCompatImageView firstImageView, AppCompatImageView secondImageView, AppCompatImageView thirdImageView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.textView = textView;
    }

    public abstract void setViewModel(RouteJobViewModel viewModel);

    public static FragmentRouteNmapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRouteNmapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRouteNmapBinding>inflateInternal(inflater, R.layout.fragment_route_nmap, root, attachToRoot, component);
    }
}
