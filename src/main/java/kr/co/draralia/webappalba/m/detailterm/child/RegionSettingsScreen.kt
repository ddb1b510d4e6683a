/*
 * Renders the location part of a detail-search form: a title with a count label, a tappable box
 * that opens a picker, and a wrapping row of removable chips, one per selected entry. Nothing is
 * shown when model.searchType is "MAP". For any other type, one list is chosen from the shared
 * DetailSetData: universityList, subwayList, or areaList for every other value. That list seeds
 * model.selectedRegionList on each composition. Removing a chip and receiving a picker result both
 * change model.selectedRegionList and write the matching DetailSetData list. Both must keep the
 * two in step, because the next composition rebuilds the view-model list from DetailSetData.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.ui.theme.AppFontFamily
import kr.co.draralia.webappalba.m.ui.theme.BoxBorderColor
import kr.co.draralia.webappalba.m.ui.theme.InfoTextColor

/**
 * Region, university or subway selection section, chosen by model.searchType. Selections are
 * mirrored between model.selectedRegionList and the matching list in LocalDetailSetData.
 */
class RegionSettingsScreen {

    // Radius code of a region to the distance shown on its chip
    private val zoneRadiusHashMap = hashMapOf(
        "A" to "1km",
        "B" to "2km",
        "C" to "4km",
        "D" to "6km"
    )

    @Composable
    fun Content(model: DetailTermViewModel = hiltViewModel()) {
        // Only "MAP" hides the section. Any unrecognised search type is treated like a region
        // search and uses areaList.
        if (model.searchType != "MAP") {
            val context = LocalContext.current
            val detailSetData = CommonComponent.detailSetLocal.current

            DLog.d("TEST", "RegionSettingsScreen")

            Column(
                modifier = Modifier.padding(bottom = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // This is reassigned as a fresh state list from DetailSetData whenever this Column
                // recomposes. An edit made only to model.selectedRegionList would be overwritten
                // here, which is why the remove and picker paths also write DetailSetData.
                model.selectedRegionList =
                    when (model.searchType) {
                        "UNIV" -> detailSetData.universityList.toMutableStateList()
                        "SUBWAY" -> detailSetData.subwayList.toMutableStateList()
                        else -> detailSetData.areaList.toMutableStateList()
                    }

                // The count label is passed as a slot lambda, so DetailConditionTitle supplies the
                // modifier that places it.
                CommonComponent.DetailConditionTitle(
                    Modifier.padding(bottom = 12.dp),
                    stringResource(
                        when (model.searchType) {
                            "UNIV" -> R.string.jobmap_uni_title_title
                            "SUBWAY" -> R.string.jobmap_sub_title_title
                            else -> R.string.jobmap_reg_title_title
                        }
                    ),
                    setData = false,
                    selCountView =
                    { labelModifier ->
                        showCountLabel(
                            model = model,
                            modifier = labelModifier
                        )
                    }
                )

                // The whole 44dp box is the tap target. The border comes before the white
                // background in the chain, so the border draws over the filled shape rather than
                // being covered by it.
                Box(
                    modifier = with(CommonComponent) {
                        Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(44.dp)
                            .border(1.dp, BoxBorderColor, RoundedCornerShape(6.dp))
                            .noRippleClickable {
                                // The current context, model and DetailSetData are handed over so
                                // the picker callback can update both lists.
                                openRegionPicker(context, model, detailSetData)
                            }
                    }
                        .background(Color.White, RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    ConstraintLayout(
                        Modifier.fillMaxSize()
                    ) {
                        // The hint text is centred vertically and pinned to the start, and the
                        // arrow icon is pinned to the end of the same row.
                        val (txt, img) = createRefs()
                        Text(
                            modifier = Modifier.padding(start = 12.dp).constrainAs(txt) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                            text = stringResource(
                                when (model.searchType) {
                                    "UNIV" -> R.string.jobmap_uni_title_info
                                    "SUBWAY" -> R.string.jobmap_sub_title_info
                                    else -> R.string.jobmap_reg_title_info
                                }
                            ),
                            style = TextStyle(
                                color = InfoTextColor,
                                fontSize = CommonComponent.dpToSp(15.dp),
                                fontFamily = AppFontFamily
                            )
                        )
                        Icon(
                            modifier = Modifier.padding(end = 12.dp).constrainAs(img) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                            },
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = Color.Black
                        )
                    }

                }

                // The chips sit below the picker box and read the model.selectedRegionList that
                // was assigned just above in this composition.
                RegionSetLayout()
            }
        }

    }

    /**
     * This takes its own hiltViewModel default. It relies on that call returning the view-model
     * scoped to the current owner, the same instance Content uses.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun RegionSetLayout(model: DetailTermViewModel = hiltViewModel()) {
        val detailSetData = CommonComponent.detailSetLocal.current

        FlowRow(
            modifier = Modifier
                .padding(
                    start = 14.dp,
                    top = 6.dp,
                    end = 20.dp,
                )
        ) {
            renderRegionChips(model, detailSetData)
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun FlowRowScope.renderRegionChips(model: DetailTermViewModel, detailSetData: DetailSetData) {
        // Iterating by index lets each chip's click handler capture the position it must remove.
        for (i in 0 until model.selectedRegionList.size) {
            val region = model.selectedRegionList[i]
            // The chip label comes from the most specific non-empty value. With firstValue "A",
            // secondValue "B", thirdValue "C" and radiusCode "B" in a region search, the label is
            // "C + 2km" followed by the suffix. In a UNIV or SUBWAY search, the label is plain
            // "C".
            val displayText = when {
                region.thirdValue.isNotEmpty() -> {
                    when (region.thirdValue) {
                        // When thirdValue is the localized "all" string, a bare "all" is not
                        // shown. If secondValue is also "all", the label becomes firstValue plus
                        // "all". Otherwise it becomes secondValue plus "all".
                        stringResource(R.string.all) -> {
                            if (stringResource(R.string.all) == region.secondValue) {
                                "${region.firstValue} ${region.thirdValue}"
                            } else {
                                "${region.secondValue} ${region.thirdValue}"
                            }
                        }
                        else -> {
                            // The radius suffix is added only for region-type searches whose entry
                            // carries a radius code. Its distance is looked up in
                            // zoneRadiusHashMap.
                            val radiusText =
                                if (!(model.searchType == "UNIV" || model.searchType == "SUBWAY") &&
                                    region.radiusCode.isNotEmpty() && region.radiusCode.isNotEmpty()) {
                                    " + ${zoneRadiusHashMap[region.radiusCode]}이내"
                                } else ""
                            "${region.thirdValue}${radiusText}"
                        }
                    }
                }
                // With no thirdValue, secondValue is used. If secondValue is the "all" string,
                // firstValue is prefixed, giving for example "A all".
                region.secondValue.isNotEmpty() -> {
                    if (stringResource(R.string.all) == region.secondValue) {
                        "${region.firstValue} ${region.secondValue}"
                    } else {
                        region.secondValue
                    }
                }
                else -> region.firstValue
            }

            // The position is fixed at composition time. After a removal the list recomposes and
            // every chip gets its new index.
            val idx = i
            CommonComponent.RegionJobItem(
                text = displayText,
                onClick = { removeRegionAt(model, idx, detailSetData) }
            )
        }
    }

    /**
     * An empty list does nothing. An index outside the list skips the removal but still writes the
     * list back. A new ArrayList is stored, so DetailSetData holds a snapshot rather than the
     * state list itself. Content then rebuilds model.selectedRegionList from that snapshot on its
     * next composition.
     */
    private fun removeRegionAt(model: DetailTermViewModel, index: Int, detailSetData: DetailSetData) {
        if (model.selectedRegionList.isNotEmpty()) {
            if (index in model.selectedRegionList.indices) model.selectedRegionList.removeAt(index)
            when (model.searchType) {
                "UNIV" -> detailSetData.universityList = ArrayList(model.selectedRegionList)
                "SUBWAY" -> detailSetData.subwayList = ArrayList(model.selectedRegionList)
                else -> detailSetData.areaList = ArrayList(model.selectedRegionList)
            }
        }
    }


    /**
     * Shows the current size over a fixed 10, for example "3/10" for three entries. No limit is
     * enforced by this code.
     */
    @Composable
    private fun showCountLabel(model: DetailTermViewModel, modifier: Modifier) {
        CommonComponent.DetailConditionSelCount(
            modifier,
            "${model.selectedRegionList.size}/10"
        )
    }

    /**
     * The change listener is registered before the picker opens, so it is in place when a result
     * arrives. It captures this call's model and DetailSetData.
     */
    private fun openRegionPicker(context: Context, model: DetailTermViewModel, detailSetData: DetailSetData) {
        DetailSetManager.getInstance(context).setDataChangeListener(object : DetailSetManager.OnDetailSetDataChangeListener {
            override fun onDetailSetDataChanged(setType: String, data: DetailSetData) {
                AlbaTracker.getInstance().resendPageView()
                data?.let {
                    // Clearing and refilling in place keeps the same state list object.
                    // Composables already reading it observe the change and recompose.
                    model.selectedRegionList.clear()
                    model.selectedRegionList.addAll(
                        when (model.searchType) {
                            "UNIV" -> it.universityList
                            "SUBWAY" -> it.subwayList
                            else -> it.areaList
                        }
                    )
                    // Unlike removeRegionAt, DetailSetData here receives the picker's own list
                    // object, not a copy. This keeps the next rebuild in Content consistent with
                    // what the chips now show.
                    when (model.searchType) {
                        "UNIV" -> detailSetData.universityList = it.universityList
                        "SUBWAY" -> detailSetData.subwayList = it.subwayList
                        else -> detailSetData.areaList = it.areaList
                    }

                    // toggleExpanded runs once for each picker result, after both lists are
                    // updated.
                    model.toggleExpanded()
                }
            }
        })

        val detailSetManager = DetailSetManager.getInstance(context)
        // The picker key follows the same fallback as the lists. Any type other than UNIV or
        // SUBWAY opens the "LOCAL" picker, matching areaList.
        detailSetManager.openPicker(
            context = context,
            key = when (model.searchType) {
                "UNIV" -> "UNIV"
                "SUBWAY" -> "SUBWAY"
                else -> "LOCAL"
            },
            detailSetData = detailSetData
        )
    }
}
