/*
 * Shows a short confirmation banner over the job detail screen whenever DetailViewModel reports a
 * capture, company-interest, favourite or scrap action. Either constructor inflates the layout
 * through data binding. setViewModel then observes preferMessageKindValue, using the hosting
 * context as LifecycleOwner. Each new kind restyles the banner and restarts a fade-out. When the
 * fade finishes, the banner hides itself and writes GONE back to preferMessagePopState, so this
 * view and the view model share that state.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel.MessageController
import kr.co.draralia.webappalba.m.databinding.DetailPreferMessagePopLayoutBinding
import kr.co.draralia.webappalba.m.utils.bindingLayout

class PreferJobMessagePopUp : FrameLayout {

    constructor(context: Context) : super(context) {
        binding = context.bindingLayout(R.layout.detail_prefer_message_pop_layout, this)
        binding?.root?.let { addView(it) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = context.bindingLayout(R.layout.detail_prefer_message_pop_layout, this)
        binding?.root?.let { addView(it) }
    }

    /**
     * Kotlin runs property initializers before a secondary constructor's body, so this null does
     * not overwrite the binding the constructors set.
     */
    private var binding : DetailPreferMessagePopLayoutBinding? = null
    /**
     * Holds the fade in progress so that a newer message can cancel it before starting its own.
     */
    private  var viewPropertyAnimator: ViewPropertyAnimator? = null
    fun setViewModel(viewModel: DetailViewModel) {

        (context as? LifecycleOwner)?.let { lifecycleOwner ->
            runCatching {
                viewModel.preferMessageKindValue.observe(lifecycleOwner, Observer { kind ->
                    if (kind != null && kind != MessageController.TONG.ordinal) {
                        binding?.let { binding ->
                            binding.completeBg.setBackgroundResource(if (kind == MessageController.LIKE.ordinal) R.drawable.shape_circle_red500 else R.drawable.shape_circle_yellow)
                            binding.completeText.text =
                                if (kind == MessageController.CAPTURE.ordinal) context.getString(R.string.capture_complete)
                                else if (kind == MessageController.INTEREST_CORP.ordinal) context.getString(R.string.interest_corp_complete)
                                else if (kind == MessageController.LIKE.ordinal) context.getString(R.string.job_favor_complete)
                                else context.getString(R.string.scrap_complete)
                            binding.completeText.setTextColor(Color.parseColor(if (kind == MessageController.LIKE.ordinal) "#ffffff" else "#000000"))
                            binding.completeIcon.setImageResource(
                                if (kind == MessageController.CAPTURE.ordinal) R.drawable.capture_layer_icon
                                else if (kind == MessageController.INTEREST_CORP.ordinal)  R.drawable.com_interest_icon
                                else if (kind == MessageController.LIKE.ordinal) R.drawable.detail_favor_job_icon
                                else R.drawable.scrap_layer_icon
                            )

                            // Cancelling a ViewPropertyAnimator skips its end action, so the
                            // banner is reset to opaque and visible by hand before the next fade.
                            viewPropertyAnimator?.let { animator ->
                                animator.cancel()
                                binding.preferContainer.alpha = 1F
                                binding.preferContainer.visibility = View.VISIBLE
                                viewPropertyAnimator = null
                            }

                            // Waits 300 ms, then fades to transparent over 1500 ms, so the banner
                            // is gone about 1.8 s after a message unless a newer one restarts the
                            // fade.
                            viewPropertyAnimator = binding.preferContainer.animate()
                            viewPropertyAnimator?.let { animator ->
                                animator.setStartDelay(300)
                                    .setDuration(1500)
                                    .alpha(0.toFloat())
                                    .withEndAction(Runnable {
                                        // Alpha returns to 1 while the view is GONE, so the next
                                        // showing does not start invisible.
                                        binding.preferContainer.alpha = 1F
                                        binding.preferContainer.visibility = View.GONE
                                        viewModel.preferMessagePopState.value = View.GONE
                                    })
                                    .start()
                            }
                        }
                    }
                })
            }
        }
    }
}
