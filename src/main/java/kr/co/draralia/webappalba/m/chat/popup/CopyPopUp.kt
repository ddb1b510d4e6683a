/*
 * Shows a copy popup for one chat message. onPopUpReady reads the anchor position, text and
 * writerId from the ChatViewModel's copyInfo, draws the text as a bubble at that anchor and
 * registers this object as the click listener. onClick then copies the text, opens another popup
 * or closes the dialog. The bubble's corners and colour, the space kept below it, and whether the
 * confirm row shows all depend on whether writerId equals Sign's signedInfo.uno. onClick works
 * only through the activity, dialog, view model and binding stored by onPopUpReady, so that call
 * must come first.
 */
package kr.co.draralia.webappalba.m.chat.popup

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.ChatViewModel
import kr.co.draralia.webappalba.m.databinding.ChatCopyPopLayoutBinding
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.widget.AppToast

class CopyPopUp : ChatPopUpManager.ChatPopUpListener, View.OnClickListener {

    private var binding: ChatCopyPopLayoutBinding? = null
    private var activity: Activity? = null
    private var dialog: Dialog? = null
    private var chatViewModel: ChatViewModel? = null
    /**
     * This is the anchor's y minus the status bar height: the bubble's top margin and the value
     * the fit test measures against.
     */
    private var anchorOffset: Int = 0
    /**
     * Read as [x, y]. Index 0 becomes the bubble's start margin, and index 1 its top before the
     * status bar is subtracted.
     */
    private var anchorPosition: IntArray = IntArray(2)
    private var copyText: String  = ""
    private var writerId = ""

    override fun onPopUpReady(
        activity: Activity,
        viewDataBinding: ViewDataBinding,
        viewModel: ViewModel,
        dialog: Dialog
    ) {
        this.activity = activity
        this.dialog = dialog

        try {
            val model = viewModel as ChatViewModel
            this.chatViewModel = model
            // A null copyInfo throws here. The empty catch below swallows it, so the popup stays
            // unconfigured and has no click listeners.
            val copyInfo = model.copyInfo.value!!
            anchorPosition = copyInfo.anchorPosition
            copyText = copyInfo.copyText
            writerId = copyInfo.writerId

            // This is a safe cast: with any other binding type the whole apply block is skipped,
            // though the fields above stay set.
            this.binding = viewDataBinding as? ChatCopyPopLayoutBinding
            this.binding?.apply {

                this.messageText.setOnClickListener(this@CopyPopUp)
                this.confirmText.setOnClickListener(this@CopyPopUp)

                this.titleText.visibility = View.VISIBLE
                val radius = 17.0f
                // For a matching writerId the top-right corner is square and the bottom-right
                // corner is rounded at 17; otherwise it is the reverse.
                val radiusTopRight = if (writerId == Sign.getInstance(activity).signedInfo.uno) 0f else radius
                val radiusBottomRight = if (writerId == Sign.getInstance(activity).signedInfo.uno) radius else 0f
                val color =
                    if (writerId == Sign.getInstance(activity).signedInfo.uno) "#fff230" else "#f0f2f5"

                AppUtils.setFourCornerBackground(
                    radiusBottomRight,
                    radiusTopRight,
                    radius,
                    radius,
                    color,
                    "#00000000",
                    0F,
                    this.titleText
                )
                this.titleText.text = copyText

                val textLayoutParams = this.titleText.layoutParams
                val textLP = textLayoutParams as? FrameLayout.LayoutParams

                // Example: an anchor y of 800 px with a 60 px status bar gives a top margin of 740
                // px.
                anchorOffset = anchorPosition[1] - AppUtils.getStatusBarHeight(activity)
                textLP?.topMargin = anchorOffset
                textLP?.marginStart = anchorPosition[0]
                this.titleText.layoutParams = textLP
                DLog.d("TEST", "copy.height : " + this.messageText.height)

                this.containerLayout.setOnClickListener(this@CopyPopUp)

                val messageTextRadius = 24.0f
                AppUtils.setPairedCornerBackground(messageTextRadius, 0f, "#FFFFFF", "#00000000", 0F, this.messageText)

                // The space kept below the anchor in the fit test is 93 dp for a matching writerId
                // and 150 dp otherwise, converted to pixels.
                val maximumHeight: Float = if (writerId == Sign.getInstance(activity).signedInfo.uno)  93f else 150f

                val marginHeight = DPIUtil.dpToPx(maximumHeight)
                val displayMetrics = activity.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                val canShowTop = screenHeight - marginHeight > anchorOffset

                // The anchor position is kept only if at least 32 dp remain after that reserve.
                // Example at density 3, with a 2000 px screen and a 150 dp (450 px) reserve: an
                // offset of 1500 leaves 50 px, which is under 96. The bubble therefore moves to a
                // top margin of 1000, half the screen height.
                if (canShowTop && (screenHeight - marginHeight - anchorOffset >= DPIUtil.dpToPx(32f).toInt())) {
                    DLog.d("TEST", "inside")
                } else {
                    val textLayoutParams = this.titleText.layoutParams
                    val textLP = textLayoutParams as? FrameLayout.LayoutParams

                    textLP?.topMargin = screenHeight / 2
                    textLP?.marginStart = anchorPosition[0]
                    this.titleText.layoutParams = textLP
                }

                this.confirmText.visibility = if (writerId == Sign.getInstance(activity).signedInfo.uno) View.GONE else View.VISIBLE
                this.dividerBottom.visibility = if (writerId == Sign.getInstance(activity).signedInfo.uno) View.GONE else View.VISIBLE

            }

        } catch (e: Exception) {

        }
    }

    /**
     * Only a dialog that is still showing is dismissed, so repeated taps and a null dialog do
     * nothing.
     */
    private fun dismissDialog() {
        if (this.dialog != null) {
            if (this.dialog?.isShowing == true) {
                this.dialog?.dismiss()
            }
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            // Opens popup type 2 through ChatPopUpFactory with the same view model, then closes
            // this one.
            R.id.confirm_text -> {
                activity?.let { activity ->

                    chatViewModel?.let { viewModel ->
                        ChatPopUpFactory.show(activity, viewModel, 2)
                    }

                }

                this.dismissDialog()
            }

            R.id.message_text -> {
                activity?.let { activity ->

                    binding?.let { binding ->
                        val isCopied = ShareUtils.copyToClipboard(activity, "ID", binding.titleText.text.toString())
                        // The copy happens on every version, but the toast appears only up to API
                        // 32 and only if copyToClipboard reported success.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (isCopied) {
                                AppToast.showShortToast(activity, activity.getString(R.string.copyToClipboard))
                            }
                        }
                    }

                }
                this.dismissDialog()
            }

            R.id.container_layout -> {
                this.dismissDialog()
            }
        }

    }
}
