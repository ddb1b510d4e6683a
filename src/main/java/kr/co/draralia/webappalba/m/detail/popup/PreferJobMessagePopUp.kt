/*
 * A FrameLayout that shows a short status footer whenever the detail screen's message LiveData
 * changes. After construction, setViewModel starts an observer tied to the hosting context's
 * lifecycle. For each message kind, the observer sets the background, text, text colour and close
 * icon, then fades the footer out. When the fade completes, HideTask hides the footer and posts
 * View.GONE to tabCountLiveData, so at most one fade is tracked in fadeAnimator at a time.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailPreferMessagePopLayoutBinding
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel
import kr.co.draralia.webappalba.m.utils.inflateBinding

class PreferJobMessagePopUp(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {


    private var binding: DetailPreferMessagePopLayoutBinding? = null
    private var fadeAnimator: ViewPropertyAnimator? = null

    init {
        binding = context.inflateBinding(R.layout.detail_prefer_message_pop_layout, this)
        binding?.root?.let { addView(it) }
    }

    fun setViewModel(viewModel: DetailViewModel) {
        val context = context
        // If the context is not a LifecycleOwner, the method returns silently and the popup is
        // never styled or animated.
        val lifecycleOwner = context as? LifecycleOwner ?: return

        // runCatching only guards registration of the observer; exceptions thrown later inside the
        // callback are not caught here.
        runCatching {
            viewModel.messageControllerLiveData.observe(lifecycleOwner) {
                // Null values and TONG are ignored, so the previously shown styling stays as it
                // was.
                if (it != null && it != DetailViewModel.MessageController.TONG.ordinal) {
                    binding?.let { item ->

                        val isLike = it == DetailViewModel.MessageController.LIKE.ordinal
                        item.contentLayout.setBackgroundResource(
                            if (isLike) {
                                R.drawable.bt_bg_round_red
                            } else {
                                R.drawable.bt_bg_round_blue
                            }
                        )

                        // Any kind other than CAPTURE, INTEREST_CORP or LIKE falls back to the
                        // recommand_user string.
                        item.messageText.text = if(it == DetailViewModel.MessageController.CAPTURE.ordinal)
                            context.getString(R.string.detail_capture_on_the_job)
                            else if(it == DetailViewModel.MessageController.INTEREST_CORP.ordinal)
                                context.getString(R.string.detail_interest_corp_register_complete)
                            else if (it == DetailViewModel.MessageController.LIKE.ordinal)
                                context.getString(R.string.save_message)
                            else
                                context.getString(R.string.recommand_user)

                        item.messageText.setTextColor(
                            Color.parseColor(
                                if (isLike) "#ffffff"
                                else "#000000"
                            )
                        )

                        val image = when (it) {
                            DetailViewModel.MessageController.CAPTURE.ordinal -> R.drawable.pop_layout_close_money_icon
                            DetailViewModel.MessageController.INTEREST_CORP.ordinal -> R.drawable.pop_layout_close_fav_icon
                            DetailViewModel.MessageController.LIKE.ordinal -> R.drawable.pop_layout_close_icon
                            else -> R.drawable.pop_layout_close_red_icon
                        }

                        item.closeButton.setImageResource(image)
                        // A running fade is cancelled and the footer restored before a new one starts
                        fadeAnimator?.let { running ->
                            running.cancel()
                            item.footerLayout.alpha = 1.0f
                            item.footerLayout.visibility = View.VISIBLE
                            fadeAnimator = null
                        }
                        fadeAnimator = item.footerLayout.animate()
                        fadeAnimator?.apply {
                            // The footer stays opaque for 300 ms, then fades for 1500 ms, so it
                            // vanishes about 1.8 s after the message arrives.
                            startDelay = 300
                            duration = 1500
                            alpha(0f)
                            withEndAction(HideTask(item, viewModel))
                        }?.start()
                    }
                }
            }
        }
    }

    /**
     * End action for a completed fade; it holds the binding and view model so it can run after the
     * observer call returns.
     */
    private class HideTask(
        private val binding: DetailPreferMessagePopLayoutBinding,
        private val viewModel: DetailViewModel
    ) : Runnable {
        override fun run() {
            binding.footerLayout.apply {
                // Alpha goes back to 1 so a later fade starts from full opacity.
                alpha = 1f
                visibility = View.GONE
            }.also {
                viewModel.tabCountLiveData.value = View.GONE
            }
        }
    }


}
