/*
 * Handles the buttons of an error TwoButtonDialog: both dismiss first. Left finishes the launcher,
 * and right calls loadLaunchingServerProcess and then nextServerProcessor, in that order.
 */
package kr.co.draralia.webappalba.m.activities

import android.view.View

import kr.co.draralia.webappalba.m.customview.TwoButtonDialog

class ShowErrorMsgDialogListener(
    private val dialog: TwoButtonDialog,
    private val launcher: AppLauncher
) : TwoButtonDialog.OnTwoButtonDialogListener {
    override fun onLeft(v: View) {
        dialog.dismiss()
        launcher.finish()
    }

    override fun onRight(v: View) {
        dialog.dismiss()
        launcher.loadLaunchingServerProcess()
        launcher.nextServerProcessor()
    }

}
