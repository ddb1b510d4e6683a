/*
 * Shows a business home screen in Compose, and closes at once when the sign state held by
 * BizHomeViewModel doesn't allow it. onCreate checks that state, sets the status bar color and
 * resets the app bar toggle. It then starts collectors on lifecycleScope and calls initExecute.
 * BindingUI draws the scrolling list, an overlaid bottom bar, a snackbar host and at most one
 * overlay layer. Commands from sendCommand and runAction reload through the view model, finish the
 * activity, or hand a LinkPack to runScript.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel
import kr.co.draralia.webappalba.m.navigation.BottomAppBar
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.ui.components.SimpleBottomRoundToast
import kr.co.draralia.webappalba.m.ui.components.SnackBarDelegate
import kr.co.draralia.webappalba.m.ui.components.TopStatusBar
import kr.co.draralia.webappalba.m.ui.theme.ComposeApplicationTheme
import kr.co.draralia.webappalba.m.ui.theme.getDefaultActivityBackgroundColor
import kr.co.draralia.webappalba.m.ui.theme.getDefaultActivityForegroundColor
import kr.co.draralia.webappalba.m.widget.ActionInterface

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class BizHomeActivity : Hilt_BizHomeActivity(), ActionInterface {

    /**
     * Both view models are created lazily on first access and scoped to this activity, so they
     * outlive configuration changes.
     */
    internal val bizHomeViewModel by viewModels<BizHomeViewModel>()
    internal val appBarViewModel by viewModels<AppBarViewModel>()
    /**
     * These flags are read while BindingUI composes, so setting any of them recomposes BindingUI
     * and picks the layer to show.
     */
    internal val showWebLayer = mutableStateOf(false)
    internal val showContentLayer = mutableStateOf(false)
    internal val showMsgLayer = mutableStateOf(false)

    @Composable
    private fun BindingUI() {
        // This is the activity itself, because Content provides it as LocalContext.
        val context = LocalContext.current

        val snackbarHostState = remember { SnackbarHostState() }
        // The delegate gets the activity's lifecycleScope, not the composition scope created on
        // the next line.
        val snackbarDelegate = remember { SnackBarDelegate(snackbarHostState, lifecycleScope) }
        val scope = rememberCoroutineScope()

        val listState = rememberLazyListState()

        // Keyed on Unit, so observation starts once when BindingUI enters composition and is
        // cancelled when it leaves, not on each recomposition.
        LaunchedEffect(Unit) {
            observeBizHome(scope, snackbarDelegate, context, listState)
        }

        // derivedStateOf changes only when the first visible index crosses 300, so scrolling on
        // either side of that point does not recompose this code; going from index 299 to 300
        // flips it from true to false.
        val isNearTop = remember {
            derivedStateOf {
                listState.firstVisibleItemIndex < 300
            }
        }
        // The toggle condition is pushed on each recomposition of BindingUI: false while the first
        // visible index is below 300, true from 300 on.
        if (isNearTop.value) {
            appBarViewModel.setAppbarToggleCondition(false)
        } else {
            appBarViewModel.setAppbarToggleCondition(true)
        }

        Scaffold(
            topBar = {
                TopStatusBar {
                    TopStatusBarContent(listState)
                }
            },
            bottomBar = {
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState) { snackBarData: SnackbarData ->
                    when (snackbarDelegate.currentSnackbarId) {
                        // Only these two snackbar ids are drawn; any other currentSnackbarId draws
                        // nothing in the host.
                        R.string.connect_error -> {
                            SimpleBottomRoundToast(text = snackBarData.visuals.message)
                        }

                        R.string.detail_load_fail -> {
                            SimpleBottomRoundToast(text = snackBarData.visuals.message)
                        }
                    }
                }
            },
            containerColor = getDefaultActivityBackgroundColor(),
            contentColor = getDefaultActivityForegroundColor(),

        ) { innerPadding ->
            val flingBehavior = ScrollableDefaults.flingBehavior()
            // Wraps the default fling so the list's flings can be observed
            val observingFlingBehavior = remember(flingBehavior) {
                object : FlingBehavior {
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                        // Delegates to the default fling and returns its unconsumed velocity
                        // unchanged, so scrolling behaves as it would with the default; remember
                        // rebuilds the wrapper only when the default instance changes.
                        return with(flingBehavior) { performFling(initialVelocity) }
                    }
                }
            }
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)) {

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(getDefaultActivityForegroundColor()),
                    state = listState,
                    flingBehavior = observingFlingBehavior,
                ) {
                    item(content = ComposableSingletonsBizHomeActivity.homeItemContent)
                }

                // Placed after the LazyColumn in the same Box, so it is drawn over the bottom of
                // the list rather than shrinking it.
                BottomAppBar(
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .fillMaxWidth()
                )
            }
        }

        // Only one layer is shown at a time. When several flags are set, the web layer wins,
        // then the content layer.
        if (showWebLayer.value) {
            WebBottomSheetLayer(visible = showWebLayer)
        } else if (showContentLayer.value) {
            ContentDialogLayer(visible = showContentLayer)
        } else if (showMsgLayer.value) {
            MsgDialogLayer(visible = showMsgLayer)
        }
    }

    @Composable
    public override fun Content() {
        ComposeApplicationTheme {
            // Makes LocalContext.current inside BindingUI and its children resolve to this
            // activity.
            CompositionLocalProvider(LocalContext provides this@BizHomeActivity) {
                BindingUI()
            }
        }
        return
    }

    override fun sendCommand(target: String?, cmd: String, extra: Bundle?) {
        // target and extra are not used, and any other cmd does nothing.
        when (cmd) {
            "ACTION_RELOAD" -> {
                bizHomeViewModel.reload()
                return
            }
            "ACTION_MOVE_PREVIOUS" -> {
                finish()
                return
            }
        }
    }

    override fun runAction(vararg param: String) {
        // With two or fewer params nothing happens.
        if (param.size > 2) {
            val name = param.takeIf { it.size >= 3 }?.get(2)
            if (name == "NEW_WINDOW_TITLE") {
                bizHomeViewModel.reload()
                return
            }
            // Example: ("a", "b", "c") builds LinkPack("b", "c", "a"), moving param[0] to the last
            // argument; ("a", "b", "NEW_WINDOW_TITLE") reloads instead.
            this.runScript(LinkPack(param[1], param[2], param[0]))
        }
        return
    }

    /**
     * Finishes without calling super.
     */
    public override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current values of the view model flows are read before any collector starts, and the
        // return skips the status bar setup, the collectors and tracking.
        with(bizHomeViewModel) {
            // The activity finishes when Product is empty or "P", or when GI is empty, and the
            // rest of onCreate is skipped.
            if (signStateFlow.value.isEmpty() || signStateFlow.value == "P" || signedInfoFlow.value.uid.isEmpty()) {
                finish()
                return
            }
        }

        setStatusBarColor(getDefaultActivityBackgroundColor().toArgb())

        this.appBarViewModel.resetAppbarToggleConditionExecute(false)

        // This collection uses STARTED, while LifecycleLayerCollector below uses CREATED.
        launchBizHomeCollection(Lifecycle.State.STARTED, this)
        lifecycleScope.launch {
            LifecycleLayerCollector(this@BizHomeActivity, Lifecycle.State.CREATED, this@BizHomeActivity)()
        }
        // The three collectors run concurrently as children of one lifecycleScope coroutine, which
        // is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            launch { LinkPackCollector(this@BizHomeActivity)() }
            launch { AppBarLinkCollector(this@BizHomeActivity)() }
            launch {
                // The handler gets the scope of this inner launch, so it is cancelled together
                // with this collector.
                val handler = EventBusDataHandler(this@BizHomeActivity, this)
                EventBusFlow(EventBus.eventFlow).collect { handler(it) }
            }
        }

        // Called only after all collectors have been launched.
        bizHomeViewModel.initExecute(this@BizHomeActivity)

        // Sends "c_home_view" with an empty JSON object, and only when the sign check above
        // passed.
        ExternalSolutionTracker
            .sendToBraze(this, "c_home_view", "{}")
    }

    override fun onRestart() {
        super.onRestart()
        val value = bizHomeViewModel.signStateFlow.value
        // The activity stays only when the sign state is exactly "C" or "B"; an empty value or any
        // other value finishes it.
        if (value != "C" && value != "B") {
            finish()
            return
        }

        // Re-initializes only when Config.initializedWindowHash differs from this instance's
        // hashCode.
        if (this.hashCode() != Config.initializedWindowHash) {
            bizHomeViewModel.initExecute(this)
        }
    }
}
