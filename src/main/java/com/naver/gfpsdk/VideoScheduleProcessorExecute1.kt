/*
 * Takes the outcome of a video schedule call and reports it to the schedule manager of processor,
 * which must be assigned before either callback runs. b turns the exception into a GfpError. c
 * passes a non-empty schedule on as loaded and turns an empty one into a GFP_AD_SCHEDULE_EMPTY
 * error.
 */
package com.naver.gfpsdk

import com.naver.ads.NasLogger
import com.naver.ads.network.Caller
import com.naver.ads.network.RequestException
import com.naver.ads.network.Response
import com.naver.ads.network.UnmarshallException

import java.util.concurrent.CancellationException

internal class VideoScheduleProcessorExecute1 : Caller.Callback<VideoScheduleResponse> {
    lateinit var processor: VideoScheduleProcessor

    override fun b(
        caller: Caller,
        exception: Exception,
    ) {
        // The error type is VIDEO_SCHEDULE_REQUEST_ERROR in every branch, and only the first half
        // of the pair is kept.
        val errorType: GfpErrorType =
            (
                if (exception is RequestException) {
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR to "GFP_SERVER_ERROR"
                } else if (exception is UnmarshallException || exception is CancellationException) {
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR to "GFP_INTERNAL_ERROR"
                } else {
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR to "GFP_NETWORK_ERROR"
                }
            ).first

        // The sub code depends on the exception class, with RequestException checked first. A
        // RequestException gives GFP_SERVER_ERROR, an UnmarshallException or CancellationException
        // gives GFP_INTERNAL_ERROR, and any other exception, such as an IOException, gives
        // GFP_NETWORK_ERROR.
        val errorSubCode: String =
            (
                if (exception is RequestException) {
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR to "GFP_SERVER_ERROR"
                } else if (exception is UnmarshallException || exception is CancellationException) {
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR to "GFP_INTERNAL_ERROR"
                } else {
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR to "GFP_NETWORK_ERROR"
                }
            ).second

        // exception.message is passed through unchanged, even when it is null.
        processor.getScheduleManager().handleScheduleError(
            GfpError.create(
                errorType,
                errorSubCode,
                exception.message,
            ),
        )
    }

    override fun c(
        caller: Caller,
        response: Response,
    ) {
        // An empty schedule is reported as an error.
        val videoAdSchedule = (response.a() as VideoScheduleResponse).takeUnless { it.getAdSchedules().isEmpty() }

        if (videoAdSchedule != null) {
            processor.getScheduleManager().handleScheduleLoaded(videoAdSchedule)
        } else {
            NasLogger.i(VideoScheduleProcessor.logTag, "videoAdSchedule is empty.")

            processor.getScheduleManager().handleScheduleError(
                GfpError.create(
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR,
                    "GFP_AD_SCHEDULE_EMPTY",
                    "videoAdSchedule is empty.",
                ),
            )
        }
    }
}
