/*
 * Declares the sixteen views of a map marker layout and a MapViewModel slot.
 * AlbamapMapMarkerLayoutBindingImpl locates the views, passes them in and implements setViewModel.
 * The public final fields let callers reach each view directly, while mViewModel stays protected
 * and is set through setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public abstract class AlbamapMapMarkerLayoutBinding extends ViewDataBinding {
    public final LinearLayout blindView;
    public final AppCompatImageView image;
    public final View line;
    public final ConstraintLayout infoLayout;
    public final AppCompatImageView ivLikeOff;
    public final FrameLayout mainLayout;
    public final FrameLayout markerLayout;
    public final AppCompatImageView memberIcon;
    public final TextView title;
    public final AppCompatImageView directionBtn;
    public final TextView directionTxt;
    public final View roundMapBack;
    public final AppCompatImageView mapShot;
    public final AppCompatImageView thumbnail;
    public final View mapZoomMove;
    public final FrameLayout mapContainer;
    /**
     * executeBindings reads its loading flag; it may be null, and then the info layout stays
     * visible.
     */
    protected MapViewModel mViewModel;

    /**
     * Each argument is assigned to its field; the subclass supplies them from its bindings array,
     * for example markerLayout from slot 0 and infoLayout from slot 1.
     */
    protected AlbamapMapMarkerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout blindView, AppCompatImageView image, View line,
        ConstraintLayout infoLayout, AppCompatImageView ivLikeOff, FrameLayout mainLayout,
        FrameLayout markerLayout, AppCompatImageView memberIcon, TextView title,
        AppCompatImageView directionBtn, TextView directionTxt, View roundMapBack,
        AppCompatImageView mapShot, AppCompatImageView thumbnail, View mapZoomMove,
        FrameLayout mapContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blindView = blindView;
        this.image = image;
        this.line = line;
        this.infoLayout = infoLayout;
        this.ivLikeOff = ivLikeOff;
        this.mainLayout = mainLayout;
        this.markerLayout = markerLayout;
        this.memberIcon = memberIcon;
        this.title = title;
        this.directionBtn = directionBtn;
        this.directionTxt = directionTxt;
        this.roundMapBack = roundMapBack;
        this.mapShot = mapShot;
        this.thumbnail = thumbnail;
        this.mapZoomMove = mapZoomMove;
        this.mapContainer = mapContainer;
    }
    /**
     * AlbamapMapMarkerLayoutBindingImpl stores the model, marks it dirty and requests a rebind, so
     * the info layout follows the model's loading flag.
     */
    public abstract void setViewModel(MapViewModel viewModel);
}
