/*
 * Holds a layout's two views, a ComposeView and a FrameLayout container, which a subclass passes
 * in. It declares no bound variable, so it offers only typed access to those views.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class SimilarApplyPopLayoutBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final FrameLayout frameContainer;

    protected SimilarApplyPopLayoutBinding(Object bindingComponent, View root_, int localFieldCount
        , ComposeView composeView
        , FrameLayout frameContainer
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.composeView = composeView;
        this.frameContainer = frameContainer;
    }
}
