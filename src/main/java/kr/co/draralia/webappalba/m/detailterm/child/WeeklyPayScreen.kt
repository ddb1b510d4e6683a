/*
 * Renders a titled section with two side-by-side checkboxes, keeping each one's state in both the
 * view model and the shared detail data from CommonComponent.detailSetLocal. On every composition
 * the two view-model flags are overwritten from the detail data, so a redraw always shows the
 * detail data's values. Each checkbox callback then writes the new value to both places so they
 * stay equal.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import kr.co.draralia.webappalba.m.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent

class WeeklyPayScreen
{
    @Composable
    fun Content(
        model : DetailTermViewModel = hiltViewModel()

    )
    {
        val currentData = CommonComponent.detailSetLocal.current

        // These assignments run on every recomposition, so a value set only on the model would be
        // replaced here. The callbacks below avoid that by writing the detail data as well.
        model.safeContract.value = currentData.holiDayPay
        model.selWeekDayContain.value = currentData.safeContract

        DLog.d("TEST", "AA")
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {


            CommonComponent.DetailConditionTitle(Modifier.padding(bottom = 12.dp), stringResource(R.string.detail_term_btn_weekly_title)) {  }

            Row(modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                , verticalAlignment = Alignment.CenterVertically
                , horizontalArrangement = Arrangement.Start) {

                // The first checkbox is bound to model.safeContract and currentData.holiDayPay.
                // The second is bound to model.selWeekDayContain and currentData.safeContract,
                // matching the pairing at the top of Content.
                CommonComponent.CommonCheckBox(modifier = Modifier.weight(1f),
                    checked = model.safeContract.value,
                    text = "주휴수당", onCheckedChange = { weeklyPay ->
                    currentData.holiDayPay = weeklyPay
                    model.safeContract.value = weeklyPay
                })

                CommonComponent.CommonCheckBox(modifier = Modifier.weight(1f),
                    checked = model.selWeekDayContain.value,
                    text = "안심계약", onCheckedChange = { safeContract ->

                    currentData.safeContract = safeContract
                    model.selWeekDayContain.value = safeContract
                })

            }


        }

    }
}
