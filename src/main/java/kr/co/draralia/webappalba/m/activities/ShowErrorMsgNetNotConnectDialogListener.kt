/*
 * Handles the buttons of a no-network TwoButtonDialog: both dismiss the dialog first. Left
 * finishes the launcher, and right retries by calling warmingUp.
 */
package kr.co.draralia.webappalba.m.activities

import android.view.View

import kr.co.draralia.webappalba.m.customview.TwoButtonDialog

class ShowErrorMsgNetNotConnectDialogListener(
    private val dialog: TwoButtonDialog,
    private val launcher: AppLauncher
) : TwoButtonDialog.OnTwoButtonDialogListener {
    override fun onLeft(v: View) {
        dialog.dismiss()
        launcher.finish()
    }

    override fun onRight(v: View) {
        dialog.dismiss()
        launcher.warmingUp()
    }

}
