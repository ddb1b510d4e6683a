/*
 * Declares the binding for a web window layout. It holds a close button, a ScrollView, two side
 * frames, the LinearLayout content root and a nested JobDetailTitleLayoutBinding for an included
 * title. The constructor only stores what it is given.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NewWindowWebLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView closeButton;

    /**
     * Binding of the included title layout; it is null when no view with that id was found.
     */
    public final JobDetailTitleLayoutBinding titleBinding;

    public final LinearLayout contentLayout;

    public final ScrollView webScrollView;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    protected NewWindowWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeButton, JobDetailTitleLayoutBinding titleBinding,
        LinearLayout contentLayout, ScrollView webScrollView, FrameLayout leftFrame,
        FrameLayout rightFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleBinding = titleBinding;
        this.contentLayout = contentLayout;
        this.webScrollView = webScrollView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
