/*
 * Declares the typed views of a sign-up container layout, an included window label binding and two
 * FrameLayouts, plus the protected SignViewModel that subclasses set through setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignJoinMemberLayoutBinding extends ViewDataBinding {
    /**
     * Nested binding for the included layout; the Impl passes null when that view is missing, so
     * callers must check it.
     */
    public final WindowLabelLayoutBinding windowLabel;
    public final FrameLayout frameLayout;
    public final FrameLayout secondFrameLayout;
    protected SignViewModel mViewModel;

    protected SignJoinMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          WindowLabelLayoutBinding windowLabel, FrameLayout frameLayout,
                                          FrameLayout secondFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.windowLabel = windowLabel;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
    }

    public abstract void setViewModel(SignViewModel viewModel);
}
