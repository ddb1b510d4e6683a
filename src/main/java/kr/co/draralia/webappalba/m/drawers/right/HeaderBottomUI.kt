/*
 * Draws the area under the right drawer header. Signed-in users get a two-column grid of main menu
 * tiles and, when there are exactly four sub menus, a one-row strip of them; everyone else gets
 * join and login buttons. Layout reads the sign state from the Hilt-provided PersonHomeViewModel
 * and picks a branch. ResumeMenuUI takes menus and subMenus from the view model and sends every
 * tile tap to CommonComponent.handleMenuClick with the context and model. The button branch
 * reports a HeaderSection.ButtonType through the caller's click lambda instead. Both grids get
 * explicit heights rather than sizing to their content.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.glide.GlideImage
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette12
import kr.co.draralia.webappalba.m.ui.theme.Palette40
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.ui.theme.Palette53
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

/**
 * Holds no fields; every member is a stateless composable or helper, so one instance can be shared
 * by any caller.
 */
class HeaderBottomUI {

    /**
     * The click lambda is only reached from the join and login buttons; menu taps in the signed-in
     * branch go to handleMenuClick and never reach it.
     */
    @Composable
    fun Layout(click: (HeaderSection.ButtonType) -> Unit, model: PersonHomeViewModel = hiltViewModel()) {
        // collectAsState makes this composable recompose on each new sign state, so the area
        // switches branches as soon as the flow emits.
        val signState = model.signStateFlow.collectAsState()

        // Only the exact value "P" counts as signed in; any other value shows the join and login
        // buttons.
        val isLogined = if (signState.value == "P") true else false

        if (isLogined) {
            ResumeMenuUI()
        } else {
            NotLoginedUI {
                click(it)
            }
        }
    }

    @Composable
    fun ResumeMenuUI(model: PersonHomeViewModel = hiltViewModel()) {
        // The context is read here because the tap handlers below are plain lambdas and cannot
        // read LocalContext themselves.
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .padding(
                    start = 12.dp, top = 16.dp, end = 12.dp
                )
                .fillMaxWidth()
                .defaultMinSize(minWidth = 110.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no main menus nothing is drawn, and the sub menu row is skipped as well, even
            // when subMenus has items.
            if (model.menus.isNotEmpty()) {
                // Each row is given 52dp, which fits the 47dp tile plus its 4dp top padding. For
                // example, 5 menus give rowCount 3 and a height of 156dp.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2), modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp * rowCount(model.menus.size))
                ) { // 2열 그리드이므로 행 수에 맞춰 height값 셋팅함.
                    // Tiles fill the grid left to right, so an odd count leaves the last row with
                    // one tile in the left column.
                    items(model.menus) { item ->
                        MenuItem(item) { data ->
                            CommonComponent.handleMenuClick(context, data, model)
                        }
                    }
                }

                // 4개의 데이터가 있는 경우에만 출력.
                if (model.subMenus.isNotEmpty() && model.subMenus.size == 4) {
                    // The column count equals the list size, which is 4 here, so each sub menu
                    // gets a quarter of the width. The 44dp height matches SubMenuItem's row.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(model.subMenus.size),
                        modifier = Modifier
                            .padding(top = 18.dp, bottom = 20.dp)
                            .fillMaxWidth()
                            .background(Color.White)
                            .height(44.dp)
                    ) {

                        // The index is passed on so that SubMenuItem can decide whether to draw a
                        // divider after the item.
                        itemsIndexed(model.subMenus) { index, data ->
                            SubMenuItem(index, data, {
                                CommonComponent.handleMenuClick(context, data, model)
                            })
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun MenuItem(item: ResponseRightDrawerList.Item, onClick: (ResponseRightDrawerList.Item) -> Unit) {
        // Because the padding comes before the border, each tile's border sits 4dp inside its
        // cell, which leaves gaps between neighbouring tiles.
        Row(
            modifier = CommonComponent.clickableModifier(
                Modifier
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                    .fillMaxWidth()
                    .height(47.dp)
                    .border(1.dp, Color(0xffFFE500), RoundedCornerShape(6.dp))
                    .background(Color(0xffFFF230), RoundedCornerShape(6.dp))
            ) {
                // The tile hands its own item back, so the caller's lambda gets the tapped menu
                // without tracking positions.
                onClick(item)
            }, horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image keeps its 24dp size even when loading fails and the empty failure block
            // draws nothing, so the label stays in the same place.
            GlideImage(
                imageModel = { item.ICONSRC },
                modifier = Modifier.Companion.size(24.dp),
                failure = { }
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = item.MENUNM,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = CommonComponent.fontSize(15.dp),
                    fontFamily = primaryFontFamily
                )
            )
        }
    }

    @Composable
    fun SubMenuItem(
        index: Int,
        item: ResponseRightDrawerList.Item,
        onClick: (ResponseRightDrawerList.Item) -> Unit,
        model: PersonHomeViewModel = hiltViewModel(),
    ) {
        // Only the first value of the returned pair is used, as the larger line under the menu
        // name.
        val info = CommonComponent.menuItemTexts(item)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives the text column all the row width left over after the 1dp divider.
            Column(
                modifier = CommonComponent.clickableModifier(
                    Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(Color.White)
                ) {
                    onClick(item)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The name is kept to one line and cut with an ellipsis, so a long name cannot
                // push the value line out of the 44dp row.
                Text(
                    text = item.MENUNM,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Palette5,
                        fontSize = CommonComponent.fontSize(12.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = multiWeightFontFamily
                    )
                )

                Text(
                    modifier = Modifier.padding(
                        top = 6.dp
                    ), text = info.first,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = CommonComponent.fontSize(17.dp),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = multiWeightFontFamily
                    )
                )
            }

            // Draws a divider after every item except the last, e.g. after indexes 0, 1 and 2 of 4
            // items. The index comes from the list passed to the grid but is compared with
            // model.subMenus, so the two must be the same list.
            if (index != model.subMenus.size - 1) {
                // The 1dp by 20dp divider is centred vertically in the 44dp row. Because the row
                // is top-aligned, it needs its own alignment.
                Spacer(
                    Modifier
                        .width(1.dp)
                        .height(20.dp)
                        .background(Palette53)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }

    /**
     * Colours arrive as ARGB Long values and are turned into Color objects. The fixed 80 by 36dp
     * size keeps both buttons the same size whatever their titles.
     */
    @Composable
    fun CommonButton(title: String, background: Long, border: Long, textColor: Long, onClick: () -> Unit) {
        Column(
            modifier = CommonComponent.clickableModifier(
                Modifier
                    .size(80.dp, 36.dp)
                    .background(Color(background), RoundedCornerShape(6.dp))
                    .border(1.dp, Color(border), RoundedCornerShape(6.dp))
            ) {
                onClick()
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = Color(textColor),
                    fontSize = CommonComponent.fontSize(13.dp),
                    fontFamily = primaryFontFamily
                )
            )
        }
    }

    @Composable
    fun NotLoginedUI(click: (HeaderSection.ButtonType) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .border(1.dp, Palette12, RoundedCornerShape(16.dp))
                .background(Palette40, RoundedCornerShape(16.dp)), horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both buttons use a white fill, a grey border and black text; only the title and the
            // reported button type differ.
            CommonButton("회원가입", 0xffffffff, 0xffD5D9DF, 0xff000000) {
                click(HeaderSection.ButtonType.JOIN_MEMBER)
            }

            // An 8dp gap separates the two buttons, which are centred together in the 80dp row.
            Spacer(modifier = Modifier.width(8.dp))


            CommonButton(
                "로그인", 0xffffffff, 0xffD5D9DF, 0xff000000,


                ) {
                click(HeaderSection.ButtonType.LOGIN)
            }
        }
    }

    // 2열 그리드에 필요한 행 수
    private fun rowCount(count: Int): Int {
        // Rounds up with integer division: 0 gives 0, 3 gives 2, 4 gives 2 and 5 gives 3.
        return (count + 1) / 2
    }
}
