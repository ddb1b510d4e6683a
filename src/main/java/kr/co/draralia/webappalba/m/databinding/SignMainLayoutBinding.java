/*
 * Declares the typed views of the sign screen's main layout, two images, a title, a scroll view
 * and two frames, plus the protected SignViewModel that subclasses set through setViewModel. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * stores each view in its final field.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignMainLayoutBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final AppCompatTextView titleText;
    public final ScrollView scrollView;
    public final ImageView secondImageView;
    public final FrameLayout frameLayout;
    public final FrameLayout secondFrameLayout;
    protected SignViewModel mViewModel;

    protected SignMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView imageView, AppCompatTextView titleText, ScrollView scrollView,
                                    ImageView secondImageView, FrameLayout frameLayout,
                                    FrameLayout secondFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.secondImageView = secondImageView;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
    }

    /**
     * Each implementation decides whether setting the model registers it and schedules a rebind.
     */
    public abstract void setViewModel(SignViewModel viewModel);
}
