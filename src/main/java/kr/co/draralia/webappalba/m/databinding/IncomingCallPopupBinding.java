/*
 * Implements ViewBinding with no view fields, and its getRoot() returns null.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncomingCallPopupBinding implements ViewBinding {


    @Override
    public View getRoot() {
        return null;
    }
}
