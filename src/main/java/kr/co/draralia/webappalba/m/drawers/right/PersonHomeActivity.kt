/*
 * Shows a person's home screen in Compose and keeps its data and tracking current across the
 * activity's life. onCreate closes a recreated screen whose saved sign value no longer matches the
 * view model's. Otherwise it colors the status bar, starts two collectors and a banner fetch in
 * the lifecycle scope, then reloads data and logs a page view; onRestart repeats the reload and
 * logging. The sign value from the view model also picks the scaffold, top bar and status bar
 * colors. The content column passes its first measured bounds to the view model as the banner
 * area.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.ui.components.TopStatusBar
import kr.co.draralia.webappalba.m.ui.theme.AppTheme
import kr.co.draralia.webappalba.m.ui.theme.Palette1

@AndroidEntryPoint
class PersonHomeActivity : Hilt_PersonHomeActivity() {

    /**
     * Created lazily and scoped to this activity, so onCreate, onSaveInstanceState and the
     * collectors all read the same instance.
     */
    private val viewModel: PersonHomeViewModel by viewModels()

    private fun refreshData() {
        viewModel.run {
            reload()
            fetchUIInfo()
        }
    }

    /**
     * Adds the fragment tagged by its class's simple name, with no container view, so nothing
     * already attached is removed. commit only schedules the transaction, so the fragment is not
     * attached when this returns.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment.javaClass.simpleName)
            .commit()
    }

    // The names the activity's collectors and handlers reach it by.
    internal val viewModelOf: PersonHomeViewModel get() = viewModel

    internal fun showFragmentOf(fragment: Fragment) = replaceFragment(fragment)

    internal fun refreshDataOf() = refreshData()

    /**
     * Sends one page event to each tracker. onCreate and onRestart both call this, so every return
     * to the screen is counted again.
     */
    private fun trackDrawerOpen() {
        AlbaTracker.getInstance().trackUrl("right_drawer")
        Analytics.logPageView("\uc6b0\uce21\ub4dc\ub85c\uc6cc")
    }

    @Composable
    override fun Content() {
        AppTheme {
            CompositionLocalProvider(
                LocalContext provides this,
            ) {
                bindingUI()
            }
        }
    }

    @Composable
    fun bindingUI( viewModel : PersonHomeViewModel = hiltViewModel() ) {
        // Kept across recompositions but not across recreation, so the bounds go out once for each
        // new composition.
        val boundsPublished = remember { mutableStateOf(false) }
        val imePadding = CommonComponent.dpToPx(44.dp)
        val sign by viewModel.signStateFlow.collectAsStateWithLifecycle()

        val contentModifier = Modifier

        Scaffold(
            containerColor = if ( sign != "P" ) Color.Unspecified else colorResource(id = R.color.white ),
            contentColor = Palette1,
            topBar = { TopStatusBar { topBar() } },
            bottomBar = { PersonHomeBottomBar() }
        ) {
            padding ->
            Box( modifier = contentModifier.fillMaxSize().padding(padding)) {
                Column(
                    modifier = contentModifier
                        .background(Palette1)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()).onGloballyPositioned {
                            // Publish the content bounds only once, after the first layout pass
                            if ( !boundsPublished.value ) {
                                boundsPublished.value = true

                                // Shrinks the measured bounds by the full padding at the top and
                                // half of it at the bottom. If the padding were 100 and the bounds
                                // ran from 0 to 1000, the published rect would run from 100 to
                                // 950.
                                val newBounds = it.boundsInRoot().run {
                                    Rect(
                                        left,
                                        top + imePadding,
                                        right,
                                        bottom - imePadding/2
                                    )
                                }

                                viewModel.bannerRectState.value = newBounds
                            }
                        },
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Sections are stacked in call order, top to bottom, inside the one scrollable
                    // column.
                    HeaderSection().Layout()
                    RecomMenuSection().Layout()
                    RewardSection.Layout()
                    SmartPickSection().layout()
                    MyActivitySection().Layout()
                    RecentPushCenterSection().Layout()
                    ServiceMenuSection().Layout()
                    BannerSection().Layout()
                    FooterSection().Layout()
                }
            }
        }
    }

    @Composable
    private fun topBar( viewModel : PersonHomeViewModel = hiltViewModel() ) {
        val sign by viewModel.signStateFlow.collectAsState()
        ConstraintLayout( modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .background(if (sign.isEmpty()) Color.Unspecified else Color(0xFFFFED46))
        ) { TopBarContent( viewModel = viewModel ) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.run {
            val user = getString("Sign")
            // Reached only on recreation. If the saved sign value (null when the key is missing)
            // no longer matches the current one, the screen was built for another user state, so
            // it is closed instead of rebuilt, and nothing below runs.
            if ( user != viewModel.signStateFlow.value ) {
                finish()
                return
            }
        }

        // Uses the same empty check as the top bar: white for a non-empty sign value, unspecified
        // otherwise.
        setStatusBarColor( viewModel.signStateFlow.value.let { if ( it.isEmpty() ) Color.Unspecified.toArgb() else getColor(R.color.white) } )

        // Both collectors run as child coroutines, so they are cancelled with the activity's
        // lifecycle scope. The banner fetch runs in the parent coroutine after the collectors have
        // been launched.
        lifecycleScope.launch {
            launch { PersonHomeActivityEventCollector(this@PersonHomeActivity).run() }
            launch { PersonHomeActivityLayerCollector(this@PersonHomeActivity).run() }

            viewModel.fetchBanner()
        }

        refreshData()
        trackDrawerOpen()
    }

    /**
     * Runs only when a stopped activity becomes visible again, not on first start, so onCreate
     * handles the first load.
     */
    override fun onRestart() {
        super.onRestart()
        refreshData()
        trackDrawerOpen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the superclass saves its state. This is the value onCreate compares
        // against when the activity is recreated.
        outState.putString("Sign", viewModel.signStateFlow.value)
        super.onSaveInstanceState(outState)
    }

    companion object
}
