/*
 * Shows modal AlertDialogs with one or two buttons and reports the choice through a ValueCallback:
 * true for the first button, false for the second. showMessage and showDialogWithoutTitle both
 * pass through to showDialog. showDialog builds the dialog and wires each button to a handler that
 * dismisses before calling back. It colours the buttons black once the dialog is on screen.
 */
package kr.co.draralia.webappalba.m.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.webkit.ValueCallback
import kr.co.draralia.webappalba.m.utils.isAppAvailable

object AppDialog {

    @JvmStatic
    fun showMessage(context: Context, message: String, button: String, callback: ValueCallback<Boolean?>) {
        showDialogWithoutTitle(
            context,
            message,
            arrayOf(button),
            callback
        )
    }

    @JvmStatic
    fun showDialog(
        context: Context,
        message: String,
        title: String,
        button: Array<String>,
        callback: ValueCallback<Boolean?>
    ) {
        // When isAppAvailable() is false, nothing is shown and the callback never fires.
        if (!context.isAppAvailable()) return
        val builder = AlertDialog.Builder(context).apply {
            setMessage(message)
            // Back and outside taps cannot close the dialog, so the callback fires only from a
            // button.
            setCancelable(false)
            // The button array must hold at least one label: index 0 is read before the try below,
            // so an empty array throws here.
            setPositiveButton(button[0]) { dialog, _ -> onPositiveClick(callback, dialog) }
            if (title.isNotEmpty()) setTitle(title)
            // Labels past the second are ignored.
            if (button.size > 1) {
                setNegativeButton(button[1]) { dialog, _ -> onNegativeClick(callback, dialog) }
            }
        }
        // Any Throwable from create or show is swallowed, and the callback is then never called.
        try {
            val dialog = builder.create()
            // Buttons exist only once the dialog is shown, so colouring waits for the show
            // listener.
            dialog.setOnShowListener { colorDialogButtons(dialog, context, it) }
            dialog.show()
        } catch (_: Throwable) { }
    }

    @JvmStatic
    fun showDialogWithoutTitle(
        context: Context,
        message: String,
        button: Array<String>,
        callback: ValueCallback<Boolean?>
    ) {
        showDialog(context, message, "", button, callback)
    }

    private fun onPositiveClick(callback: ValueCallback<Boolean?>, dialog: DialogInterface) {
        dialog.dismiss()
        callback.onReceiveValue(true)
    }

    private fun onNegativeClick(callback: ValueCallback<Boolean?>, dialog: DialogInterface) {
        dialog.dismiss()
        callback.onReceiveValue(false)
    }

    private fun colorDialogButtons(dialog: AlertDialog, context: Context,  dlg: DialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(context.getColor(android.R.color.black))
        // A one-button dialog has no negative button, so getButton returns null here; the safe
        // call covers that.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(context.getColor(android.R.color.black))
    }
}
