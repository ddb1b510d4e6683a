package kr.co.draralia.webappalba.m.navigation

import android.view.View
import android.view.animation.AccelerateInterpolator

fun setAnimatedVisibility(view: View, isVisible: Boolean) {
    if (isVisible) view.visibility = View.VISIBLE
    // Hiding slides the view down by its own height over 150 ms, and the end action sets the final
    // visibility.
    view.animate()
        .setDuration(150)
        .setInterpolator(AccelerateInterpolator())
        .translationY(if (isVisible) 0f else view.height.toFloat())
        .withEndAction { 
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
}
