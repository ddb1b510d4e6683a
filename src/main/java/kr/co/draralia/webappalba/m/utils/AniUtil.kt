package kr.co.draralia.webappalba.m.utils

import android.view.animation.TranslateAnimation

/**
 * Slide animations for the map job lists. The four values are fractions of the given type
 * (Animation.RELATIVE_TO_SELF etc.) for from-x, to-x, from-y and to-y.
 */
object AniUtil {

    @JvmStatic
    fun createTranslateAnimation(
        type: Int, fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long
    ): TranslateAnimation = TranslateAnimation(type, fromX, type, toX, type, fromY, type, toY).apply {
        this.duration = duration
    }

    @JvmStatic
    fun setTranslateAnimation(
        type: Int, fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long
    ): TranslateAnimation = createTranslateAnimation(type, fromX, toX, fromY, toY, duration)
}
