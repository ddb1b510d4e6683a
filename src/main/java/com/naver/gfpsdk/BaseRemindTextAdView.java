package com.naver.gfpsdk;

import android.widget.FrameLayout;

/**
 * This is the common interface of remind text related view.
 */
public interface BaseRemindTextAdView extends GfpNonLinearAdView {

    /**
     * Styling input for the view, kept separate from attachLayout, which takes the parent
     * container.
     */
    void applyAttributes(RemindTextAdViewAttributes attributes);

    void attachLayout(FrameLayout parentLayout);
}
