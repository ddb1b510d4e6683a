package com.naver.gfpsdk

import java.util.concurrent.atomic.AtomicBoolean

internal abstract class NonLinearAdInfo {
    companion object

    var view: GfpNonLinearAdView? = null

    val isStarted: Boolean
        get() = started.get()

    /**
     * This is initialized at construction, so isStarted and setStarted can be used at once.
     */
    private var started: AtomicBoolean = AtomicBoolean(false)

    abstract val frameworkType: VastApiFrameworkType

    abstract val duration: Long
    fun setStarted(started: Boolean) {
        this.started.set(started)
    }
}
