/*
 * Exposes three views of a small item layout as final fields that the subclass sets once.
 * itemLayout is the root view itself, taken from slot 0. No bound variables exist, so callers set
 * the icon and text directly.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailSafetyItemLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 1, the view with id icon.
     */
    public final AppCompatImageView iconImage;

    public final ConstraintLayout itemLayout;

    public final AppCompatTextView titleText;

    protected DetailSafetyItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            AppCompatImageView iconImage,
            ConstraintLayout itemLayout,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
    }

}
