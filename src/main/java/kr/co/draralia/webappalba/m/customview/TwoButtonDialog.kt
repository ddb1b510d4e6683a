/*
 * Wraps an Android Dialog with a two-button layout whose clicks go to one optional listener. The
 * Dialog is created lazily the first time `dialog` is read, which happens in buildDialog or show.
 * buildDialog then inflates the binding, fills the texts, wires both buttons and sizes the window.
 * Button clicks only call the listener, and nothing in this class dismisses the dialog, so a
 * listener has to end it through the public `dialog` property.
 */
package kr.co.draralia.webappalba.m.customview

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DialogTwoButtonBinding
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * Title and message are fixed at construction. buildDialog must run before show, because it fills
 * the layout and sizes the window.
 */
class TwoButtonDialog(private val context: Context, private var title: String, private var message: String) {
    /**
     * Both resource ids are turned into strings right away, using the context's resources at
     * construction time.
     */
    constructor(context: Context, titleResId: Int, message: Int) : this(context, context.resources.getString(titleResId), context.resources.getString(message))
    /**
     * With an empty title and message, buildDialog hides the title and its divider and sets the
     * message text to empty.
     */
    constructor(context: Context) : this(context, "", "")

    /**
     * Holds at most one listener. A later setter call replaces the earlier one, and when none is
     * set, clicks are dropped.
     */
    private var listener: OnTwoButtonDialogListener? = null

    interface OnTwoButtonDialogListener {
        fun onLeftButtonClick(v: View)
        fun onRightButtonClick(v: View)
    }

    fun setOnTwoButtonDialogListener(listener: OnTwoButtonDialogListener) {
        this.listener = listener
    }

    private fun notifyLeftButtonClick(v: View) {
        listener?.onLeftButtonClick(v)
    }

    private fun notifyRightButtonClick(v: View) {
        listener?.onRightButtonClick(v)
    }

    fun show() {
        return dialog.show()
    }


    /**
     * Created once on first read, so buildDialog and show work on this same instance.
     */
    val dialog: Dialog by lazy {
        createDialog()
    }

    private fun createDialog(): Dialog {
        return Dialog(context, R.style.BasicTheme_Dialog).apply {
            // requestWindowFeature has to come before setContentView, so it runs once here.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }


    /**
     * leftButton and rightButton are string resource ids for the negative and positive buttons.
     * Any failure while inflating or filling the layout is caught, which leaves the dialog without
     * content.
     */
    fun buildDialog(leftButton: Int, rightButton: Int) {
        try {
            val binding: DialogTwoButtonBinding =
                context.inflateBinding(R.layout.dialog_two_button, null)
            if (title.isEmpty()) {
                binding.titleText.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
            } else {
                binding.titleText.text = title
            }
            binding.messageText.text = message
            binding.negativeButton.apply {
                text = context.resources.getString(leftButton)
                setOnClickListener {
                    notifyLeftButtonClick(it)
                }
            }
            binding.positiveButton.apply {
                text = context.resources.getString(rightButton)
                setOnClickListener {
                    notifyRightButtonClick(it)
                }
            }

            dialog.apply {
                setContentView(binding.root)
                // Back presses and outside touches do not close it, so only the buttons end the
                // interaction.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // The width is three quarters of the screen: on a 1080-pixel-wide display, 1080 -
                // 1080/4 = 810 pixels. The height wraps the content.
                window?.also { window ->
                    val params = WindowManager.LayoutParams().also { params ->
                        params.copyFrom(window.attributes)
                        params.width =
                            dialog.context.resources.displayMetrics.widthPixels - (dialog.context.resources.displayMetrics.widthPixels / 4)
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT

                    }
                    window.attributes = params
                }
            }
        } catch (e: Throwable) {
        }
    }


}
