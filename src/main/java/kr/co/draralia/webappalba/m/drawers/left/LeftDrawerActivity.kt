/*
 * Shows the left drawer as a Compose activity: a collapsing top bar with notices, menus, a sign-in
 * area and favorites sits above a body of vertical menus, and snackbars are drawn through a
 * delegate. Menu clicks go to the view model. The view model's linkClickFlow and messageFlow are
 * collected in onCreate into two MutableState holders. BindingUI reads these holders and shows at
 * most one confirmation dialog, with the close dialog taking precedence. Each confirm handler acts
 * on the link's action string and then resets its holder to the default, which removes the dialog.
 * Colours follow the sign state: "C" or "B" selects WT and anything else MainBackground.
 */
package kr.co.draralia.webappalba.m.drawers.left

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.ui.components.ButtonProperties
import kr.co.draralia.webappalba.m.ui.components.SimpleBottomRoundToast
import kr.co.draralia.webappalba.m.ui.components.SimpleDialogProperties
import kr.co.draralia.webappalba.m.ui.components.SimpleRoundDialog
import kr.co.draralia.webappalba.m.ui.components.SnackBarDelegate
import kr.co.draralia.webappalba.m.ui.components.TitleProperties
import kr.co.draralia.webappalba.m.ui.components.TopHomeBar
import kr.co.draralia.webappalba.m.ui.components.TopStatusBar
import kr.co.draralia.webappalba.m.ui.theme.ApplicationTheme
import kr.co.draralia.webappalba.m.ui.theme.MainBackground
import kr.co.draralia.webappalba.m.ui.theme.Palette16
import kr.co.draralia.webappalba.m.ui.theme.WT

/**
 * Hilt-injected activity whose view model, dialog holders and flow collectors are all scoped to
 * this instance; the activity finishes itself when the sign state later moves to B, C or P.
 */
@OptIn(ExperimentalMaterial3Api::class)
@AndroidEntryPoint
class LeftDrawerActivity : Hilt_LeftDrawerActivity() {

    private val viewModel: LeftDrawerViewModel by viewModels()

    /**
     * A result of true means a dialog is pending, and link carries the LinkPack that triggered it;
     * the default (false, null) means no dialog.
     */
    data class ResultConfirmDialog(val result: Boolean = false, val link: LinkPack? = null)
    /**
     * Both holders are activity fields so the onCreate coroutines can write them outside
     * composition; being mutableStateOf, any write recomposes BindingUI.
     */
    private val closeDialogState = mutableStateOf(ResultConfirmDialog())
    private val favoriteDialogState = mutableStateOf(ResultConfirmDialog())

    @Composable
    override fun Content() {
        ApplicationTheme {
            // Supplies this activity as LocalContext, so composables below resolve this activity
            // as their context.
            CompositionLocalProvider(LocalContext provides this) {
                // UI 바인딩
                BindingUI()
            }
        }
    }

    @Composable
    private fun BindingUI() {
        // signState drives colours and the sign-in and favorites sections; favoriteState decides
        // whether a dialog is actually drawn or confirmed at once.
        val signState = viewModel.signService.signStateFlow.collectAsStateWithLifecycle().value
        val favoriteState = viewModel.favoriteStateFlow.collectAsStateWithLifecycle().value
        val snackBarHostState = remember { SnackbarHostState() }
        val snackBarDelegate = remember { SnackBarDelegate(snackBarHostState, lifecycleScope) }
        // remember just hands back the activity's own holder objects, so the composable and the
        // onCreate collectors share one state.
        val closeDialog = remember { closeDialogState }
        val favoriteDialog = remember { favoriteDialogState }
        // A null snapAnimationSpec turns off snapping, so a partly collapsed top bar stays where
        // scrolling left it.
        val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(snapAnimationSpec = null)

        // The close dialog is checked first; if both holders are pending, the favorite dialog
        // appears only after the close holder is reset.
        if (readCloseDialog(closeDialog).result) {
            // 팝업 표시
            ConfirmCancelEditingDialog(favoriteState) {
                onCloseDialogConfirm(closeDialog, it)
            }
        } else if (readFavoriteDialog(favoriteDialog).result) {
            // 메시지가 없으면 빈 문자열로 표시
            val message = readFavoriteDialog(favoriteDialog).link?.title ?: ""
            ConfirmInnerFavoriteEditingDialog(favoriteState, message) {
                onFavoriteDialogConfirm(favoriteDialog, it)
            }
        }

        // 기존 메인 UI 표시
        Scaffold(
            modifier = Modifier
                .nestedScroll(
                    connection = topAppBarScrollBehavior.nestedScrollConnection
                )
                .fillMaxWidth(),
            topBar = { buildSystemBarContent(signState, topAppBarScrollBehavior, snackBarDelegate) },
            bottomBar = {},
            snackbarHost = { buildSnackbarHost(snackBarHostState, snackBarDelegate) },
            containerColor = if (signState != "C" && signState != "B") MainBackground else WT,
            contentColor = Palette16,
            content = { innerPadding -> buildBodyContent(snackBarDelegate, innerPadding) }
        )
    }

    @Composable
    private fun buildTopAppBarContent(signState: String, snackBarDelegate: SnackBarDelegate) {
        Column(
            Modifier
                .padding(0.dp)
                .fillMaxWidth()
                .background(Palette16)
        ) {
            Box(Modifier.fillMaxWidth()) {
                // Box stacks its children, so this min-77dp coloured band is painted behind the
                // top of the content column declared next.
                Column(Modifier.defaultMinSize(minHeight = 77.dp)) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 77.dp)
                            .background(if (signState != "C" && signState != "B") MainBackground else WT)
                    )
                }
                Column {
                    leftNotices()
                    flexibleMenus { openMenu(it) }
                    // The sign-in block appears only when the sign state is the empty string, not
                    // for other states.
                    if (signState.isEmpty()) {
                        Spacer(Modifier.height(12.dp))
                        signInUi()
                    }
                    // Favorites are shown only when the state is neither C nor B, the same
                    // condition that selects MainBackground.
                    if (signState != "C" && signState != "B") {
                        Box(
                            Modifier
                                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(16.dp)
                                )
                        ) {
                            drawFavoriteScreen(snackBarDelegate, viewModel)
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }

    @Composable
    private fun buildSnackbarHost(snackBarHostState: SnackbarHostState, snackBarDelegate: SnackBarDelegate) {
        SnackbarHost(snackBarHostState) { snackBarData -> buildSnackbarItem(snackBarDelegate, snackBarData) }
    }

    @Composable
    private fun buildSnackbarItem(snackBarDelegate: SnackBarDelegate, snackBarData: SnackbarData) {
        // 스낵바 설정 호출
        when (snackBarDelegate.currentSnackbarId) {
            R.string.snack_bar_added_to_favorites -> {
                SimpleBottomRoundToast(snackBarData.visuals.message)
            }
            R.string.snack_bar_deleted_from_favorites -> {
                SimpleBottomRoundToast(snackBarData.visuals.message)
            }
            R.string.toast_completed -> {
                drawCompletedToast(snackBarData.visuals.message)
            }
        }
    }

    @Composable
    private fun buildBodyContent(snackBarDelegate: SnackBarDelegate, innerPadding: PaddingValues) {
        val modifier = Modifier
            .padding(innerPadding)
        leftDrawerVerticalMenus(modifier, snackBarDelegate)
    }

    /**
     * Back press follows the same path as the top bar close button, a CLOSE_DRAWER menu click;
     * finish is not called here. Because the callback stays registered, the dispatcher's default
     * back handling does not run.
     */
    private fun closeOnBackPressed(callback: OnBackPressedCallback) {
        viewModel.onMenuClick(arrayOf("상단", "닫기"), LinkPack(action = "CLOSE_DRAWER"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, onBackPressed = this::closeOnBackPressed)

        // 초기 상태
        val signState = viewModel.signStateFlow.value
        if (signState != "C" && signState != "B") {
            // 상태 표시줄 색상 설정
            setStatusBarColor(MainBackground.toArgb())
        } else {
            setStatusBarColor(WT.toArgb())
        }

        // Three sibling coroutines run in lifecycleScope and are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            launch {
                // Every emitted link overwrites the holder, so a new link replaces one that has
                // not been answered yet.
                viewModel.linkClickFlow.collectLatest { linkPack ->
                    closeDialogState.value = ResultConfirmDialog(true, linkPack)
                }
            }

            launch {
                viewModel.messageFlow.collectLatest { linkPack ->
                    favoriteDialogState.value = ResultConfirmDialog(true, linkPack)
                }
            }

            // 첫 값 이후 로그인 상태가 B, C, P 로 바뀌면 종료
            launch {
                // signStateFlow is a StateFlow, so it replays its current value first; drop(1)
                // skips that value, which keeps an already-B/C/P state from closing the drawer as
                // soon as it opens.
                viewModel.signService.signStateFlow.drop(1).collectLatest { state ->
                    if (state == "B" || state == "C" || state == "P") {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * When not confirmed, the handler only resets. A null link finishes the activity. CLOSE_DRAWER
     * calls replaceFavorites, sets IDLE and finishes. NEW_WINDOW_TITLE does the same and then
     * passes the link to runScript. Any other action goes to runScript without finishing.
     */
    private fun onCloseDialogConfirm(dialogState: MutableState<ResultConfirmDialog>, confirmed: Boolean) {
        if (confirmed) {
            val link = readCloseDialog(dialogState).link

            if (link != null) {
                when (link.action) {
                    "CLOSE_DRAWER" -> {
                        viewModel.replaceFavorites()
                        viewModel.setFavoriteState(FavoriteState.IDLE)
                        finish()
                    }
                    "NEW_WINDOW_TITLE" -> {
                        viewModel.replaceFavorites()
                        viewModel.setFavoriteState(FavoriteState.IDLE)
                        finish()
                        runScript(link)
                    }
                    else ->
                        runScript(link)
                }
            } else finish()
        }
        // Runs on both confirm and cancel, so the dialog disappears either way.
        writeCloseDialog(dialogState, ResultConfirmDialog())
    }

    private fun writeCloseDialog(dialogState: MutableState<ResultConfirmDialog>, resultConfirmDialog: ResultConfirmDialog) {
        dialogState.value = resultConfirmDialog
    }

    private fun readCloseDialog(dialogState: MutableState<ResultConfirmDialog>): ResultConfirmDialog {
        return dialogState.value
    }

    /**
     * The entering transition uses anim_open_slide_in_right paired with anim.nothing;
     * finishPendingTransition reverses the roles for closing.
     */
    override fun startPendingTransition(): Pair<Int, Int> =
        Pair(R.anim.anim_open_slide_in_right, R.anim.nothing)

    override fun finishPendingTransition(): Pair<Int, Int> =
        Pair(R.anim.nothing, R.anim.anim_close_slide_out_right)

    /**
     * 즐겨찾기 편집 중이면 확인 다이얼로그를 표시하고, 아니면 바로 확인으로 처리
     * */
    @Composable
    private fun ConfirmCancelEditingDialog(
        favoriteState: FavoriteState,
        message: String = getString(R.string.activity_left_drawer_content_title),
        onClick: (Boolean) -> Unit
    ) {
        // Outside EDIT, onClick(true) runs during composition, so the close handler acts at once
        // and its reset triggers a recomposition without a dialog. In EDIT, confirming calls
        // replaceFavorites and IDLE before onClick, and the CLOSE_DRAWER branch then calls them
        // again.
        if (favoriteState == FavoriteState.EDIT) {
            SimpleRoundDialog(
                properties = SimpleDialogProperties(
                    message = message,
                    onCancel = {
                        onClick(false)
                    },
                    onConfirm = {
                        viewModel.replaceFavorites()
                        viewModel.setFavoriteState(FavoriteState.IDLE)
                        // 이벤트 처리 후 다이얼로그 닫기
                        onClick(true)
                    }
                )
            )
        } else {
            onClick(true)
        }
    }

    /**
     * 즐겨찾기 편집 중이면 전달된 메시지로 확인 다이얼로그를 표시하고, 아니면 바로 확인으로 처리
     * */
    @Composable
    private fun ConfirmInnerFavoriteEditingDialog(favoriteState: FavoriteState, message: String = "", onClick: (Boolean) -> Unit) {
        // Unlike the close dialog, confirming here does not touch favorites;
        // onFavoriteDialogConfirm decides what to do from the link's action.
        if (favoriteState == FavoriteState.EDIT) {
            SimpleRoundDialog(
                properties = SimpleDialogProperties(
                    message = message,
                    onCancel = {
                        onClick(false)
                    },
                    onConfirm = {
                        onClick(true)
                    }
                )
            )
        } else {
            onClick(true)
        }
    }

    private fun onFavoriteDialogConfirm(favoriteDialogState: MutableState<ResultConfirmDialog>, confirmed: Boolean) {
        if (confirmed) {
            val link = readFavoriteDialog(favoriteDialogState).link
            // FAVORITE_RESET reloads favorites from getFavorites() and stays in the current state.
            // FAVORITE_CANCEL restores getCachedFavorites() and leaves editing. A null link or any
            // other action only resets the holder.
            if (link?.action == "FAVORITE_RESET") {
                viewModel.replaceFavorites(viewModel.favoriteDelegate.getFavorites())
            } else if (link?.action == "FAVORITE_CANCEL") {
                viewModel.replaceFavorites(viewModel.favoriteDelegate.getCachedFavorites())
                // 편집 종료
                viewModel.setFavoriteState(FavoriteState.IDLE)
            }
        }
        writeFavoriteDialog(favoriteDialogState, ResultConfirmDialog())
    }

    private fun writeFavoriteDialog(favoriteDialogState: MutableState<ResultConfirmDialog>, resultConfirmDialog: ResultConfirmDialog) {
        favoriteDialogState.value = resultConfirmDialog
    }

    private fun readFavoriteDialog(favoriteDialogState: MutableState<ResultConfirmDialog>): ResultConfirmDialog {
        return favoriteDialogState.value
    }

    /**
     * Runs on every resume, so returning to the drawer from another screen reports the page view
     * again.
     */
    override fun onResume() {
        super.onResume()
        // Screen tracking is skipped only when this instance's hashCode equals Config.initializedWindowHash.
        if (hashCode() != Config.initializedWindowHash)
            viewModel.appTrackingUseCase.trackPageView("left_drawer")
    }

    private fun openMenu(twoDepthData: ResponseLeftDrawerList.TwoDepthData) {
        // Example: code "F002", menuLink "/list" and recentJobIds "7,9" give "/list?adid=7,9";
        // since that contains "?", the next step appends "&MENUCD=M1". A code such as "A001" with
        // link "/help" becomes "/help?MENUCD=M1".
        val url = when (twoDepthData.code) {
            "F002", "F003" -> {
                twoDepthData.menuLink + "?adid=" + viewModel.recentJobDelegate.recentJobIds
            }

            else -> twoDepthData.menuLink
        }
        // The separator depends on whether a query already exists, so MENUCD never introduces a
        // second "?".
        val urlCode = url + (if (url.contains("?")) "&" else "?") + "MENUCD=${twoDepthData.menuCd}"
        // The menu name is used both as the label in the click path and as the LinkPack title
        // shown by the favorite dialog.
        viewModel.onMenuClick(
            arrayOf("상단", twoDepthData.menuNm),
            LinkPack(urlCode, twoDepthData.action, twoDepthData.menuNm),
        )
    }

    /**
     * 상태 표시줄 영역을 포함한 상단 바
     * */
    @Composable
    private fun buildSystemBarContent(
        signState: String,
        topAppBarScrollBehavior: TopAppBarScrollBehavior,
        snackBarDelegate: SnackBarDelegate,
    ) {
        TopStatusBar {
            buildTopBarColumn(
                signState = signState,
                topAppBarScrollBehavior = topAppBarScrollBehavior,
                snackBarDelegate = snackBarDelegate,
            )
        }
    }

    @Composable
    private fun buildTopBarColumn(
        signState: String,
        topAppBarScrollBehavior: TopAppBarScrollBehavior,
        snackBarDelegate: SnackBarDelegate,
    ) {
        Column {
            // Same C/B rule as elsewhere; the non-default states switch to white title text and
            // white icon variants.
            val isDefaultState: Boolean = (signState != "C" && signState != "B")
            val titleProperties = TitleProperties(
                title = "바로가기",
                titleColor = if (isDefaultState) Color.Black else Color.White,
                backgroundColor = if (isDefaultState) MainBackground else WT,
            )
            TopHomeBar(
                titleProperties = titleProperties,
                buttonProperties = ButtonProperties(
                    iconFluid = if (isDefaultState) R.drawable.icon_go_home_24 else R.drawable.icon_go_home_24_white,
                    iconClose = if (isDefaultState) R.drawable.icon_left_arrow_32 else R.drawable.icon_left_arrow_32_white,
                    clickFluid = {
                        viewModel.onMenuClick(arrayOf("상단", "홈"), LinkPack(action = "CLOSE_DRAWER"))
                        // 500ms 뒤 홈 상단 이동 이벤트 전달
                        EventBus.sendDelayed("kr.co.draralia.webappalba.m.MOVE_TOP_HOME", 500L)
                    },
                    clickClose = {
                        viewModel.onMenuClick(arrayOf("상단", "닫기"), LinkPack(action = "CLOSE_DRAWER"))
                    }
                )
            )
            // This bar receives the scroll behaviour whose nestedScrollConnection is attached to
            // the Scaffold, so scrolling the body can collapse this content.
            FlexibleTopAppBar(scrollBehavior = topAppBarScrollBehavior) {
                buildTopAppBarContent(signState, snackBarDelegate)
            }
        }
    }
}
