/*
 * Holds final references to nine views of a search keyword item so callers reach them without
 * lookups. It declares no bindable variable; a subclass supplies the views and the observed-field
 * count through the constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MapSearchKewordItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivLeadingIcon;

    @NonNull
    public final AppCompatImageView ivTrailingIcon;

    @NonNull
    public final AppCompatTextView keywordText;

    @NonNull
    public final LinearLayout keywordContainer;

    @NonNull
    public final AppCompatImageView removeButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final View view;

    /**
     * Each view is stored exactly as passed, in parameter order. The component, root and field
     * count go to ViewDataBinding, which sizes its table of observed fields from that count.
     */
    protected MapSearchKewordItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivLeadingIcon
        , AppCompatImageView ivTrailingIcon
        , AppCompatTextView keywordText
        , LinearLayout keywordContainer
        , AppCompatImageView removeButton
        , ConstraintLayout rootLayout
        , LinearLayout tagsLayout
        , HorizontalScrollView scrollView
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeadingIcon = ivLeadingIcon;
        this.ivTrailingIcon = ivTrailingIcon;
        this.keywordText = keywordText;
        this.keywordContainer = keywordContainer;
        this.removeButton = removeButton;
        this.rootLayout = rootLayout;
        this.tagsLayout = tagsLayout;
        this.scrollView = scrollView;
        this.view = view;
    }

}
