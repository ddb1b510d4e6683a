/*
 * Abstract binding for a dialog layout that holds two buttons, two text views and two plain views.
 * A subclass supplies them in parameter order, and they are kept as final fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SignBizTypeDialogBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final View dividerView;

    /**
     * Parameters follow the field order exactly, and each is assigned once to the field of the
     * same name.
     */
    protected SignBizTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , AppCompatButton cancelButton
        , TextView titleText
        , AppCompatTextView subtitleText
        , AppCompatButton confirmButton
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.dividerView = dividerView;
    }
}
