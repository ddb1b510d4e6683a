/*
 * Draws one cell of a lazy grid of time-type labels. It reads the label at the index and marks it
 * selected when the view model's selected time-type index equals that index. It then passes the
 * label to setting.timeTypeSelectBtn with a remembered WorkTimeSettingRefreshAction.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import viewmodel.DetailTermViewModel

class TimeTypeItemDrawer(
    private val items: Array<String>,
    private val viewModel: DetailTermViewModel,
    private val setting: WorkTimeSetting,
    private val activity: Activity
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, flags: Int): Unit = composer.run {
        var i = flags
        // When the caller left a slot's bits empty, the composer is asked whether it changed: 4 or
        // 2 for scope, and 32 or 16 for index.
        if (flags and 6 == 0) i = flags or if (changed(scope)) 4 else 2
        if (flags and 48 == 0) i = i or if (changed(index)) 32 else 16
        // Skipping needs the masked flags to equal 146, which two unchanged checks alone (18)
        // never give.
        if (!shouldExecute(i and 147 != 146, i and 1)) {
            skipToGroupEnd()
            return@run
        }
        if (isTraceInProgress())
            traceEventStart(-911455938, i, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:653)")
        val item = items[index]
        startReplaceGroup(-1528253281)
        // With selected index 2, only the cell at index 2 draws as selected.
        val selected = viewModel.selectedTimeTypeIndex().intValue == index
        // the click action is remembered and rebuilt only when one of its inputs changed
        val invalid = changedInstance(setting) or ((((i and 0x70) xor 0x30) > 32 && changed(index)) || (i and 0x30) == 32) or
            changedInstance(viewModel) or changedInstance(activity)
        var action = rememberedValue()
        if (invalid || action === Composer.Empty) {
            action = WorkTimeSettingRefreshAction(setting, index, viewModel, activity)
            updateRememberedValue(action)
        }
        // The trailing 0 passes no change flags to the button.
        setting.timeTypeSelectBtn(selected, item, action as () -> Unit, composer, 0)
        endReplaceGroup()
        if (isTraceInProgress())
            traceEventEnd()
    }
}
