/*
 * Builds the Compose bottom area of the app: a floating row of action buttons, a navigation bar of
 * badged icons with a raised centre icon, and a full-screen tool dialog. BottomAppBar stacks the
 * floating row above the navigation bar and slides both down by 75 dp when the view model reports
 * the toolbar hidden. Each composable reads its state from an AppBarViewModel, by default obtained
 * through hiltViewModel. User taps go back to that view model as actions, navigation links or item
 * clicks, and each floating-row tap is also logged to Analytics. ToolBox is composed separately
 * and shows its dialog only while the view model's search flag is set.
 */
package kr.co.draralia.webappalba.m.navigation

import android.util.Pair
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.ui.components.BadgeProperties
import kr.co.draralia.webappalba.m.ui.components.CapsuleCountBadge
import kr.co.draralia.webappalba.m.ui.components.RoundButtonProperties
import kr.co.draralia.webappalba.m.ui.components.RefreshButton
import kr.co.draralia.webappalba.m.ui.components.TopButton
import kr.co.draralia.webappalba.m.ui.components.RoundedFloatingImageTextButton
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette1
import kr.co.draralia.webappalba.m.ui.theme.Palette54

@Composable
fun FloatingBar(model: AppBarViewModel = hiltViewModel(), leftClick: ()->Unit, mapClick: ()->Unit, rightClick: ()->Unit) {
    // Both values are collected with the lifecycle, so the buttons below recompose when the view
    // model's flows emit; sign and code are then compared against fixed strings.
    val sign = model.signStateFlow.collectAsStateWithLifecycle().value
    val code = model.codeState.collectAsStateWithLifecycle().value

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .padding(start = 12.dp, end = 12.dp)){
        // The refresh button needs both conditions, a sign other than "B" and the drawer flag set;
        // isDrawerOpen is read directly rather than from a collected flow.
        if (sign != "B" && model.isDrawerOpen) {
            RefreshButton(modifier = Modifier
                .align(Alignment.CenterStart),
                onClick = { leftClick.invoke() })
        }

        // The map button appears only for the two codes "LOCAL" and "JOBKIND"; any other code,
        // including an empty one, hides it. Its minimum size of 130 by 40 dp fills the 40 dp bar
        // height.
        if(code=="LOCAL" || code=="JOBKIND") {
            RoundedFloatingImageTextButton(
                {
                    mapClick.invoke()
                },
                R.drawable.ic_map_marker,
                RoundButtonProperties(
                    text = "동네알바맵",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .defaultMinSize(130.dp, 40.dp),
                    textColor = Palette1,
                    backgroundColor = Palette54
                )
            )
        }

        // The right-hand button follows the same search flag that ToolBox uses to decide whether
        // its dialog is composed.
        if(model.isSearchOpen) {
            TopButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd),
                onClick = {
                    rightClick.invoke()
                })
        }
    }
}

@Composable
fun NavigationBar(iconRes: Int = R.drawable.icon_home, items: Array<AppBarItem> = emptyArray(), click: (AppBarItem) -> Unit) {
    // The 75 dp outer box matches the distance BottomAppBar slides the bar. Its children are
    // stacked and bottom-aligned, so the 55 dp row leaves 20 dp of transparent space above it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(75.dp)
        .background(Color.Transparent),
        contentAlignment = Alignment.BottomCenter) {
        // The arc shadow sits at the top of a 56 by 60 dp box centred at the bottom, which places
        // it behind the raised 56 dp centre icon.
        Box(modifier = Modifier
            .width(56.dp)
            .height(60.dp)) {
            CommonComponent.ArcShadow(Modifier
                .width(56.dp)
                .height(15.dp))
        }
        Box(modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(Color.Transparent)) {
            // shadowLine is an extension from CommonComponent, so the modifier chain is built
            // inside with(CommonComponent) to bring it into scope.
            Box(modifier = with(CommonComponent) {
                Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .shadowLine(Color.Black, 0.5f)
            })
        }
        Row(modifier = Modifier
            .height(55.dp)
            .fillMaxWidth()) {
            // Each button gets weight 1f, so the width is split evenly; with four items, each
            // takes a quarter. An empty array, the default, leaves the row blank.
            items.forEach { item ->
                NavigationButton(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    item.count,
                    item.icon
                ) {
                    click(item)
                }
            }
        }
        // Center icon drawn above the bar
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .size(56.dp, 65.dp),
            tint = Color.Unspecified
        )
    }
}

@Composable
fun NavigationButton(modifier: Modifier = Modifier, badgeCount: Int = 0, iconRes: Int = R.drawable.appbar_home, click: () -> Unit) {
    // The click handler has no indication, so taps show no ripple; the remembered interaction
    // source survives recomposition.
    ConstraintLayout(modifier = modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { click() }
        .background(Color.White)) {
        val (icon, badge, label) = createRefs()
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) { centerTo(parent) }
                .size(48.dp, 48.dp),
            tint = Color.Unspecified
        )
        // The badge is composed only for a positive count; a count of zero or below shows the bare
        // icon.
        if (badgeCount > 0) {
            // This 1 dp spacer pinned to the top-end corner serves as an anchor. The badge box
            // links its top and end to it, so the badge's top-right corner lands at the button's
            // top-right corner.
            Spacer(modifier = Modifier
                .constrainAs(badge) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .size(1.dp, 1.dp))
            Box(modifier = Modifier
                .constrainAs(label) {
                    top.linkTo(badge.top)
                    end.linkTo(badge.end)
                }) {
                CapsuleCountBadge(BadgeProperties(badgeCount))
            }
        }
    }
}

@Composable
fun ToolBox(model: AppBarViewModel= hiltViewModel()) {
    // Nothing is composed, and no dialog is shown, while the toolbox is closed. Its app bar item
    // opens it with the search flag, and every way of closing it clears that flag.
    if(model.isSearchOpen) {
        // Icons and labels; the links below share the same index
        val toolBox = remember {
            // ToolBoxItem receives both lists and the same index, so entries here and in
            // toolBoxLinks are matched by position, not by label; the labels differ, for example
            // in their line breaks.
            ArrayList<Pair<Int, String>>().apply {
                add(Pair(R.drawable.a_tool_text_count,"글자수 세기"))
                add(Pair(R.drawable.a_tool_spell_check,"맞춤법 검사"))
                add(Pair(R.drawable.a_tool_salary,"졸업 계산기"))
                add(Pair(R.drawable.a_tool_salary_yesterday,"급여 계산기"))
                add(Pair(R.drawable.a_tool_weekly,"주휴수당\n계산기"))
                add(Pair(R.drawable.a_tool_contract,"근로계약서"))
                add(Pair(R.drawable.a_tool_person,"취업활동\n증명서"))
                add(Pair(R.drawable.a_tool_encyclopedia,"알바백과"))
            }
        }

        // Each triple holds a label, a site path and a window mode string. remember keeps both
        // lists across recompositions while the dialog stays composed.
        val toolBoxLinks = remember {
            ArrayList<Triple<String, String, String>>().apply {
                add(Triple("글자수 세기", "/story/TextCount.asp", "NEW_WINDOW"))
                add(Triple("맞춤법 검사", "/story/SpellingCheck.asp", "NEW_WINDOW"))
                add(Triple("졸업 계산기", "/story/CalculatorYear.asp", "NEW_WINDOW"))
                add(Triple("급여 계산기", "/story/Calculator.asp", "NEW_WINDOW"))
                add(Triple("주휴수당 계산기", "/story/CalculatorHoliday.asp", "NEW_WINDOW"))
                add(Triple("근로계약서", "/contract/Main.asp", "NEW_WINDOW_TITLE"))
                add(Triple("취업활동 증명서", "/person/cert/ApplicationList.asp", "NEW_WINDOW"))
                add(Triple("알바백과", "/story/AlbaDicList.asp", "NEW_WINDOW_TITLE"))
            }
        }

        // Turning off the platform default width lets the content span the screen. A dismiss
        // request, such as back, clears the search flag so the enclosing if stops composing the
        // dialog.
        Dialog(onDismissRequest = { model.setSearchOpen(false) },
            properties = DialogProperties(
            usePlatformDefaultWidth = false))
        {
            // This box fills the dialog and closes it on click; taps that no child handles,
            // including empty space above the panel, reach this handler. The 77 dp bottom padding
            // keeps the panel clear of the bottom bar area.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 77.dp)
                .clickable {
                    model.setSearchOpen(false)
                },
                contentAlignment = Alignment.BottomCenter) {

                // The children of this box overlap. The 42 dp banner is drawn at the top over the
                // column, and the column's 21 dp spacer puts the grid's top edge through the
                // banner's middle. The grid's 42 dp top padding then starts the icons below the
                // banner.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier
                    ) {
                        Spacer(modifier = Modifier.height(21.dp))
                        // Four fixed columns with eight entries give two rows; scrolling is off
                        // because both rows are laid out in full.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(4),
                            modifier = Modifier
                                .background(
                                    color = Color.White,
                                    RoundedCornerShape(20.dp)
                                ),
                            state = rememberLazyGridState(),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            contentPadding = PaddingValues(start = 20.dp, top = 42.dp, end = 20.dp, bottom = 26.dp),
                            userScrollEnabled = false
                        ) {
                            itemsIndexed(toolBox) { index, item ->
                                ToolBoxItem(toolBox, model, toolBoxLinks, index)
                            }
                        }
                    }
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                        .padding(start = 16.dp, end = 16.dp)
                        .border(1.dp, Color(0xffffdd30), RoundedCornerShape(23.dp))
                        .background(Palette54, RoundedCornerShape(23.dp)),
                        contentAlignment = Alignment.Center) {
                        Text(text = "알바에 도움이 되는 알바툴박스", modifier = Modifier, color = Color.Black, fontSize = 15.sp, fontFamily = primaryFontFamily)
                    }
                }
            }
        }
    }
}

@Composable
fun BottomAppBar(
    modifier: Modifier = Modifier,
    model: AppBarViewModel = hiltViewModel()
) {
    // The offset animates over 300 ms between 0 dp when shown and 75 dp when hidden. 75 dp is the
    // NavigationBar height, so hiding pushes the bar down by its own height.
    val bottomBarOffset: Dp by animateDpAsState(
        targetValue = if (model.isToolbarVisible) 0.dp else 75.dp,
        animationSpec = tween(durationMillis = 300), label = ""
    )

    // offset moves the drawn content without changing the size this column takes in the layout.
    Column(modifier = modifier.offset(y = bottomBarOffset)){
        // FloatingBar gets no model argument, so its hiltViewModel call resolves from the current
        // view-model store owner. That gives the same instance as this composable's default when
        // both are composed under the same owner.
        FloatingBar(leftClick = {
            model.postAction(arrayOf(null, "ACTION_RELOAD", null))
            Analytics.logEvent("alba_event_main", "하단툴바_새로고침")
        },
            mapClick = {
                model.navigate(LinkPack("", "ACTION_MAP", ""))
                Analytics.logEvent("alba_event_main", "하단툴바_MAP")
            },
            rightClick = {
                model.postAction(arrayOf(null, "ACTION_MOVE_TOP", null))
                Analytics.logEvent("alba_event_main", "하단툴바_TOP")
            }
        )
        // While the toolbar is hidden, a 20 dp spacer is inserted between the two bars, lowering
        // the navigation bar further.
        if (!model.isToolbarVisible)
            Spacer(modifier = Modifier.height(20.dp))
        // The icon and items flows are collected here and passed down as plain values, and each
        // item click is handed back to the view model.
        NavigationBar(model.iconResState.collectAsStateWithLifecycle().value,
            model.itemsState.collectAsStateWithLifecycle().value
        ) {
            model.clickAppBarItem(it)
        }
    }
}
