/*
 * Adds or removes one work-time value in viewModel.selectedWorkTimes, as selected says. Unless the
 * add is refused, it stores a copy of the list in the setting's DetailSetData and broadcasts
 * JOB_COUNT_REFRESH.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Intent
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.utils.ViewUtils
import kr.co.draralia.webappalba.m.widget.ToastMessage
import viewmodel.DetailTermViewModel

internal class WorkTimeSettingToggleAction(
    private val selected: Boolean,
    private val viewModel: DetailTermViewModel,
    private val values: CodeContentValues,
    private val activity: Activity,
    private val setting: WorkTimeSetting
) : Function0<Unit> {
    override fun invoke() {
        toggleWorkTime()
    }

    fun toggleWorkTime() {
        if (selected) {
            viewModel.selectedWorkTimes.remove(values)
        } else if (viewModel.selectedWorkTimes.size == 3) {
            ToastMessage.show(
                activity,
                activity.resources.getString(2131952480, 3)
            )
            return
        } else {
            viewModel.selectedWorkTimes.add(values)
        }
        // The new ArrayList is a separate list, so later changes to selectedWorkTimes don't alter
        // workTime.
        val selectedValues: ArrayList<CodeContentValues> = ArrayList(viewModel.selectedWorkTimes.s())
        val detailSetData: DetailSetData? = WorkTimeSetting.getDetailSetData(setting)
        // If getDetailSetData gives null, workTime is not set, but the broadcast is still sent.
        detailSetData?.workTime = selectedValues
        ViewUtils.sendBroadcast(Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), activity)
    }
}
