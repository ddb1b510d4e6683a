/*
 * Subclasses GridItemDecoration with the fixed arguments 0.0f, 0.0f, 0 and false.
 */
package com.naver.gfpsdk.internal

internal class FallbackOptions protected constructor() : GridItemDecoration(0.0f, 0.0f, 0, false)
