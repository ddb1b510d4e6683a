/*
 * Closes the owning pop-up dialog when page script closes its window. Dismissal is skipped if the
 * dialog is already hidden.
 */
package kr.co.draralia.webappalba.m.customview

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

class PopUpWebChromeClient(private val popUpDialog: Dialog) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)

        if (popUpDialog.isShowing) {
            popUpDialog.dismiss()
        }
    }
}
