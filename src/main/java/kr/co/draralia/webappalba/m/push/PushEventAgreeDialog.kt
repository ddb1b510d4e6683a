/*
 * Shows a modal marketing-consent dialog and reports the user's choice to a ValueCallback. show
 * inflates the layout, fills in the agreement text from HTML, shows the dialog and then resizes
 * its window. Each click handler passes false or true to the callback and then dismisses the
 * dialog.
 */
package kr.co.draralia.webappalba.m.push

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.ValueCallback
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DialogEventAggrementBinding
import kr.co.draralia.webappalba.m.utils.inflateBinding

class PushEventAgreeDialog {

    /**
     * The callback runs before dismiss, so the caller gets the result while the dialog is still on
     * screen.
     */
    private fun onCancelClicked(valueCallback: ValueCallback<Boolean>, dialog: Dialog, view: View) {
        valueCallback.onReceiveValue(false)
        dialog.dismiss()
    }

    private fun onConfirmClicked(valueCallback: ValueCallback<Boolean>, dialog: Dialog, view: View) {
        valueCallback.onReceiveValue(true)
        dialog.dismiss()
    }

    fun show(context: Context, valueCallback: ValueCallback<Boolean>) {

        try {
            val binding = inflateBinding(context, R.layout.dialog_event_aggrement, null) as DialogEventAggrementBinding
            binding.tvAgreeOk.text = UIUtil.fromHtml(context.getString(R.string.title_marketing_accept_content))
            val dialog = Dialog(context, R.style.BasicTheme_Dialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Outside taps and the back key do not close the dialog; dismiss is called only
                // from the two click handlers.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setContentView(binding.root)
                show()

                // The window attributes are changed after show(); the current attributes are
                // copied so that only the width and height differ.
                window?.let { window ->
                    val params = WindowManager.LayoutParams().apply {
                        copyFrom(window.attributes)
                        val dm = getContext().resources.displayMetrics
                        val deviceWidth = dm.widthPixels

                        // Three quarters of the screen width, using integer division: 1080 px
                        // gives 1080 - 270 = 810, and 1081 px gives 811.
                        width = deviceWidth - (deviceWidth / 4)
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                    }

                    window.attributes = params
                }

            }
            binding.tvAgreeTitle.setOnClickListener {
                onCancelClicked(valueCallback, dialog, it)
            }

            binding.tvAgreeCancel.setOnClickListener {
                onConfirmClicked(valueCallback, dialog, it)
            }
        } catch (ignored: Throwable) {
        }
    }

}
