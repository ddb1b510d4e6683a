/*
 * A FrameLayout that keeps adChoicesContainer as a permanent, topmost child. Its overrides raise
 * the container again after each add or bringChildToFront call. They add it back after
 * removeAllViews and ignore removeView calls that target it. Callback reports the chosen mute
 * feedback and clicks on the privacy link.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class GfpAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    var isPlaceInAdViewCorner: Boolean = false
    /**
     * Uses the same attrs and style as the parent and is wrap-content, centered.
     */
    val adChoicesContainer: FrameLayout = FrameLayout(context, attrs, defStyleAttr).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    init {
        addView(adChoicesContainer)
    }

    /**
     * The container is raised after every insertion that reaches this overload, including its own
     * addition in init.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(adChoicesContainer)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // When the container itself is raised, the second move is skipped.
        if (adChoicesContainer != child) {
            super.bringChildToFront(adChoicesContainer)
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // The container is added back with its own wrap-content, centered layout params.
        super.addView(adChoicesContainer)
    }

    override fun removeView(view: View?) {
        if (adChoicesContainer != view) {
            super.removeView(view)
        }
    }

    interface Callback {
        fun onAdMuted(feedback: AdMuteFeedback)

        fun onPrivacyClicked(privacyUrl: String)
    }
}
