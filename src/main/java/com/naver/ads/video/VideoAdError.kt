/*
 * Defines an exception that pairs a VideoAdErrorType and a VideoAdErrorCode with a message, a
 * cause, or both. Each constructor sets both properties. The class is open, so it can be
 * subclassed.
 */
package com.naver.ads.video

/**
 * Error of the video ad SDK, carrying its [VideoAdErrorType] and [VideoAdErrorCode].
 */
open class VideoAdError : Exception {
    val errorType: VideoAdErrorType
    val errorCode: VideoAdErrorCode

    constructor(errorType: VideoAdErrorType, errorCode: VideoAdErrorCode, message: String?) : super(
        message
    ) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * Only the cause goes to Exception, so the standard Throwable(cause) constructor sets the
     * message to cause.toString().
     */
    constructor(errorType: VideoAdErrorType, errorCode: VideoAdErrorCode, cause: Throwable) : super(
        cause
    ) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    constructor(
        errorType: VideoAdErrorType,
        errorCode: VideoAdErrorCode,
        message: String?,
        cause: Throwable
    ) : super(
        message,
        cause
    ) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * The empty companion object lets extension functions be declared on VideoAdError.Companion.
     */
    companion object
}
