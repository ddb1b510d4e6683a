/*
 * When an animation ends, shrinks the location overlay's circle to radius 0; overlay must be
 * assigned before then, or lateinit throws.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.naver.maps.map.overlay.LocationOverlay

//  내 위치를 표시함 애니메이션
class RippleAnimatorListener internal constructor() : AnimatorListenerAdapter() {
    lateinit var overlay: LocationOverlay

    override fun onAnimationEnd(animation: Animator) {
        overlay.setCircleRadius(0)
    }
}
