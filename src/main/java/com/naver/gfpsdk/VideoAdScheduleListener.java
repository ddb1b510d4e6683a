/*
 * Callbacks for a schedule's start, finish, loaded response and errors.
 */
package com.naver.gfpsdk;

public interface VideoAdScheduleListener {
    void onScheduleStarted();
    void onScheduleFinished();
    void onScheduleLoaded(VideoScheduleResponse videoScheduleResponse);
    void onError(GfpError error);
}
