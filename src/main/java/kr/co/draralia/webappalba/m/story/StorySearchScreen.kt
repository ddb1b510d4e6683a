/*
 * Shows the recent-search panel as a Compose function that reads its entries from a
 * StoryViewModel's historyList flow and redraws each time that flow emits. Tapping a chip passes
 * its text to the caller's onClickItem. The close icon calls removeHistory and the delete-all
 * label calls removeHistoryAll on the same model, so what is shown changes only when the model's
 * flow emits again. An empty list shows a centered placeholder message instead of chips.
 */
package kr.co.draralia.webappalba.m.story

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette10 as palette10
import kr.co.draralia.webappalba.m.ui.theme.Palette14 as palette14
import kr.co.draralia.webappalba.m.ui.theme.Palette3 as palette3
import kr.co.draralia.webappalba.m.ui.theme.Palette8 as palette8
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily

/**
 * When no model is passed, hiltViewModel supplies one from the current ViewModel store owner. The
 * default onClickItem does nothing, so chip taps have no effect unless the caller supplies a
 * handler.
 */
@Composable
fun StorySearchHistory(model: StoryViewModel = hiltViewModel(),
                       onClickItem: (String) -> Unit = { }) {

    // Reading .value here makes this function recompose on each new list, and collection pauses
    // while the lifecycle is below STARTED.
    val historyLst = model.historyList.collectAsStateWithLifecycle().value


    // The empty clickable makes the panel take taps on blank areas, so they do not reach content
    // drawn beneath it. Because it comes before padding, the padded edges are covered too.
    Column(
        modifier = Modifier.background(Color.White).fillMaxSize().clickable {}
            .padding(start = 24.dp, end = 20.dp, top = 8.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the title to the start and the delete-all label to the end, whatever
        // the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "최근 검색어",
                style = TextStyle(
                    fontFamily = secondaryFontFamily,
                    fontSize = 16.sp,
                    lineHeight = 19.2.sp,
                    color = palette3
                )
            )
            // Only this Text carries the click, so the tap target is just the label's own bounds.
            Text(
                modifier = Modifier.clickable { model.removeHistoryAll() },
                text = "전체삭제",
                style = TextStyle(
                    fontFamily = primaryFontFamily,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Right,
                    lineHeight = 14.4.sp,
                    color = palette8
                )
            )
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        if ( historyLst.isEmpty() == true) {
            // Together with the spacer above, this leaves a 16dp gap before the placeholder, while
            // the chip list gets only 8dp.
            Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "최근 검색어가 없습니다.",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = multiWeightFontFamily,
                    lineHeight = 16.8.sp,
                    color = palette10,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            // FlowRow moves a chip to the next line when it no longer fits the width, with 8dp
            // gaps both across and down.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each string becomes its own chip in list order, and nothing here removes
                // duplicates.
                historyLst.forEach {
                    // The border is applied before the padding, so the outline encloses it.
                    // Clickable comes after the padding, so the 12dp start and 6dp end insets do
                    // not respond to taps. A radius of 18dp is half the 36dp minimum height, which
                    // gives a full pill shape at that height.
                    Row(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 48.dp, minHeight = 36.dp)
                            .border(width = 1.dp, color = palette14, shape = RoundedCornerShape(18.dp))
                            .padding(start = 12.dp, end = 6.dp)
                            .clickable { onClickItem(it) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = it,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = multiWeightFontFamily,
                                lineHeight = 16.8.sp,
                                color = palette3
                            )
                        )
                        // This clickable is nested inside the chip's, so a tap on the icon calls
                        // removeHistory and not onClickItem. ContentScale.None draws the icon
                        // unscaled and centered inside the 26dp box. With a null
                        // contentDescription, screen readers do not announce the icon.
                        Image(
                            modifier = Modifier
                                .size(26.dp)
                                .clickable { model.removeHistory(it) },
                            painter = painterResource(id = R.drawable.ic_close_14_gray),
                            contentDescription = null,
                            contentScale = ContentScale.None
                        )
                    }
                }
            }
        }
    }
}
