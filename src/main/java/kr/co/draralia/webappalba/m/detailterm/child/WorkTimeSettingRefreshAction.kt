/*
 * Confirms a work-time choice. It closes the setting, sends a JOB_COUNT_REFRESH broadcast only
 * when index differs from workTimeCount, and then passes index to workTimeCount.a.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Intent
import kr.co.draralia.webappalba.m.utils.ViewUtils
import viewmodel.DetailTermViewModel

internal class WorkTimeSettingRefreshAction(
    private val setting: WorkTimeSetting,
    private val index: Int,
    private val viewModel: DetailTermViewModel,
    private val activity: Activity
) : Function0<Unit> {
    override fun invoke() {
        onConfirm()
    }

    fun onConfirm() {
        setting.close()
        // For example, index 2 with intValue 1 broadcasts and index 1 does not; the check runs
        // before a(index) is called.
        if (index != viewModel.workTimeCount.intValue) {
            ViewUtils.sendBroadcast(Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), activity)
        }
        viewModel.workTimeCount.a(index)
    }
}
