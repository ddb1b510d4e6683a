/*
 * Declares the typed views of a licence-number dialog layout and static factories that inflate it.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.sign_license_number_dialog; the three-argument form fills in DataBindingUtil's default
 * component. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and stores each view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public abstract class SignLicenseNumberDialogBinding extends ViewDataBinding {
    public final View divider;
    public final View separator;
    public final View dividerBottom;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;

    protected SignLicenseNumberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             View divider, View separator, View dividerBottom, TextView titleText, TextView subtitleText, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.separator = separator;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * attachToRoot has LayoutInflater's meaning: when true the inflated view is added to root.
     */
    public static SignLicenseNumberDialogBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SignLicenseNumberDialogBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects which binding class the data-binding mapper builds, returned typed
        // as this class.
        return ViewDataBinding.<SignLicenseNumberDialogBinding>inflateInternal(inflater, R.layout.sign_license_number_dialog, root, attachToRoot, component);
    }
}
