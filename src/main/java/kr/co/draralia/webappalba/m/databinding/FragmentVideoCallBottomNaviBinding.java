/*
 * Abstract data-binding base that exposes four AppCompatImageView icons and three divider Views as
 * public final fields. It has no variables, and FragmentVideoCallBottomNaviBindingImpl supplies
 * the views from the inflated layout.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoCallBottomNaviBinding extends ViewDataBinding {


    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView fourthIcon;

    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    /**
     * Icons and dividers are passed positionally, and the subclass's casts decide which slot fills
     * each parameter.
     */
    protected FragmentVideoCallBottomNaviBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, View firstDivider, View secondDivider, View thirdDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

}
