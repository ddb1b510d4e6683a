/*
 * An edit text checks an age when editing ends, either from an editor action or from the back key
 * before the IME handles it. Empty text, or an age from 15 to 80, goes to the registered listener;
 * any other input shows a warning dialog. Closing or backing out of that dialog clears focus and
 * reports a cancel. With no listener set, both outcomes are dropped.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import dialog.AlertDialogHelper
import kr.co.draralia.webappalba.R

class AgeInputEditText constructor(
    context: Context, attrs: AttributeSet
) : AppCompatEditText(context, attrs) {
    /**
     * onValueChanged gets the accepted text or an empty string. onCancel fires only after the
     * warning dialog is dismissed.
     */
    interface AgeValueListener {
        fun onValueChanged(value: String)
        fun onCancel()
    }

    private var listener: AgeValueListener? = null

    fun setAgeValueListener(ageValueListener: AgeValueListener) {
        listener = ageValueListener
    }

    private fun showOutOfRangeDialog() {
        // If the context is not an Activity, no dialog appears and the listener hears nothing.
        val activity = context as? Activity
        activity?.let {
            AlertDialogHelper(
                it, Triple(R.string.guide, R.string.age_out_of_range, R.string.close)
            ).show(object : AlertDialogHelper.AlertDialogCallback {
                // Only close and back cancel; confirm does nothing.
                override fun onConfirm() {}
                override fun onClose() {
                    cancel(this@AgeInputEditText)
                }

                override fun onBackPressed() {
                    cancel(this@AgeInputEditText)
                }
            })

        }
    }

    private fun onCancel() {
        clearFocus()
        listener?.onCancel()

    }

    private fun cancel(editText: AgeInputEditText) {
        editText.onCancel()
    }

    private fun validateInput() {
        text?.let {
            try {
                clearFocus()
                if (it.isNotEmpty()) {
                    // Non-numeric or out-of-Int input throws here; focus is already cleared, and
                    // the input is treated as out of range below.
                    val age = it.toString().toInt()
                    // Only ages 15 to 80 are accepted; anything else shows a warning dialog
                    if (age in 15..80) {
                        listener?.onValueChanged(it.toString())
                    } else {
                        showOutOfRangeDialog()
                    }
                } else {
                    // Empty text is reported as "" so the listener can clear a stored age.
                    listener?.onValueChanged("")
                }
            } catch (e: Exception) {
                // Input that cannot be read as an age is treated as out of range
                showOutOfRangeDialog()
            }
        }
    }

    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(actionCode)
        validateInput()
    }

    /**
     * Only the back key's down event validates, so one press runs the check once.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    validateInput()
                }
            }
        }
        // Returning false lets the back key still reach the IME and default handling.
        return false
    }
}
