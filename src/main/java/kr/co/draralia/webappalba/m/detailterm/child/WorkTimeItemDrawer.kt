/*
 * Draws one cell of a lazy grid of work-time codes. It marks an entry selected when any work time
 * the view model has selected shares its firstValueCode, not when the objects are the same. It
 * then shows the entry through setting.workTimeItem with a remembered WorkTimeSettingToggleAction.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import viewmodel.DetailTermViewModel

class WorkTimeItemDrawer(
    private val items: List<CodeContentValues>,
    private val viewModel: DetailTermViewModel,
    private val setting: WorkTimeSetting,
    private val activity: Activity
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, flags: Int): Unit = composer.run {
        var i = flags
        if (flags and 6 == 0) i = flags or if (changed(scope)) 4 else 2
        // Each empty bit pair is filled from the composer: 4 or 2 for scope, and 32 or 16 for
        // index.
        if (flags and 48 == 0) i = i or if (changed(index)) 32 else 16
        // The body is skipped only when the masked flags are exactly 146.
        if (!shouldExecute(i and 147 != 146, i and 1)) {
            skipToGroupEnd()
            return@run
        }
        if (isTraceInProgress())
            traceEventStart(1229287273, i, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:579)")
        val item = items[index]
        startReplaceGroup(11426988)
        // Selected codes A and C mark the cell with code C as selected, even if it is a different
        // object.
        val selected = viewModel.selectedWorkTimes().any { it.firstValueCode == item.firstValueCode }
        // the click action is remembered and rebuilt only when one of its inputs changed
        val invalid = changed(selected) or changedInstance(viewModel) or changedInstance(item) or
            // Selected is part of the check, so flipping a cell's selection rebuilds the toggle
            // action with the new state.
            changedInstance(activity) or changedInstance(setting)
        var action = rememberedValue()
        if (invalid || action === Composer.Empty) {
            action = WorkTimeSettingToggleAction(selected, viewModel, item, activity, setting)
            updateRememberedValue(action)
        }
        // The trailing 0 passes no change flags to workTimeItem.
        setting.workTimeItem(item, selected, action as () -> Unit, composer, 0)
        endReplaceGroup()
        if (isTraceInProgress())
            traceEventEnd()
    }
}
