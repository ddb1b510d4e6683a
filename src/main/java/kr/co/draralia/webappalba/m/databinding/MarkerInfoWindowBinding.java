/*
 * Implements ViewBinding with no views or state; getRoot returns null.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MarkerInfoWindowBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
