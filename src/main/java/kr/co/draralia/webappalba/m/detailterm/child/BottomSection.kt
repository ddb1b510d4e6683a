/*
 * Renders the bottom bar of the detail-condition screen in Compose: a reset button, and a save
 * button that shows the current job count. Content reads the detail set and menu item from
 * composition locals, asks the view model for the match count once, and rebuilds the job-list
 * request params whenever the view model's expanded flag changes. Reset clears the set and then
 * flips that flag, so the params effect runs again. Save may first offer a match-setting popup,
 * while MatchSetCompleteDialog watches customSetLoaded, and its right button calls the same save
 * callback.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity
import kr.co.draralia.webappalba.m.detailterm.DetailTermCommonParams
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent.noRippleSingleClick
import kr.co.draralia.webappalba.m.jobs.provider.JobSessionStore
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.ui.theme.DividerColor
import kr.co.draralia.webappalba.m.ui.theme.ResetBorderColor
import kr.co.draralia.webappalba.m.ui.theme.ResetTextColor
import kr.co.draralia.webappalba.m.ui.theme.SaveBackgroundColor
import kr.co.draralia.webappalba.m.ui.theme.SaveBorderColor
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.getUrlParam

/**
 * Keeps menuItem between compositions, so Content must be composed before any effect or click
 * handler here reads that field.
 */
class BottomSection {
    /**
     * Assigned from the composition local on every composition of Content. Reading it before the
     * first composition throws UninitializedPropertyAccessException.
     */
    private lateinit var menuItem: ResponseJobMenuList.MenuItem

    /**
     * Reading a MutableState value during composition subscribes the caller to it, so
     * MatchSetCompleteDialog recomposes when customSetLoaded changes.
     */
    private fun readCompleteFlag(s: MutableState<Boolean>) = s.value

    private fun invokeCallback(fn: () -> Unit) = fn()

    @Composable
    private fun MatchSetCompleteDialog(
        act: Context,
        set: DetailSetData,
        done: () -> Unit,
        detailTermViewModel: DetailTermViewModel = hiltViewModel()
    ) {
        // Runs once each time the flag turns true, and clears the flag. The context is cast to
        // Activity without a check, so a non-Activity context throws here.
        val loaded = readCompleteFlag(detailTermViewModel.customSetLoaded)
        // Keyed on the flag value, so the effect restarts on every change of customSetLoaded but
        // acts only when the value is true.
        LaunchedEffect(loaded) {
            if (loaded) {
                detailTermViewModel.customSetLoaded.value = false
                TwoButtonPopUp(
                    act as Activity,
                    Triple(R.string.alba_dialog_title, R.string.all_ok, R.string.all_later_stt)
                )
                    .setListener(object : TwoButtonPopUp.TwoButtonListener {
                        // Back and left clicks do nothing; only the right button runs done, which
                        // is the save callback passed by Content.
                        override fun onBackPressed() {}
                        override fun onRightClick() = done()
                        override fun onLeftClick() {}
                    })
            }
        }
    }

    private fun readWorkTimeFlag(s: MutableState<Boolean>) = s.value

    @Composable
    fun Content(
        modifier: Modifier,
        save: () -> Unit,
        workTimeCheck: () -> Boolean,
        detailTermViewModel: DetailTermViewModel = hiltViewModel()
    ) {
        val context = LocalContext.current
        val set = CommonComponent.detailSetLocal.current
        // Refreshed on each composition, so the effects and click lambdas below see the latest
        // menu item.
        menuItem = CommonComponent.menuItemLocal.current

        LaunchedEffect(Unit) {
            detailTermViewModel.fetchMatchAlbaCount()
        }

        MatchSetCompleteDialog(context, set, { invokeCallback(save) })

        // Rebuild the request params and reload whenever the flag changes
        LaunchedEffect(readWorkTimeFlag(detailTermViewModel.expanded)) {
            // Starts from the common params built from the context, set and menu item. The lines
            // after this add fields that depend on searchType.
            DetailTermCommonParams.getInstance().buildParams(context, set, menuItem).apply {
                DataUtil.setPublicFieldValue(this, "Schnm", menuItem.DEFAULTSEARCHNM)
                DataUtil.setPublicFieldValue(this, "menucd", menuItem.MENUCD)
                if (detailTermViewModel.searchType == "MAP") {
                    DataUtil.setPublicFieldValue(this, "location", detailTermViewModel.selectedLocation)
                } else if (detailTermViewModel.searchType in listOf("BRAND", "CALLCENTER", "LUNARNEWDAY", "SEASONSUMMER", "AUTUMNEVE", "SEASONWINTER", "FESTIVAL", "SEASONETC")) {
                    // Picks the field name for the code of the current search type. For example,
                    // searchType "FESTIVAL" sets "seasoncd" to
                    // JobSessionStore.getValue("FESTIVAL").firstValueCode, and "CALLCENTER" sets
                    // "callcd".
                    val key = when (detailTermViewModel.searchType) {
                        "BRAND" -> "brandcd"
                        "CALLCENTER" -> "callcd"
                        else -> "seasoncd"
                    }
                    DataUtil.setPublicFieldValue(this, key, JobSessionStore.getValue(detailTermViewModel.searchType).firstValueCode)
                }


                // seniorcd and seniorjkcd are set only when their stored codes are non-empty, but
                // seniortodayyn is always set and falls back to "N" when empty.
                if (detailTermViewModel.searchType == "SENIOR") {
                    JobSessionStore.getValue("SENIORCD").firstValueCode.takeIf { it.isNotEmpty() }?.let { DataUtil.setPublicFieldValue(this, "seniorcd", it) }
                    JobSessionStore.getValue("SENIORJKCODE").firstValueCode.takeIf { it.isNotEmpty() }?.let { DataUtil.setPublicFieldValue(this, "seniorjkcd", it) }
                    val todayYn = JobSessionStore.getValue("SENIORTODAYYN").firstValueCode
                    DataUtil.setPublicFieldValue(this, "seniortodayyn", todayYn.ifEmpty { "N" })
                }

                if (detailTermViewModel.searchType == "SEARCH") {
                    // The keyword comes from the wquery parameter of selectedArea and is added
                    // only when it is non-empty.
                    detailTermViewModel.selectedArea.getUrlParam("wquery").takeIf { it.isNotEmpty() }?.let { DataUtil.setPublicFieldValue(this, "wquery", it) }
                }

                // The loader is passed as a class name string. MAP and SEARCH get their own
                // loaders, and every other search type, SENIOR included, uses JobListDataLoader.
                val strategy = when (detailTermViewModel.searchType) {
                    "MAP" -> HttpHandlers.JobListMapdataLoader::class.java.getName()
                    "SEARCH" -> HttpHandlers.SearchJobListDataLoader::class.java.getName()
                    else -> HttpHandlers.JobListDataLoader::class.java.getName()
                }

                detailTermViewModel.fetchJobListData(strategy, this)
            }
        }

        // 75dp in total: the 1dp divider at the top plus the 74dp button row.
        Column(modifier = modifier.fillMaxWidth().background(Color.White).height(75.dp)) {
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(DividerColor))
            Box(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(74.dp).background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Row {
                    Column(
                        modifier = Modifier.size(54.dp)
                            .border(width = 1.dp, color = ResetBorderColor, shape = RoundedCornerShape(6.dp))
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .noRippleSingleClick {
                                // With a safe cast, a context that is not an Activity makes the
                                // reset click do nothing.
                                val activity = context as? Activity
                                if (activity != null) {
                                    TwoButtonPopUp(activity, Triple(R.string.alba_detailcondi_stt, R.string.all_ok, R.string.m_alert_reset_msg))
                                        .setListener(object : TwoButtonPopUp.TwoButtonListener {
                                            override fun onBackPressed() {}
                                            override fun onLeftClick() {}
                                            override fun onRightClick() {
                                                // The order matters: the set is cleared first, so
                                                // the params effect that toggleExpanded restarts is
                                                // built from the reset values.
                                                detailTermViewModel.resetDetailSet(set)
                                                trackSettingReset()
                                                detailTermViewModel.toggleExpanded()
                                            }
                                        })
                                }
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Color.Unspecified leaves the drawable's own colors untinted.
                        Icon(
                            painter = painterResource(R.drawable.ico_mypage_reset),
                            contentDescription = null,
                            modifier = Modifier.padding(bottom = 5.dp),
                            tint = Color.Unspecified
                        )
                        Text(
                            text = stringResource(R.string.alba_detailcondi_reset_stt),
                            style = TextStyle(color = ResetTextColor, fontSize = CommonComponent.dpToSp(11.dp), fontFamily = primaryFontFamily)
                        )
                    }
                    // weight(1f) makes the save button take all the row width left after the 54dp
                    // reset button and the 8dp gap.
                    Box(
                        modifier = Modifier.padding(start = 8.dp).weight(1f).height(54.dp)
                            .noRippleSingleClick {
                                // Offer the match setting popup before saving unless it was postponed
                                if (detailTermViewModel.matchAlbaCount.intValue == 0 && menuItem.MENUCD != "UNIV" && menuItem.MENUCD != "SUBWAY" && menuItem.MENUCD != "MAP") {
                                    // When workTimeCheck returns true, this click ends without
                                    // saving or showing any popup.
                                    if (!workTimeCheck()) {
                                        val currentTimeMillis = System.currentTimeMillis()
                                        // Holds the time saved by saveMatchSetTime. The popup
                                        // appears only once the current time is past it, and only
                                        // if at least one area is selected; otherwise the click
                                        // saves directly.
                                        val matchSetTime = AlbaSharedPref.obtain(context).getLong("DETAIL_TERM_MATCH_ALBA_SET_TIME")
                                        if (set.areaList.isNotEmpty() && currentTimeMillis > matchSetTime) {
                                            TwoButtonPopUp(
                                                context as Activity,
                                                Triple(R.string.match_alba_set_popup_title, R.string.match_alba_set_popup_set, R.string.match_alba_set_popup_later)
                                            )
                                                .setListener(object : TwoButtonPopUp.TwoButtonListener {
                                                    // Stores a new suppression time before saving, so
                                                    // later save clicks skip the popup until that time
                                                    // has passed.
                                                    override fun onLeftClick() {
                                                        saveMatchSetTime(context)
                                                        save()
                                                    }

                                                    // Instead of saving, this builds a match-setting
                                                    // request. The params are cleared, then filled with
                                                    // the selected job codes under sch_jobkindmulti and
                                                    // the common params, and passed to
                                                    // fetchCustomMatchSet.
                                                    override fun onRightClick() {
                                                        AlbaTracker.getInstance().trackPageUrl(
                                                            "/job/selectdetail",
                                                            mapOf("category1" to "넛지팝업", "category2" to "맞춤알바설정유도알럿클릭")
                                                        )
                                                        HttpMapAndSettingParams.clear()
                                                        val instance = HttpMapAndSettingParams.getInstance(context)
                                                        DetailTermCommonParams.getInstance().joinCodeValues(instance, "sch_jobkindmulti", set.jobList)
                                                        DetailTermCommonParams.getInstance().fillCommonParams(set, instance, menuItem)
                                                        detailTermViewModel.fetchCustomMatchSet(instance)
                                                    }

                                                    override fun onBackPressed() {}
                                                })
                                        } else {
                                            save()
                                        }
                                    }
                                } else {
                                    // Reached when matchAlbaCount is non-zero or the menu is UNIV,
                                    // SUBWAY or MAP.
                                    save()
                                }
                            }
                            .border(width = 1.dp, color = SaveBorderColor, shape = RoundedCornerShape(6.dp))
                            .background(SaveBackgroundColor, RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows jobListCount, formatted by AppUtils.formatNumber, inside the
                        // gen_show_se_2 string. It changes as the job-list loads triggered by the
                        // params effect update the count.
                        Text(
                            text = stringResource(R.string.gen_show_se_2, AppUtils.formatNumber(detailTermViewModel.jobListCount.intValue.toString())),
                            style = TextStyle(color = Color.Black, fontSize = CommonComponent.dpToSp(17.dp), fontFamily = primaryFontFamily)
                        )
                    }
                }
            }
        }
    }

    private fun saveMatchSetTime(activity: Activity) {
        AlbaSharedPref.obtain(activity).setLongValue("DETAIL_TERM_MATCH_ALBA_SET_TIME", DateUtils.getMillisAfterDays(7))
    }

    /**
     * Sends the reset event under the page URL that the tracker maps from the
     * DetailConditionActivity simple name.
     */
    private fun trackSettingReset() {
        val tracker = AlbaTracker.getInstance()
        tracker.trackPageUrl(
            tracker.getPageUrl(DetailConditionActivity::class.java.simpleName),
            mapOf("category1" to "상세설정 초기화")
        )
    }
}
