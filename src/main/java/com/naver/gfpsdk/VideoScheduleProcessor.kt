/*
 * Holds the video schedule manager and the cancellation source for a schedule request; both are
 * lateinit, so they must be assigned before getScheduleManager or cancel runs.
 */
package com.naver.gfpsdk

import com.naver.ads.deferred.CancellationTokenSource

internal class VideoScheduleProcessor {
    private lateinit var scheduleManager: GfpVideoAdScheduleManager
    private lateinit var cancellationSource: CancellationTokenSource

    fun getScheduleManager(): GfpVideoAdScheduleManager {
        return scheduleManager
    }

    fun cancel() {
        cancellationSource.e()
    }

    companion object {
        val logTag: String = VideoScheduleProcessor::class.java.simpleName
    }
}
