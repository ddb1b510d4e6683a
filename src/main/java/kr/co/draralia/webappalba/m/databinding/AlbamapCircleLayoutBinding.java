/*
 * Wraps a FrameLayout root as a ViewBinding; getRoot returns it, no child views are exposed, and
 * the constructor is private.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AlbamapCircleLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    private AlbamapCircleLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }
    @Override
    public View getRoot() {
        return rootView;
    }
}
