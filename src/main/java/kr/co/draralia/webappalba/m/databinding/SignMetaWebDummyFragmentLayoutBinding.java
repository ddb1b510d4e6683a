/*
 * Declares a fragment layout binding holding one TextView and the protected SignViewModel that the
 * Impl reads when that text is clicked.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignMetaWebDummyFragmentLayoutBinding extends ViewDataBinding {
    public final TextView textView;
    protected SignViewModel mViewModel;

    protected SignMetaWebDummyFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
