/*
 * Handles the two buttons of a TwoButtonDialog for an AppLauncher: each dismisses the dialog
 * first, then left finishes the launcher and right calls gotoMarket.
 */
package kr.co.draralia.webappalba.m.activities

import android.view.View

import kr.co.draralia.webappalba.m.customview.TwoButtonDialog

class CompelUpgradeDialogListener(
    private val dialog: TwoButtonDialog,
    private val launcher: AppLauncher
) : TwoButtonDialog.OnTwoButtonDialogListener {
    override fun onLeft(v: View) {
        dialog.dismiss()
        launcher.finish()
    }

    override fun onRight(v: View) {
        dialog.dismiss()
        launcher.gotoMarket()
    }

}
