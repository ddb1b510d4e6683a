/*
 * These composables draw the left drawer's pieces. Most read LeftDrawerViewModel, which defaults
 * to hiltViewModel(), and send taps to onMenuClick as a label array plus a LinkPack. Favorites are
 * driven by favoriteStateFlow: in EDIT a tap removes a favorite, and otherwise it opens the
 * favorite. FavoriteToggleHandler is remembered per state, so it always sees the current one. The
 * full menu pairs a category list with a menu list whose scroll position the category taps drive
 * through ScrollToParentOnSelect. FlexibleTopAppBar sets its height from a
 * TopAppBarScrollBehavior's height offset.
 */
package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.roundToInt
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.ui.components.SnackBarDelegate
import kr.co.draralia.webappalba.m.ui.theme.Palette16
import kr.co.draralia.webappalba.m.ui.theme.Palette39
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

// The left drawer's screen pieces: notices, the member menus, the sign-in buttons, the favorites
// panel and the full menu list. The drawer activity lays them out.

/**
 * One line a notice; a tap opens the notice's page in a titled window.
 */
@Composable
fun leftNotices(viewModel: LeftDrawerViewModel = hiltViewModel()) {
    // Reading .value inside composition subscribes this composable, so a new notice list
    // recomposes it.
    val notices = viewModel.noticeStateFlow.collectAsStateWithLifecycle().value
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        notices.forEach { notice ->
            Text(
                text = notice.title,
                color = Palette5,
                fontSize = 13.sp,
                fontFamily = primaryFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The notice opens through the "NEW_WINDOW_TITLE" action, with the notice
                        // title used both as the window title and as the second tracking label.
                        viewModel.onMenuClick(
                            arrayOf("공지", notice.title),
                            LinkPack(notice.link, "NEW_WINDOW_TITLE", notice.title)
                        )
                    }
                    .padding(vertical = 8.dp)
            )
        }
    }
}

/**
 * The member's menus (by sign state), gridSpan to a row, each with its badge count.
 */
@Composable
fun flexibleMenus(
    viewModel: LeftDrawerViewModel = hiltViewModel(),
    onItemClick: (ResponseLeftDrawerList.TwoDepthData) -> Unit,
) {
    // The span sets how many items go in each row. For example, span 4 with 6 items gives rows of
    // 4 and 2.
    val span = viewModel.gridSpan
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        viewModel.memberItems.chunked(span).forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                row.forEach { item ->
                    Box(Modifier.weight(1f)) { flexibleVerticalItem(item, onItemClick) }
                }
                // Pads a short last row with weighted spacers. In the example above, 2 spacers
                // keep those 2 items the same width as the full rows.
                repeat(span - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * A menu drawn as icon row: name with its badge count beside it.
 */
@Composable
fun flexibleHorizontalItem(
    item: ResponseLeftDrawerList.TwoDepthData,
    onItemClick: (ResponseLeftDrawerList.TwoDepthData) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(item.menuNm, color = Palette16, fontSize = 14.sp, fontFamily = primaryFontFamily)
        // The badge appears only for counts above zero. A zero or negative count shows just the
        // name.
        if (item.badgeCount > 0) {
            Spacer(Modifier.width(4.dp))
            Text(item.badgeCount.toString(), color = Palette39, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * A menu drawn as a column: its badge count over its name.
 */
@Composable
fun flexibleVerticalItem(
    item: ResponseLeftDrawerList.TwoDepthData,
    onItemClick: (ResponseLeftDrawerList.TwoDepthData) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no badge this text is empty but still drawn, so the names stay on one line across
        // items with and without badges.
        Text(
            if (item.badgeCount > 0) item.badgeCount.toString() else "",
            color = Palette39, fontSize = 16.sp, fontWeight = FontWeight.Bold
        )
        Text(item.menuNm, color = Palette16, fontSize = 13.sp, fontFamily = primaryFontFamily, maxLines = 1)
    }
}

/**
 * Sign-up and log-in buttons for a signed-out member.
 */
@Composable
fun signInUi(viewModel: LeftDrawerViewModel = hiltViewModel()) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both buttons send an action with no url of their own, and their labels come from
        // ComposableSingletonsLeftHomeScreen.
        OutlinedButton(
            modifier = Modifier.weight(1f),
            onClick = {
                viewModel.onMenuClick(arrayOf("회원가입"), LinkPack(action = "JOIN_NEWWINDOW", title = "회원가입"))
            },
            content = ComposableSingletonsLeftHomeScreen.signUpButtonContent
        )
        Button(
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(containerColor = Palette39),
            onClick = {
                viewModel.onMenuClick(arrayOf("로그인"), LinkPack(action = "LOGIN", title = "로그인"))
            },
            content = ComposableSingletonsLeftHomeScreen.loginButtonContent
        )
    }
}

/**
 * The member's favorites: a tap opens one; in edit mode a tap removes it, and save or cancel ends
 * the editing.
 */
@Composable
fun drawFavoriteScreen(snackBarDelegate: SnackBarDelegate, viewModel: LeftDrawerViewModel) {
    val state = viewModel.favoriteStateFlow.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The handler is rebuilt whenever the state changes, so taps always use the current mode.
    val toggle = remember(state) { FavoriteToggleHandler(viewModel, state, scope, snackBarDelegate, context) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("즐겨찾기", color = Palette16, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // In EDIT the header offers reset, cancel and save. Save stores the list before
            // switching back to IDLE.
            if (state == FavoriteState.EDIT) {
                Text("초기화", color = Palette5, fontSize = 13.sp, modifier = Modifier.clickable { viewModel.sendResetFavoriteMessage() }.padding(4.dp))
                Text("취소", color = Palette5, fontSize = 13.sp, modifier = Modifier.clickable { viewModel.sendDismissFavoriteMessage() }.padding(4.dp))
                Text("저장", color = Palette39, fontSize = 13.sp, modifier = Modifier.clickable {
                    viewModel.saveFavoriteList()
                    viewModel.setFavoriteState(FavoriteState.IDLE)
                }.padding(4.dp))
            } else {
                Text("편집", color = Palette5, fontSize = 13.sp, modifier = Modifier.clickable { viewModel.setFavoriteState(FavoriteState.EDIT) }.padding(4.dp))
            }
        }
        // toList takes a snapshot of the favorites, which are then laid out four to a row.
        viewModel.favoriteItems.toList().chunked(4).forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                row.forEach { item ->
                    Text(
                        text = item.name,
                        color = Palette16,
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f).clickable {
                            // In edit mode a tap removes the favorite. Otherwise it opens the
                            // favorite with its menuCode and fromFavorite = true.
                            if (state == FavoriteState.EDIT) toggle(item.code, false)
                            else viewModel.onMenuClick(
                                arrayOf("즐겨찾기", item.name),
                                LinkPack(item.url, item.action, item.name),
                                item.menuCode,
                                fromFavorite = true
                            )
                        }.padding(vertical = 8.dp)
                    )
                }
                // Pads the last row so each favorite keeps a quarter of the width.
                repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * The toast shown when a favorite edit is saved.
 */
@Composable
fun drawCompletedToast(message: String) {
    Box(
        modifier = Modifier
            .padding(16.dp)
            .background(Color(0xE6333333), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(message, color = Color.White, fontSize = 14.sp, fontFamily = primaryFontFamily)
    }
}

/**
 * The whole menu: categories on the left, the menus of every category on the right. Choosing a
 * category scrolls to its menus; the star beside a menu adds it to or removes it from favorites.
 */
@Composable
fun leftDrawerVerticalMenus(
    modifier: Modifier,
    snackBarDelegate: SnackBarDelegate,
    viewModel: LeftDrawerViewModel = hiltViewModel(),
) {
    // Categories are read on every composition, but the menu list is copied into a state list only
    // on the first composition, because the remember has no key.
    val categories = viewModel.oneDepthItems
    val menus = remember { viewModel.twoDepthItems.toMutableStateList() }
    // Starts at 0, so the first category is highlighted until another one is chosen.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val state = viewModel.favoriteStateFlow.collectAsStateWithLifecycle().value
    val toggle = remember(state) { FavoriteToggleHandler(viewModel, state, scope, snackBarDelegate, context) }
    // Created once and reused for every menu row.
    val openMenu = remember { MenuClickHandler(viewModel) }
    Row(modifier.fillMaxSize()) {
        LazyColumn(Modifier.width(96.dp).fillMaxSize().background(Color(0xFFF5F6F8))) {
            itemsIndexed(categories) { index, category ->
                val onClick = remember(category) { ScrollToParentOnSelect(menus, scope, selectedIndex, category, listState) }
                showCategory(index, category, selectedIndex.intValue, onClick)
            }
        }
        LazyColumn(Modifier.weight(1f).fillMaxSize(), state = listState) {
            itemsIndexed(menus) { _, menu ->
                val isFavorite = viewModel.favoriteItems.any { it.code == menu.code }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { openMenu(menu) }.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(menu.menuNm, color = Palette16, fontSize = 14.sp, fontFamily = primaryFontFamily, modifier = Modifier.weight(1f))
                    // The star appears only for menus with a code. Tapping it asks for the
                    // opposite of the current favorite status.
                    if (menu.code.isNotEmpty()) {
                        Text(
                            if (isFavorite) "★" else "☆",
                            color = if (isFavorite) Palette39 else Palette5,
                            fontSize = 18.sp,
                            modifier = Modifier.size(32.dp).clickable { toggle(menu.code, !isFavorite) }.padding(4.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * A category of the category list; the selected one is highlighted.
 */
@Composable
fun showCategory(
    index: Int,
    category: ResponseLeftDrawerList.OneDepthData,
    currentIndex: Int,
    onClick: (Int) -> Unit,
) {
    // The category whose index matches currentIndex gets the accent colour, bold text and a white
    // background.
    val selected = index == currentIndex
    Text(
        text = category.menuNm,
        color = if (selected) Palette39 else Palette5,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) Color.White else Color.Transparent)
            .clickable { onClick(index) }
            .padding(horizontal = 12.dp, vertical = 14.dp)
    )
}

/**
 * A top bar whose content collapses as the page under it scrolls up, and opens again as it
 * scrolls back (the scroll behaviour's height offset, limited to the content's height).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexibleTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = Modifier.fillMaxWidth()) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)) }
        // Uses the tallest child. With no children the height is 0.
        val contentHeight = placeables.maxOfOrNull { it.height } ?: 0
        // The limit is the negative content height, so the scroll behaviour can hide the bar
        // completely and no further.
        scrollBehavior.state.heightOffsetLimit = -contentHeight.toFloat()
        // For example, contentHeight 120 with offset -50 gives a height of 70. An offset of -130
        // would give -10, which is clamped to 0.
        val height = (contentHeight + scrollBehavior.state.heightOffset).roundToInt().coerceAtLeast(0)
        layout(constraints.maxWidth, height) {
            // Each child is placed at y = height - contentHeight (70 - 120 = -50 in the example
            // above), so the content slides up and its bottom stays on the bar's lower edge.
            placeables.forEach { it.place(0, height - contentHeight) }
        }
    }
}
