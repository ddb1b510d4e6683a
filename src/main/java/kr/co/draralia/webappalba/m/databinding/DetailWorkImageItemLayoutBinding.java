/*
 * Holds final references to five views of an item layout: two image views, a text view, a
 * FrameLayout and a ConstraintLayout. A subclass fills them through the protected constructor, and
 * no data variables are declared.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailWorkImageItemLayoutBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    public final android.widget.FrameLayout frameContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final androidx.appcompat.widget.AppCompatTextView tvLabel;
    public final androidx.appcompat.widget.AppCompatImageView ivThumbnail;

    protected DetailWorkImageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.FrameLayout frameContainer
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , androidx.appcompat.widget.AppCompatTextView tvLabel
        , androidx.appcompat.widget.AppCompatImageView ivThumbnail
    ) {
        // The local field count sets how many observable slots ViewDataBinding reserves; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.frameContainer = frameContainer;
        this.layoutRoot = layoutRoot;
        this.tvLabel = tvLabel;
        this.ivThumbnail = ivThumbnail;
    }
}
