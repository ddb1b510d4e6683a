/*
 * Holds the AdBreakSession given at construction and adds nothing else to the OnStartListener it
 * implements.
 */
package com.naver.gfpsdk;

public final class VideoAdBreakStartListener implements BaseInStreamAdManager.OnStartListener {

    public final VideoAdBreakManager.AdBreakSession listener;

    public VideoAdBreakStartListener(VideoAdBreakManager.AdBreakSession listener) {
        this.listener = listener;
    }

}
