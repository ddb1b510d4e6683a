/*
 * Hosts a story search screen that combines a Compose search bar and search history with an
 * embedded web fragment. onCreate stores the incoming link as landingUrl and registers back
 * handling. Composition then builds a Scaffold whose body embeds WebWindowFragment through an
 * AndroidView and lays the history over it while the view model's state is NATIVE. Submitting a
 * query, from the bar or from a history item, cleans it, sends it to the fragment as a command
 * bundle, records it in history and switches the state to WEB. Back steps from WEB to NATIVE, and
 * from NATIVE it closes the activity.
 */
package kr.co.draralia.webappalba.m.story

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.PaddingValues
import androidx.core.net.toUri
import androidx.fragment.app.FragmentContainerView
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelnono.android.library.core.utils.CoreNetUtil
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.ui.components.ButtonProperties
import kr.co.draralia.webappalba.m.ui.components.TopBackSearchBar
import kr.co.draralia.webappalba.m.ui.components.TopStatusBar
import kr.co.draralia.webappalba.m.ui.theme.AppTheme
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.urlEncode
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class StorySearcherActivity : Hilt_StorySearcherActivity() {

    /**
     * Holds the NATIVE/WEB view state that decides whether the history list covers the web
     * content, and receives search history entries and the menu code.
     */
    private val viewModel: StoryViewModel by viewModels()

    /**
     * Assigned only when the AndroidView factory runs, so any use before the screen is first
     * composed throws; in sendQueryToWeb that exception is absorbed by runCatching.
     */
    private lateinit var webWindowFragment: WebWindowFragment
    /**
     * Set in onCreate only when the "link" extra exists; the fragment's first page and every
     * search URL are built from it.
     */
    private lateinit var landingUrl: String

    @Composable
    override fun Content() {
        AppTheme {
            themedContent()
        }
    }

    @Composable
    private fun themedContent() {
        CompositionLocalProvider(
            LocalContext provides this
        ) {
            contentWithBinding()
        }
    }


    @Composable
    private fun contentWithBinding() {
        BindingUI()
    }


    /**
     * Runs as the AndroidView factory. It gives the container a freshly generated id so the
     * fragment transaction can target it, then creates the web fragment and attaches it.
     */
    private fun createFragmentContainer(context: Context) = FragmentContainerView(context).apply {
        id = View.generateViewId()
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        val menuName = intent?.getStringExtra("menunm") ?: ""
        // Appends with "&", so a landing URL such as ".../story?menucd=X" loads as
        // ".../story?menucd=X&about=blank".
        var landingLink = "$landingUrl&about=blank"
        var action = ""
        intent?.getStringExtra("action")?.let {
            action = it
        }
        webWindowFragment = WebWindowFragment.newInstance(
            context,
            menuName,
            landingLink,
            action
        )
        // The replace targets the container's generated id; commit queues the transaction rather
        // than running it immediately.
        supportFragmentManager.beginTransaction()
            .replace(id, webWindowFragment)
            .commit()
    }

    @Composable
    private fun fragmentHost() {
        // xml view + fragment 임베드
        AndroidView(factory = ::createFragmentContainer)
    }

    private fun submitSearch(word: String) {
        // Every character in the class becomes a space, then leading and trailing characters at or
        // below space are trimmed; for example "part, time/" becomes "part  time " and then "part
        // time".
        val query = word.replace("[,/[|]\n[\u2022][?][\\\\]>\u318d\u119e\u00b7]".toRegex(), " ").trim { it <= ' ' }
        // The network check comes first, so blank input while offline shows the noNet toast rather
        // than the empty-query toast.
        if (!CoreNetUtil.isNetworkConnected()) {
            AppToast.showShortToastRes(this, R.string.noNet)
            return
        }
        if (query.isBlank()) {
            AppToast.showShortToastRes(this, R.string.storysearch4)
            return
        }

        // History is recorded only for a query that passed both checks.
        sendQueryToWeb(query)
        viewModel.addHistory(query)

    }

    private fun sendQueryToWeb(query: String) {
        // Any exception from building the URL or sending the command is discarded. Because
        // setViewState is the last step in the block, the view state then stays as it was.
        runCatching {
            // The query is URL-encoded before being added as the wquery parameter; the bundle's
            // "query" entry carries the same encoded form.
            val url = with(AppUtils) { landingUrl.toUri().buildUrlWithParams(arrayOf("wquery=${query.urlEncode()}")) }
            val bundle = Bundle().apply {
                putString("query", query.urlEncode())
                putString("menucd", "ALBASTORY")
                putString("menulink", url)
                putBoolean("view_log", true)
            }
            webWindowFragment.sendCommand(
                "", "ACTION_OUTER_SYNC", bundle
            )
            viewModel.setViewState(StoryViewModel.ViewState.WEB)
        }
    }

    /**
     * The callback argument is not read; every system back press goes through handleBack.
     */
    private fun onBackPressedCallback(backPressedCallback: OnBackPressedCallback) {
        handleBack()
    }

    private fun handleBack() {
        // Back works in two steps: from WEB it only brings the history overlay back, and only from
        // NATIVE does it close the activity.
        if (viewModel.viewState.value == StoryViewModel.ViewState.NATIVE) {
            finish()
        } else {
            viewModel.setViewState(StoryViewModel.ViewState.NATIVE)
        }
    }

    @Composable
    private fun statusBarContent(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        queryState: MutableState<String>
    ) {
        TopStatusBar {
            topBarLayout(keyboardController, focusManager, queryState)
        }
    }


    @Composable
    private fun BoxScope.topBarLayout(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        queryState: MutableState<String>
    ) {
        // The on-screen back button shares handleBack with system back, and the delete button both
        // empties the field and returns to the history view.
        val properties = ButtonProperties(
            clickBack = ::navigateBack,
            clickDel = { clearSearch(queryState) },
            clickGo = { onSearchSubmitted(keyboardController, focusManager, it) }
        )

        TopBackSearchBar(
            properties = properties,
            text = queryState,
            hint = LocalContext.current
                .getString(R.string.keyword_placeholder_jobs),
            onSearchText = { onQueryChanged(queryState, it) },
            onFocus = { clearFocusIf(focusManager, it) }
        )
    }

    private fun navigateBack() {
        handleBack()
    }

    private fun clearSearch(queryState: MutableState<String>) {
        queryState.value = ""
        viewModel.setViewState(StoryViewModel.ViewState.NATIVE)
    }

    private fun onSearchSubmitted(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        value: String
    ) {
        submitSearch(value)
        keyboardController?.hide()
        focusManager.clearFocus()
    }

    private fun onQueryChanged(queryState: MutableState<String>, value: String) {
        // Emptying the text by editing has the same effect as the delete button: the state returns
        // to NATIVE and the history reappears.
        if (value.isEmpty()) {
            viewModel.setViewState(StoryViewModel.ViewState.NATIVE)
        }
        queryState.value = value
    }

    private fun clearFocusIf(focusManager: FocusManager, enabled: Boolean) {
        // Focus is cleared only when the search bar reports true.
        if (enabled) focusManager.clearFocus()
    }

    @Composable
    private fun scaffoldBody(
        viewState: StoryViewModel.ViewState,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        queryState: MutableState<String>,
        innerPadding: PaddingValues
    ) {
        Box(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // The fragment stays composed in both states, so the web page is kept while the
            // history shows. Because Box draws later children on top, the history list covers it
            // in NATIVE.
            fragmentHost()
            if (viewState == StoryViewModel.ViewState.NATIVE) {
                StorySearchHistory(
                    model = viewModel,
                    onClickItem = { onSearchScreenSubmit(queryState, keyboardController, focusManager, it) }
                )
            }
        }
    }

    private fun onSearchScreenSubmit(
        queryState: MutableState<String>,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        value: String
    ) {
        submitSearch(value)
        // The field shows the raw history item text, while the page receives the cleaned query
        // built in submitSearch.
        queryState.value = value
        keyboardController?.hide()
        focusManager.clearFocus()
    }

    @Composable
    private fun BindingUI() {
        // Collected with lifecycle awareness, so each state change recomposes the body and toggles
        // the history overlay.
        val viewState = viewModel.viewState.collectAsStateWithLifecycle().value
        // The query text is shared by the search bar and the history click handler and survives
        // recomposition.
        val queryState = remember { mutableStateOf("") }

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager: FocusManager = LocalFocusManager.current
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { statusBarContent(keyboardController, focusManager, queryState) },
            containerColor = Color.White,
            contentColor = Color.White
        ) { innerPadding ->
            scaffoldBody(viewState, keyboardController, focusManager, queryState, innerPadding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val link = intent?.getStringExtra("link")

        if (link != null) {
            landingUrl = link

            // The menucd value is passed to the view model only when it is non-empty.
            val menuCd = link.toUri().getQueryParam("menucd")
                .takeIf { it.isNotEmpty() }?.also {
                    viewModel.setMenuCode(it)
                }

            // The back callback is registered only on this path, so without a link system back
            // keeps its default behaviour.
            onBackPressedDispatcher.addCallback { this@StorySearcherActivity.onBackPressedCallback(this) }
        } else {
            // Without a link, handleBack runs at once; it finishes the activity only if the state
            // is already NATIVE, otherwise it just sets NATIVE.
            handleBack()
        }
    }
}
