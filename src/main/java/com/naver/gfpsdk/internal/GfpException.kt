/*
 * Exception that carries an error type, a sub-code and an optional stat, and builds a GfpError
 * from them once, at construction.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType

open class GfpException(
    message: String,
    val errorType: GfpErrorType,
    val errorSubCode: String,
    val stat: EventTrackingStatType? = EventTrackingStatType.ERROR
) : Exception(message) {

    val error = GfpError.createWithStat(errorType, errorSubCode, message, stat)
}
