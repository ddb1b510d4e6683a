/*
 * Declares twenty-three view references for a cell layout, plus one DetailViewModel slot. A
 * subclass constructor receives every view in a fixed parameter order and stores each in the final
 * field of the same name. The argument position, not the view id, therefore decides which view a
 * field holds. The model is set only through the abstract setViewModel.
 * DetailWorkPlaceCellLayoutBindingImpl implements it by storing the model in mViewModel and
 * scheduling a rebind that reads the model's boolean data.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailWorkPlaceCellLayoutBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivPhoto;
    /**
     * Hidden or shown together with ivMark from the model's boolean, always opposite to
     * layoutExtra.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTerm;
    public final android.widget.LinearLayout layoutSummary;
    public final android.widget.LinearLayout layoutDetail;
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    /**
     * A plain View, bound to the view with id line at slot 16.
     */
    public final View divider1;
    public final View divider2;
    public final androidx.appcompat.widget.AppCompatImageView ivMark;
    /**
     * Receives the view with id description_text_view, slot 13, not a title id.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvTitle1;
    public final android.widget.LinearLayout layoutBox;
    public final androidx.appcompat.widget.AppCompatTextView tvValue1;
    public final androidx.appcompat.widget.AppCompatTextView tvValue2;
    /**
     * Visible exactly when layoutTerm and ivMark are gone, and the reverse.
     */
    public final android.widget.LinearLayout layoutExtra;
    public final android.widget.LinearLayout layoutInfo;
    /**
     * Receives the view with id title, slot 6.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvLabel;
    public final android.widget.LinearLayout layoutRow;
    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    public final android.widget.FrameLayout frameImage;
    /**
     * Receives the view with id close_image_view, slot 14.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivCheck;
    public final androidx.appcompat.widget.AppCompatTextView tvCount;
    public final androidx.appcompat.widget.AppCompatImageView ivNext;
    /**
     * Receives slot 0, found through its binding tag.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    public final androidx.appcompat.widget.AppCompatImageView ivHeart;

    protected DetailWorkPlaceCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivPhoto
        , androidx.constraintlayout.widget.ConstraintLayout layoutTerm
        , android.widget.LinearLayout layoutSummary
        , android.widget.LinearLayout layoutDetail
        , androidx.recyclerview.widget.RecyclerView rvImages
        , View divider1
        , View divider2
        , androidx.appcompat.widget.AppCompatImageView ivMark
        , androidx.appcompat.widget.AppCompatTextView tvTitle1
        , android.widget.LinearLayout layoutBox
        , androidx.appcompat.widget.AppCompatTextView tvValue1
        , androidx.appcompat.widget.AppCompatTextView tvValue2
        , android.widget.LinearLayout layoutExtra
        , android.widget.LinearLayout layoutInfo
        , androidx.appcompat.widget.AppCompatTextView tvLabel
        , android.widget.LinearLayout layoutRow
        , androidx.appcompat.widget.AppCompatTextView tvSubtitle
        , android.widget.FrameLayout frameImage
        , androidx.appcompat.widget.AppCompatImageView ivCheck
        , androidx.appcompat.widget.AppCompatTextView tvCount
        , androidx.appcompat.widget.AppCompatImageView ivNext
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , androidx.appcompat.widget.AppCompatImageView ivHeart
    ) {
        // The subclass passes 1 here, reserving one observable slot, index 0, for the model's
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.layoutTerm = layoutTerm;
        this.layoutSummary = layoutSummary;
        this.layoutDetail = layoutDetail;
        this.rvImages = rvImages;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivMark = ivMark;
        this.tvTitle1 = tvTitle1;
        this.layoutBox = layoutBox;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.layoutExtra = layoutExtra;
        this.layoutInfo = layoutInfo;
        this.tvLabel = tvLabel;
        this.layoutRow = layoutRow;
        this.tvSubtitle = tvSubtitle;
        this.frameImage = frameImage;
        this.ivCheck = ivCheck;
        this.tvCount = tvCount;
        this.ivNext = ivNext;
        this.layoutTop = layoutTop;
        this.ivHeart = ivHeart;
    }
    /**
     * Calling this before the first pass is not required: with no model the boolean reads as
     * false.
     */
    public abstract void setViewModel(kr.co.draralia.webappalba.m.detail.common.DetailViewModel viewModel);

    /**
     * Null until setViewModel runs. It is read without the lock during executeBindings.
     */
    protected kr.co.draralia.webappalba.m.detail.common.DetailViewModel mViewModel;
}
