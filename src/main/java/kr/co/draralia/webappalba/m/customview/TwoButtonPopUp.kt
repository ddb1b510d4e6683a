/*
 * Builds a rounded two-button popup from the given activity and shows it as soon as the object is
 * constructed. The triple holds string resource ids: first for the left button, second for the
 * right button, and third for the message used when no message text is passed. Both buttons
 * dismiss the dialog and then call the listener, and a cancel such as a back press reaches
 * onBackPressed. Because the popup is already showing, the listener has to be set right after
 * construction. A null activity leaves the dialog, message view and listener all null, and nothing
 * is shown.
 */
package kr.co.draralia.webappalba.m.customview

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.setHtmlText

class TwoButtonPopUp(
    activity: Activity?,
    popupObj: Triple<Int, Int, Int>,
    private val message: String = "",
    private val rightBtnColor: String = "#2e89e5",
) {

    interface TwoButtonListener {
        fun onLeftClick()
        fun onRightClick()
        fun onBackPressed()
    }

    /**
     * Read only inside click and cancel callbacks, so it can be assigned after the popup is
     * already visible.
     */
    private var listener: TwoButtonListener? = null
    private var dialog: Dialog? = null
    private var msgText: TextView? = null


    init {
        if (activity != null) {
            try {
                dialog = Dialog(activity, R.style.TransparentDialog)
                val popup =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_popup, null)
                val popupLayout = popup.findViewById<ConstraintLayout>(R.id.duplePopUpLayout)!!
                AppUtils.setPairedCornerBackground(
                    16f,
                    16f,
                    "#ffffff",
                    "#00000000",
                    0f,
                    popupLayout
                )
                val leftButton = popup.findViewById<TextView>(R.id.plainLogin)!!
                val lineView = popup.findViewById<View>(R.id.dripView)!!
                val rightButton = popup.findViewById<TextView>(R.id.signUp)!!
                // the left button and its divider are hidden when the first string is the "no title" resource
                lineView.visibility = if (popupObj.first == R.string.daialogleft_btn_remove) View.GONE else View.VISIBLE
                leftButton.visibility =
                    if (popupObj.first == R.string.daialogleft_btn_remove) View.GONE else View.VISIBLE
                leftButton.text = activity.getString(popupObj.first)
                rightButton.text = activity.getString(popupObj.second)
                // An empty color string falls back to the same default as the parameter.
                rightButton.setTextColor(Color.parseColor(rightBtnColor.ifEmpty { "#2e89e5" }))
                msgText = popup.findViewById(R.id.msgText)
                // In the given text, literal backslash-n pairs become HTML line breaks before it
                // is rendered as HTML. The resource message is set as plain text.
                if (message.isEmpty()) msgText?.setText(popupObj.third)
                else msgText?.setHtmlText(message.replace("\\n", " <br>"))
                leftButton.setOnClickListener {
                    dialog?.dismiss()
                    listener?.onLeftClick()
                }
                rightButton.setOnClickListener {
                    dialog?.dismiss()
                    listener?.onRightClick()
                }
                dialog?.apply {
                    setContentView(popup)
                    show()
                    // The buttons close the popup with dismiss, which does not call the cancel
                    // listener, so onBackPressed is reported only for cancels.
                    setOnCancelListener {
                        listener?.onBackPressed()
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }


    /**
     * Null when no activity was given, or after clearDialog.
     */
    fun getDialog(): Dialog? {
        return dialog
    }

    fun getMessageView(): TextView? {
        return msgText
    }

    fun setTwoButtonListener(buttonListener: TwoButtonListener) {
        listener = buttonListener
    }

    /**
     * Alias of setTwoButtonListener.
     */
    fun setListener(buttonListener: TwoButtonListener) = setTwoButtonListener(buttonListener)

    /**
     * Only drops the reference. A dialog still on screen stays shown, and getDialog returns null
     * from then on.
     */
    fun clearDialog() {
        if (dialog != null) {
            dialog = null
        }
    }
}
