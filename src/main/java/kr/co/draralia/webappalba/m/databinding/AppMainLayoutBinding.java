/*
 * Declares the views of the main layout (a ComposeView, a divider, a FrameLayout fragment
 * container and a ConstraintLayout) as public final fields. It also holds an AppBarViewModel that
 * subclasses fill through setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.navigation.AppBarViewModel;

public abstract class AppMainLayoutBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final View divider;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout mainLayout;

    /**
     * Protected so that subclasses can read it when binding; it stays null until setViewModel is
     * called.
     */
    protected AppBarViewModel mViewModel;

    protected AppMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView composeView, View divider, FrameLayout fragmentContainer,
        ConstraintLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.mainLayout = mainLayout;
    }
    public abstract void setViewModel(AppBarViewModel viewModel);
}
