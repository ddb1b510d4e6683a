/*
 * Declares the view references and the two bindable variables, jobType and naviModel, for the
 * bottom_semi_navigation_layout layout, plus static factories that create a binding for it. Each
 * inflate or bind overload passes that layout id to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component when none is given. The setters are left abstract so a
 * subclass can mark its own dirty state when a variable changes.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.jobs.provider.JobStore;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;
import kr.co.draralia.webappalba.m.navigation.SemiBottomNavigation;

public abstract class BottomSemiNavigationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView mapViewBtn;

    @NonNull
    public final SemiBottomNavigation semiBottomNavContainer;

    @NonNull
    public final Button semiMoveBack;

    @NonNull
    public final AppCompatButton semiMoveTop;

    /**
     * Holds the last jobType handed to setJobType; getJobType reads it back.
     */
    @Bindable
    protected JobStore mJobType;

    /**
     * Holds the last model handed to setNaviModel; the subclass reads this field when it refreshes
     * the views.
     */
    @Bindable
    protected NavigationViewModel mNaviModel;

    /**
     * _localFieldCount is the number of observable registration slots the subclass needs; the view
     * arguments must already be resolved from the inflated tree.
     */
    protected BottomSemiNavigationLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView mapViewBtn, SemiBottomNavigation semiBottomNavContainer,
            Button semiMoveBack, AppCompatButton semiMoveTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapViewBtn = mapViewBtn;
        this.semiBottomNavContainer = semiBottomNavContainer;
        this.semiMoveBack = semiMoveBack;
        this.semiMoveTop = semiMoveTop;
    }

    public abstract void setJobType(@Nullable JobStore jobType);

    @Nullable
    public JobStore getJobType() {
        return mJobType;
    }

    public abstract void setNaviModel(@Nullable NavigationViewModel naviModel);

    @Nullable
    public NavigationViewModel getNaviModel() {
        return mNaviModel;
    }

    /**
     * Inflates with the default component; when attachToRoot is false, root is used only to
     * compute the new view's layout params.
     */
    @NonNull
    public static BottomSemiNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSemiNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSemiNavigationLayoutBinding>inflateInternal(inflater, R.layout.bottom_semi_navigation_layout, root, attachToRoot, component);
    }

    /**
     * With no parent, layout params declared on the layout's root element are not applied.
     */
    @NonNull
    public static BottomSemiNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSemiNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSemiNavigationLayoutBinding>inflateInternal(inflater, R.layout.bottom_semi_navigation_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated bottom_semi_navigation_layout; the library's bind
     * result is cast to this type.
     */
    @NonNull
    public static BottomSemiNavigationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSemiNavigationLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (BottomSemiNavigationLayoutBinding)bind(component, view, R.layout.bottom_semi_navigation_layout);
    }
}
