/*
 * Closes the dialog that holds the web view when the page closes its own window, checking
 * isShowing so nothing already gone is dismissed again.
 */
package kr.co.draralia.webappalba.m.webkit

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

class DismissOnCloseChromeClient(private val dialog: Dialog) : WebChromeClient() {

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)

        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
