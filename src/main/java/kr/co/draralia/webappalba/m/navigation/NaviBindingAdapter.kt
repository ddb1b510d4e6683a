/*
 * Data-binding adapters that slide a view vertically over 150 ms. naviAnim returns the view to
 * rest or pushes it down by the height of its navi_binder child. pushAnim slides the view in, or
 * out by its own height, and sets its visibility when the slide ends.
 */
package kr.co.draralia.webappalba.m.navigation

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.databinding.BindingAdapter
import kr.co.draralia.webappalba.m.R

@BindingAdapter("naviAnim")
fun naviAnim(view: View, isBack: Boolean) {
    view.animate()
        .setDuration(150)
        .setInterpolator(DecelerateInterpolator())
        .translationY(if (isBack) {
            0f
        } else {
            val binder = view.findViewById<View?>(R.id.navi_binder)
            // If navi_binder is missing, the offset is 0 and the view stays where it is.
            binder?.height?.toFloat() ?: 0F
        })
        .start()
}

@BindingAdapter("pushAnim")
fun pushAnim(view: View, show: Boolean) {
    // The view is made visible before a slide-in so the motion can be seen; it is set to GONE only
    // in the end action, after the slide-out finishes.
    if (show) view.visibility = View.VISIBLE
    view.animate()
        .setDuration(150)
        .setInterpolator(AccelerateInterpolator())
        .translationY(if(show) 0F else view.height.toFloat())
        .withEndAction {
            view.visibility = if (show) View.VISIBLE else View.GONE
        }
}
