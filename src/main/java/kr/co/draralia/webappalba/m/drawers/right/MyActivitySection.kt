/*
 * Builds the "나의 활동" (my activity) section of the right drawer with Compose. Layout picks a menu
 * list by member type and hands it to CommonComponent.MenuSection, along with a slot that renders
 * VideoCallAndLabelContract. That composable draws the video-call menu as a white, rounded,
 * fixed-column grid, and only for member type "P" with exactly two entries. Each grid cell is an
 * EtcMenuItem showing an icon and a name, and its click is routed through
 * CommonComponent.onMenuClick. Every composable gets PersonHomeViewModel by default through
 * hiltViewModel, so calls under the same ViewModelStoreOwner share one instance and one set of
 * menu lists.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.glide.GlideImage
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.ui.theme.DividerColor
import kr.co.draralia.webappalba.m.ui.theme.MenuTextColor

/**
 * 우측 드로어의 `나의 활동` 섹션
 */
class MyActivitySection {

    @Composable
    fun Layout(model: PersonHomeViewModel = hiltViewModel<PersonHomeViewModel>()) {
        // Composable calls cannot sit inside runCatching, so the section is built in a plain run.
        run {
            // Member type "P" selects the person menu list, and any other value selects the
            // not-logged-in list.
            val memberType = model.memberType().collectAsState()
            // Because memberType comes from collectAsState, a new emitted value recomposes this
            // call and swaps in the other menu list without any further code.
            CommonComponent.MenuSection(
                "나의 활동",
                if (memberType.value == "P") model.personActivityMenuList() else model.notLoginActivityMenuList(),
                {
                    VideoCallAndLabelContract()
                },
            ) // CommonComponent.MenuSection()
        } // runCatching()
    }

    /**
     * 개인회원(P)이고 메뉴가 2개일 때 메뉴를 가로 그리드로 표시
     */
    @Composable
    fun VideoCallAndLabelContract(model: PersonHomeViewModel = hiltViewModel<PersonHomeViewModel>()) {
        // Reading the member type as state makes the grid appear or disappear as soon as the
        // member type changes.
        val visible: Boolean = model.memberType().collectAsState().value == "P"

        // The grid is drawn only when there are exactly two video-call entries. With one or three
        // entries nothing is rendered at all.
        if (visible && model.videoCallMenuList().isNotEmpty() && model.videoCallMenuList().size == 2) {
            // The context is read here in composable scope because the click lambda runs later,
            // outside composition, where LocalContext.current cannot be read.
            val context = LocalContext.current
            // The column count equals the list size, so two items give two columns of half width
            // each. The 56dp height matches the row height in EtcMenuItem.
            LazyVerticalGrid(
                columns = GridCells.Fixed(model.videoCallMenuList().size),
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(size = 12.dp)
                    )
                    .height(height = 56.dp),
                verticalArrangement = Arrangement.Center,
                content = {
                    itemsIndexed(model.videoCallMenuList()) { index: Int, item: ResponseRightDrawerList.Item ->

                        val onItemClick: (ResponseRightDrawerList.Item) -> Unit = {
                            CommonComponent.onMenuClick(context, item, model)
                        }

                        // The index is passed so the cell can decide whether it is the last one
                        // and should skip its divider.
                        EtcMenuItem(index, item, onItemClick)
                    } // itemsIndexed()
                } // content
            ) // LazyVerticalGrid()
        } // if
    }

    /**
     * Draws one grid cell. It finds the last index from model.videoCallMenuList(), so the index
     * passed in must come from that same list.
     */
    @Composable
    fun EtcMenuItem(
        index: Int,
        item: ResponseRightDrawerList.Item,
        onClick: (ResponseRightDrawerList.Item) -> Unit,
        model: PersonHomeViewModel = hiltViewModel<PersonHomeViewModel>()
    ) {
        // The outer row fills the whole cell and is clickable, so a tap anywhere in the cell calls
        // onClick(item).
        Row(
            modifier = CommonComponent.clickableModifier(
                Modifier
                    .fillMaxWidth()
                    .height(height = 56.dp)
            ) { onClick(item) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1F gives this inner row all the width left after the divider, which keeps the
            // icon and the name centred within the cell.
            Row(
                modifier = Modifier
                    .weight(weight = 1F),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GlideImage(
                    imageModel = { item.ICONSRC },
                    modifier = Modifier.size(size = 28.dp),
                )
                Text(
                    text = item.MENUNM,
                    modifier = Modifier.padding(start = 8.dp),
                    color = MenuTextColor,
                    fontSize = CommonComponent.dpToSp(15.dp),
                    fontWeight = FontWeight.SemiBold,
                )
            } // Row
            // 마지막 항목이 아니면 세로 구분선 표시
            if (index != model.videoCallMenuList().size - 1) {
                // With two items, index 0 draws this 1dp line at its right edge and index 1 draws
                // none. That leaves a single divider between the two cells.
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(16.dp)
                        .background(color = DividerColor)
                        .align(alignment = Alignment.CenterVertically),
                )
            }
        } // Row
    }

}
