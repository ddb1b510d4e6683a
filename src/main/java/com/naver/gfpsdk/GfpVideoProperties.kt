package com.naver.gfpsdk

/**
 * timeoutMillis defaults to 0, and JvmOverloads adds a no-argument constructor for Java.
 */
public data class GfpVideoProperties
@JvmOverloads
internal constructor(
    /**
     * @see getTimeoutMillis
     * @see setTimeoutMillis
     */
    var timeoutMillis: Long = 0
)
