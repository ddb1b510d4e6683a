/*
 * Holds five views of this item layout as public final fields: the root ConstraintLayout clItem,
 * the count4Img and tvTitle text views, and the ivImage and ivIsExpose images.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AlbareviewItemLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView count4Img;
    public final ConstraintLayout clItem;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivIsExpose;
    public final AppCompatTextView tvTitle;
    /**
     * Assigns each argument to its field; AlbareviewItemLayoutBindingImpl supplies them from its
     * bindings array, with clItem in slot 0, the root.
     */
    protected AlbareviewItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView count4Img, ConstraintLayout clItem,
        AppCompatImageView ivImage, AppCompatImageView ivIsExpose, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.count4Img = count4Img;
        this.clItem = clItem;
        this.ivImage = ivImage;
        this.ivIsExpose = ivIsExpose;
        this.tvTitle = tvTitle;
    }
}
