/*
 * Holds four views of this item layout as public final fields: the ConstraintLayout clItem, two
 * AppCompatImageViews and the title AppCompatTextView. Callers reach them without lookups.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AlbareviewEmptyItemLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout clItem;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivLeft;
    public final AppCompatTextView tvTitle;
    /**
     * Assigns each argument to its field; AlbareviewEmptyItemLayoutBindingImpl passes clItem from
     * slot 0, which is the layout root.
     */
    protected AlbareviewEmptyItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clItem, AppCompatImageView ivImage,
        AppCompatImageView ivLeft, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.ivImage = ivImage;
        this.ivLeft = ivLeft;
        this.tvTitle = tvTitle;
    }
}
