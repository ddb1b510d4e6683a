package com.naver.gfpsdk

import java.util.concurrent.atomic.AtomicBoolean

internal abstract class NonLinearAdInfo {
    companion object

    var view: GfpNonLinearAdView? = null

    val isStarted: Boolean
        get() = started.get()

    /**
     * This must be initialized before isStarted or setStarted is used, or both throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var started: AtomicBoolean

    abstract val frameworkType: VastApiFrameworkType

    abstract val duration: Long
    fun setStarted(started: Boolean) {
        this.started.set(started)
    }
}
