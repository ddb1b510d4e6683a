/*
 * Declares the views of the search input bar: the bar container, the back, clear and voice icons,
 * and the edit text. It has no bindable variable; subclasses pass the views and the observed-field
 * count to the constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MapSearchPopupInputLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout popupLayoutSearch;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final AppCompatImageView ivVoice;

    @NonNull
    public final AppCompatEditText searchEditview;

    /**
     * Views are stored in parameter order. The first three arguments go to ViewDataBinding.
     */
    protected MapSearchPopupInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout popupLayoutSearch
        , AppCompatImageView ivBack
        , AppCompatImageView ivClear
        , AppCompatImageView ivVoice
        , AppCompatEditText searchEditview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupLayoutSearch = popupLayoutSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivVoice = ivVoice;
        this.searchEditview = searchEditview;
    }

}
