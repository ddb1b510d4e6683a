/*
 * Shows a button for importing resume settings on a detail filter screen, and fills the filter
 * data from the resume response once the user confirms. Content reads the view model's sign state
 * and the DetailSetData from the composition local. It shows the button only when countFilters
 * finds nothing selected. Tapping the button opens a two-button popup. Its confirm handler resets
 * the data, rebuilds four lists from the response, copies the non-empty ones into the view model's
 * state lists, and then calls toggleExpanded.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseResumeSearch
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

/**
 * Holds no state of its own; every value it uses comes from the view model, the composition local
 * or the response passed in.
 */
class ResumeRegistrationScreen {

    /**
     * Renders nothing unless the search type is "LOCAL", countFilters returns 0 and the sign state
     * is exactly "P".
     */
    @Composable
    fun Content(model: DetailTermViewModel = hiltViewModel()) {

        var state = model.signStateFlow.collectAsState().value
        val data = CommonComponent.detailSetLocal.current

        // Offer the resume import only for a local search with no filters set
        if (model.searchType == "LOCAL" &&
            countFilters(data) == 0 &&
            state == "P"
        ) {
            // LaunchedEffect keyed on Unit runs the fetch once each time this branch enters
            // composition, not on every recomposition; if the condition turns false and then true
            // again, the fetch runs again.
            LaunchedEffect(Unit) {
                model.fetchResumeSearchInfo()
                DLog.d("TEST", "isResume = " + model.getResumeSearch().isResume)
            }

            // Read during composition, so the button appears only when the held response has
            // isResume equal to "Y"; any other value draws nothing.
            val resumeSearch = model.getResumeSearch()
            if (resumeSearch.isResume == "Y") {
                val context = LocalContext.current
                Box(
                    modifier = with(CommonComponent) {
                            // Padding comes before the click and border modifiers, so the 20dp
                            // side and top margins are neither tappable nor bordered; the border
                            // and white fill cover only the inner 50dp-high area.
                            Modifier
                                .padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    top = 20.dp,
                                    bottom = 0.dp
                                )
                                .fillMaxWidth()
                                .height(50.dp)
                        .noRippleClickable {
                            // The current data and response are captured here, so the popup
                            // applies the resume that was shown when the button was tapped.
                            showTwoButtonPopUp(
                                context = context,
                                model = model,
                                data = data,
                                response = resumeSearch
                            )
                        } }
                        .border(1.dp, Color.Black, RoundedCornerShape(6.dp))
                        .background(Color.White, RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Color.Unspecified draws the drawable in its own colors instead of
                        // tinting it.
                        Icon(
                            painter = painterResource(R.drawable.download),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = "이력서 설정 가져오기",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = CommonComponent.dpToSp(16.dp),
                                fontFamily = primaryFontFamily
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Seven lists add their sizes, and each of the four flags and keywords adds one. For example,
     * two areas, one job, holiDayPay true and a non-empty includeKeyword give 2 + 1 + 1 + 1 = 5; a
     * keyword counts once however long it is.
     */
    private fun countFilters(data: DetailSetData): Int {
        var count = 0
        count += data.areaList.size     // 근무 예정지
        count += data.jobList.size      // 희망 직종
        count += data.workTerm.size     // 근무 기간
        count += data.workWeekDays.size // 근무 요일
        count += data.workWeek.size     // 근무 일수
        count += data.workTime.size     // 근무 시간대
        count += data.recruitTypeTerm.size
        if (data.holiDayPay) count++
        if (data.safeContract) count++
        if (data.includeKeyword.isNotEmpty()) count++
        if (data.excludeKeyword.isNotEmpty()) count++

        return count
    }

    /**
     * The context must be an Activity, because it is cast to one when the popup is built and the
     * cast throws for any other context.
     */
    private fun showTwoButtonPopUp(
        context: Context,
        model: DetailTermViewModel,
        data: DetailSetData,
        response: ResponseResumeSearch
    ) {
        TwoButtonPopUp(
            context as Activity,
            Triple(R.string.two_btn_popup_title,
                R.string.ready_resume_confirm,
                R.string.common_confirm)).setListener(object : TwoButtonPopUp.TwoButtonListener {
            // Back and the left button close without touching the filters; only the right button
            // applies the resume.
            override fun onBackPressed() {
            }

            override fun onLeftClick() {
            }

            override fun onRightClick() {

                // Runs before the lists are rebuilt, so the resume values replace the current
                // filters instead of merging with them.
                model.resetDetailSet(data)

                // Fresh lists make the adds below start from empty whatever resetDetailSet leaves
                // behind.
                data.areaList = ArrayList()
                data.jobList = ArrayList()
                data.workTerm = ArrayList()
                data.workWeekDays = ArrayList()

                //  근무 예정지
                response.areaList.forEach {
                    data.areaList.add(
                        CodeContentValues().apply {
                            firstValue = it.SIDONM
                            firstValueCode = it.SIDOCD
                            secondValue = it.GUNM
                            secondValueCode = it.GUCD
                            thirdValue = it.DONGNM
                        }
                    )
                }
                // toMutableStateList copies the entries into a new snapshot list. An empty import
                // leaves the model's existing list as it was.
                if (data.areaList.isNotEmpty()) {
                    model.selectedRegionList = data.areaList.toMutableStateList()
                }

                //  희망 직종
                response.jobKindList.forEach {
                    data.jobList.add(
                        CodeContentValues().apply {
                            firstValue = it.JK1NM
                            firstValueCode = it.JK1CD
                            secondValue = it.JK2NM
                            secondValueCode = it.JK2CD
                        }
                    )
                }
                if (data.jobList.isNotEmpty()) {
                    model.locationList = data.jobList.toMutableStateList()
                }

                //  근무 기간
                response.workperiodList.forEach {
                    data.workTerm.add(
                        CodeContentValues().apply {
                            firstValue = it.NM
                            firstValueCode = it.CD
                        }
                    )
                }
                if (data.workTerm.isNotEmpty()) {
                    model.jobKindList = data.workTerm.toMutableStateList()
                }

                //  근무 요일
                response.weekdaysList.forEach {
                    // The code joins GRCD and OPCD into one string, so a group "A" with option
                    // "01" is stored as "A01".
                    data.workWeekDays.add(
                        CodeContentValues().apply {
                            firstValue = it.OPNM
                            firstValueCode = it.GRCD + it.OPCD
                        }
                    )
                }
                if (data.workWeekDays.isNotEmpty()) {
                    model.workTimeList = data.workWeekDays.toMutableStateList()
                }

                // Called last, after every list has been assigned, so the expanded view shows the
                // imported values.
                model.toggleExpanded()
            }
        })
    }
}
