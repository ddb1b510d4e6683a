/*
 * Handles a TwoButtonDialog's buttons: each dismisses it first. Left continues the launch through
 * nextServerProcessor, and right sends the user on through gotoMarket.
 */
package kr.co.draralia.webappalba.m.activities

import android.view.View

import kr.co.draralia.webappalba.m.customview.TwoButtonDialog

class VersionDialogListener(
    private val dialog: TwoButtonDialog,
    private val launcher: AppLauncher
) : TwoButtonDialog.OnTwoButtonDialogListener {
    override fun onLeft(v: View) {
        dialog.dismiss()
        launcher.nextServerProcessor()
    }

    override fun onRight(v: View) {
        dialog.dismiss()
        launcher.gotoMarket()
    }

}
