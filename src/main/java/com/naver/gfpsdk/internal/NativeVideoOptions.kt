/*
 * Bundles the settings for native video playback: the autoplay decision, back-buffer length,
 * overlay view factory, bitrate cap and QoE tracking info. Autoplay is always read through
 * AutoPlayBehaviorProvider. Each fixed AutoPlayBehavior acts as its own provider by returning
 * itself. MutableAutoPlayBehaviorProvider instead holds an assignable behavior plus a set of
 * callbacks. By default, video always autoplays with USE_SUSPEND_RESTORE, has a zero back buffer
 * and is capped at 800 kbps.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.gfpsdk.mediation.QoeTrackingInfo

internal data class NativeVideoOptions(
    val autoPlayBehaviorProvider: AutoPlayBehaviorProvider = AutoPlayBehavior.Always(),
    val backBufferDurationMillis: Int = 0,
    val adOverlayViewFactory: ResolvedAdViewGroup.Factory? = null,
    val maxBitrateKbps: Int = 800,
    val qoeTrackingInfo: QoeTrackingInfo? = null,
) {
    /**
     * Replaces the generated data-class text and labels the output GfpNativeVideoOptions.
     */
    override fun toString(): String {
        return "GfpNativeVideoOptions(autoPlayBehaviorProvider=$autoPlayBehaviorProvider, " +
            "backBufferDurationMillis=$backBufferDurationMillis, adOverlayViewFactory=$adOverlayViewFactory, " +
            "maxBitrateKbps=$maxBitrateKbps, qoeTrackingInfo=$qoeTrackingInfo)"
    }

    internal sealed interface AutoPlayBehaviorProvider {
        val autoPlayBehavior: AutoPlayBehavior
    }

    internal sealed interface AutoPlayBehavior : AutoPlayBehaviorProvider {
        object NoAutoPlay : AutoPlayBehavior

        data class Always
        @JvmOverloads constructor(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE,
        ) : LeftApplicationBehaviorProvider

        /**
         * A plain class with a mutable behavior, so equals and hashCode are written by hand and
         * compare only leftApplicationBehavior. Changing that field after the instance has been
         * placed in a hash-based collection changes its hash.
         */
        class OnlyWifi : LeftApplicationBehaviorProvider {
            override var leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnlyWifi) return false
                return leftApplicationBehavior == other.leftApplicationBehavior
            }

            override fun hashCode(): Int {
                return leftApplicationBehavior.hashCode()
            }

            override fun toString(): String {
                return "OnlyWifi(leftApplicationBehavior=$leftApplicationBehavior)"
            }
        }

        /**
         * Implemented by the behaviors that carry a LeftApplicationBehavior. Always and OnlyWifi
         * both default to USE_SUSPEND_RESTORE, while NoAutoPlay carries none.
         */
        sealed interface LeftApplicationBehaviorProvider : AutoPlayBehavior {
            val leftApplicationBehavior: LeftApplicationBehavior
        }

        /**
         * Returning this lets any fixed behavior be passed wherever a provider is expected.
         */
        override val autoPlayBehavior: AutoPlayBehavior
            get() {
                return this
            }
    }

    enum class LeftApplicationBehavior {
        USE_PAUSE_RESUME,
        USE_SUSPEND_RESTORE,
    }

    internal class EmptyMarker

    internal class MutableAutoPlayBehaviorProvider : AutoPlayBehaviorProvider {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        override lateinit var autoPlayBehavior: AutoPlayBehavior
        /**
         * Because this is a set, adding the same callback twice registers it once, and removing
         * one that was never added does nothing.
         */
        private val callbacks: MutableSet<Callback> = mutableSetOf()

        fun addCallback(callback: Callback) {
            callbacks.add(callback)
        }

        fun removeCallback(callback: Callback) {
            callbacks.remove(callback)
        }

        internal interface Callback
    }

    companion object
}
