/*
 * Serves as the base for each detail popup: bind() receives the activity, the popup's binding, the
 * job data and the hosting dialog, and getContainer() returns the view that slides. Subclasses
 * store the dialog with setDialog() in bind(). setApplyAnimation() then slides a view vertically
 * and, for a close, dismisses that stored dialog when the slide ends.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

abstract class DetailPopUpManager {

    private var dialog: Dialog? = null

    abstract fun bind(activity: Activity?, viewDataBinding: ViewDataBinding?, data: ResponseJobDetailInfo?, dialog: Dialog?)

    abstract fun getContainer(): ViewGroup?

    protected fun setDialog(dialog: Dialog?){
        this.dialog = dialog
    }

    protected fun getDialog(): Dialog? {
        return this.dialog
    }

    fun setApplyAnimation(
        view: View,
        durationMillis: Long,
        fromYValue: Float,
        toYValue: Float,
        isClose: Boolean
    ) {
        // X stays at zero, and Y moves between multiples of the view's own height, so 0 to 2.0 on
        // a 300 px tall view moves it 600 px down.
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            fromYValue, Animation.RELATIVE_TO_SELF, toYValue
        ).also {
            it.apply {
                // Keeps the view at its end position, so a closing view does not jump back before
                // the dialog goes.
                fillAfter = true
                duration = durationMillis
            }
            view.startAnimation(it)
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Only a closing slide dismisses, and only a dialog that is still showing;
                    // clearing it afterwards means a later close finds no dialog.
                    if (isClose) {
                        getDialog()?.let {
                            if (it.isShowing) {
                                it.dismiss()
                                setDialog(null)
                            }
                        }
                    }
                }

                override fun onAnimationStart(animation: Animation) {
                }

            })

        }


    }

}
