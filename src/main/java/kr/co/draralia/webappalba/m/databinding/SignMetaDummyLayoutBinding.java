/*
 * Declares a layout binding with one FrameLayout and a protected SignViewModel, plus static
 * factories that inflate R.layout.sign_meta_dummy_layout through ViewDataBinding.inflateInternal.
 * The two-argument-shorter inflate fills in DataBindingUtil's default component and delegates to
 * the full one.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignMetaDummyLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    protected SignViewModel mViewModel;

    protected SignMetaDummyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    public static SignMetaDummyLayoutBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        // Uses the default component configured on DataBindingUtil for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SignMetaDummyLayoutBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects which binding class the data-binding mapper builds for this call.
        return ViewDataBinding.<SignMetaDummyLayoutBinding>inflateInternal(inflater, R.layout.sign_meta_dummy_layout, root, attachToRoot, component);
    }

    /**
     * Implementations decide whether the model is observed and whether setting it schedules a
     * rebind.
     */
    public abstract void setViewModel(SignViewModel viewModel);
}
