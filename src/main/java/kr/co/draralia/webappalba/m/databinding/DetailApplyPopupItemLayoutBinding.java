/*
 * Holds the views of a popup item layout as public final fields, set once by the protected
 * constructor after ViewDataBinding receives the binding component, the root and the
 * observed-field count.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailApplyPopupItemLayoutBinding extends ViewDataBinding {

    /**
     * The subclass passes the root view (slot 0) as container.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final FrameLayout frame;
    public final AppCompatTextView label;

    protected DetailApplyPopupItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatImageView icon, FrameLayout frame, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.frame = frame;
        this.label = label;
    }
}
