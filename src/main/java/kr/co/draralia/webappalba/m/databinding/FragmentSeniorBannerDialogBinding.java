/*
 * Abstract data-binding base for a dialog layout holding a text view, a check box, an image and a
 * root ConstraintLayout, plus a PersonHomeViewModel variable. The static inflate methods build the
 * binding from R.layout.fragment_senior_banner_dialog. FragmentSeniorBannerDialogBindingImpl fills
 * the view fields from the inflated tree and implements setViewModel, which binds the image from
 * the model's empty-image resource id.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel;

public abstract class FragmentSeniorBannerDialogBinding extends ViewDataBinding {


    public final AppCompatTextView textView;

    public final AppCompatCheckBox checkBox;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView imageView;

    /**
     * Assigned only through the subclass's setViewModel, which also marks the image for rebinding;
     * executeBindings reads it on the next pass.
     */
    protected PersonHomeViewModel mViewModel;

    protected FragmentSeniorBannerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView view, AppCompatCheckBox checkBox, ConstraintLayout rootLayout, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = view;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public abstract void setViewModel(PersonHomeViewModel viewModel);

    /**
     * Uses DataBindingUtil's default component; callers that need their own DataBindingComponent
     * use the four-argument overload.
     */
    public static FragmentSeniorBannerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSeniorBannerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the fixed layout resource and returns its binding; as with
        // LayoutInflater, the view is added to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentSeniorBannerDialogBinding>inflateInternal(inflater, R.layout.fragment_senior_banner_dialog, root, attachToRoot, component);
    }
}
