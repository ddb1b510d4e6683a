/*
 * Declares the typed views of a sign-out layout, a title, subtitle and label, two check boxes, a
 * divider and two guidelines, with a protected SignViewModel that subclasses set through
 * setViewModel. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each view in its final field.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignOutLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatCheckBox checkBoxOne;
    public final AppCompatCheckBox checkBoxTwo;
    public final View divider;
    /**
     * Guidelines only position other views in a ConstraintLayout and draw nothing themselves.
     */
    public final Guideline guidelineStart;
    public final AppCompatTextView labelText;
    public final Guideline guidelineEnd;
    protected SignViewModel mViewModel;

    protected SignOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView titleText, AppCompatTextView subtitleText,
                                   AppCompatCheckBox checkBoxOne, AppCompatCheckBox checkBoxTwo,
                                   View divider, Guideline guidelineStart, AppCompatTextView labelText,
                                   Guideline guidelineEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.divider = divider;
        this.guidelineStart = guidelineStart;
        this.labelText = labelText;
        this.guidelineEnd = guidelineEnd;
    }

    /**
     * Each implementation decides whether setting the model registers it for change events and
     * schedules a rebind.
     */
    public abstract void setViewModel(SignViewModel viewModel);
}
