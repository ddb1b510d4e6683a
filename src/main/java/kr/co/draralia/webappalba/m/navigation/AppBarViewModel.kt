/*
 * Holds the bottom app bar's state and turns item clicks into navigation links and page actions,
 * which observers collect from two event flows. The sign state code from the delegated SignService
 * drives the rest: when it changes, the item array and home icon are rebuilt, and for codes "C" or
 * "P" chat info is fetched and merged into the chat item. Items, icon, chat info and the last seen
 * code live in the companion object, so all instances share them for the life of the process.
 * Toolbar, toolbox, drawer and search flags are Compose state with plain getters and setters.
 */
package kr.co.draralia.webappalba.m.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.drawers.DrawerUseCase
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate
import kr.co.draralia.webappalba.m.response.ResponseChatListDataLoader
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.AppUtils

/**
 * Unqualified calls such as signStateFlow, getItems, fetchChatListInfo and logAnalyticsEvent
 * resolve through the three delegated interfaces to the injected objects.
 */
@HiltViewModel
class AppBarViewModel @Inject constructor(
    private val signService: SignService,
    private val drawerUseCase: DrawerUseCase,
    private val recentJobDelegate: RecentJobDelegate,
    private val appTrackingUseCase: AppTrackingUseCase,
    private val appBarRepository: AppBarRepository
) : ViewModel(),
    SignService by signService,
    AppBarRepository by appBarRepository,
    AppTrackingUseCase by appTrackingUseCase {

    companion object {
        /**
         * Starts as "N", so the first collected code that differs triggers a rebuild; because it
         * is shared, a later instance that sees the same code as an earlier one skips the rebuild
         * and reuses the existing items.
         */
        private var lastCode = "N"
        private val chatInfoFlow = MutableStateFlow(ResponseChatListDataLoader())
        private val itemsFlow = MutableStateFlow(arrayOf<AppBarItem>())
        private val iconResFlow = MutableStateFlow(R.drawable.icon_home)
    }

    /**
     * Each event is a three-element array whose middle element names the action. The one extra
     * buffer slot lets tryEmit succeed while a collector is busy with one event; a further event
     * before that slot frees is dropped, and events sent with no collector are lost.
     */
    private val actionEvents = MutableSharedFlow<Array<Any?>>(extraBufferCapacity = 1)
    val actionEventsFlow: SharedFlow<Array<Any?>> = actionEvents.asSharedFlow()

    private val linkEvents = MutableSharedFlow<LinkPack>(extraBufferCapacity = 1)
    val linkEventsFlow: SharedFlow<LinkPack> = linkEvents.asSharedFlow()

    val visibleObservable = ObservableBoolean(true)

    private val toolbarVisible = mutableStateOf(true)
    val chatCountObservable = ObservableInt(0)

    private val toolboxOpen = mutableStateOf(true)
    private val drawerOpen = mutableStateOf(false)
    private val searchOpen = mutableStateOf(false)
    /**
     * Filled from outside through setCode; navigate appends it as mainmenucd to the map link.
     */
    private val codeFlow = MutableStateFlow("")

    val codeState: StateFlow<String> = codeFlow.asStateFlow()
    val itemsState: StateFlow<Array<AppBarItem>> = itemsFlow.asStateFlow()
    val iconResState: StateFlow<Int> = iconResFlow.asStateFlow()
    val chatInfoState: StateFlow<ResponseChatListDataLoader> = chatInfoFlow.asStateFlow()

    init {
        // Rebuild the app bar whenever the sign state code changes
        viewModelScope.launch {
            // The body only starts work and returns, so collectLatest has nothing long-running to
            // cancel; fetchChatInfo's coroutine belongs to viewModelScope, not to this collector.
            signStateFlow.collectLatest { code ->
                if (code != lastCode) {
                    lastCode = code
                    updateItemsAndIcon()
                    fetchChatInfo()
                }
            }
        }
    }

    private fun updateItemsAndIcon() {
        // A StateFlow skips values equal to its current one, and arrays compare by reference, so a
        // different array instance is emitted even with equal contents.
        itemsFlow.tryEmit(getItems())
        // Example: code "B" gives icon_my, while "P" or an empty code gives icon_home.
        iconResFlow.value = when (signStateFlow.value) {
            "C", "B" -> R.drawable.icon_my
            else -> R.drawable.icon_home
        }
    }

    fun clickAppBarItem(item: AppBarItem) {
        when (item.id) {
            // Navigates home, then 600 ms later asks the page to scroll to the top, and another
            // 600 ms later to reload, 1.2 s after the click in all.
            AppBar.Companion.IDS.HOME.ordinal -> {
                viewModelScope.launch {
                    navigate(LinkPack(item.url, "HOME", item.title))
                    delay(600)
                    postAction(arrayOf("", "ACTION_MOVE_TOP", ""))
                    delay(600)
                    postAction(arrayOf(null, "ACTION_LOAD", null))
                }
            }

            AppBar.Companion.IDS.TOOLBOX.ordinal -> {
                setSearchOpen(true)
            }

            AppBar.Companion.IDS.CHAT.ordinal -> {
                // An empty sign code counts as signed out and is routed to the login page instead.
                if (signStateFlow.value.isNotEmpty()) {
                    navigate(LinkPack(item.url, item.action, item.title))
                } else {
                    navigate(LinkPack("/login/Login.asp", "LOGIN"))
                }
            }

            AppBar.Companion.IDS.SMART_PICK.ordinal,
            AppBar.Companion.IDS.SCRAP.ordinal,
            AppBar.Companion.IDS.REG.ordinal,
            AppBar.Companion.IDS.APPLICANT.ordinal,
            AppBar.Companion.IDS.MGR.ordinal -> {
                navigate(LinkPack(item.url, item.action, item.title))
                if (item.id == AppBar.Companion.IDS.SMART_PICK.ordinal) {
                    trackScreen("/apptoolbar/", mapOf("category1" to "Ai 추천"))
                }
            }

            AppBar.Companion.IDS.RECENT_JOBS.ordinal -> {
                // With no recent ids the URL ends in "?adid=" with an empty value.
                val adid = recentJobDelegate.recentJobIds ?: ""
                val url = "${item.url}?adid=$adid"
                navigate(LinkPack(url, item.action, item.title))
            }

            // Same scroll-then-reload sequence as HOME, without navigating first.
            AppBar.Companion.IDS.REFRESH.ordinal -> {
                viewModelScope.launch {
                    delay(600)
                    postAction(arrayOf("", "ACTION_MOVE_TOP", ""))
                    delay(600)
                    postAction(arrayOf(null, "ACTION_LOAD", null))
                }
            }

            AppBar.Companion.IDS.PREVIOUS.ordinal -> {
                postAction(arrayOf(null, "ACTION_MOVE_PREVIOUS", null))
            }

            else -> return
        }
        // Reached for every handled id; unknown ids return above and log nothing.
        logAnalyticsEvent("alba_event_main", "하단툴바_${item.title}")
    }

    fun fetchChatInfo() {
        // Only codes "C" and "P" fetch; this runs on each code change and can also be called
        // directly.
        if (signStateFlow.value !in listOf("C", "P")) return
        viewModelScope.launch {
            fetchChatListInfo().onSuccess { result ->
                val info = result as ResponseChatListDataLoader
                chatInfoFlow.tryEmit(info)
                // copyOf makes a new array so the StateFlow emits, but the copy is shallow: the
                // chat item found is the same object as in the old array and is changed in place
                // with the response's count and link.
                val newItems = itemsFlow.value.copyOf()
                newItems.find { it.id == AppBar.Companion.IDS.CHAT.ordinal }?.apply {
                    count = info.chatCount
                    url = info.link.url
                    action = info.link.action
                    title = info.link.title
                }
                itemsFlow.tryEmit(newItems)
            }
        }
    }

    /**
     * Reading these Compose state values during composition subscribes the caller to later changes
     * made by the setters.
     */
    val isToolbarVisible: Boolean get() = toolbarVisible.value
    val isToolboxOpen: Boolean get() = toolboxOpen.value
    val isDrawerOpen: Boolean get() = drawerOpen.value
    val isSearchOpen: Boolean get() = searchOpen.value

    fun setToolbarVisible(visible: Boolean) { toolbarVisible.value = visible }
    fun setToolboxOpen(open: Boolean) { toolboxOpen.value = open }
    fun setDrawerOpen(open: Boolean) { drawerOpen.value = open }
    fun setSearchOpen(open: Boolean) { searchOpen.value = open }
    fun setCode(code: String) { codeFlow.value = code }

    /** Set by the employer home: true once its list has scrolled away from the top. */
    private val appbarToggleCondition = mutableStateOf(false)

    fun setAppbarToggleCondition(condition: Boolean) { appbarToggleCondition.value = condition }

    /** Starts a screen with the condition given and the toolbar shown. */
    fun resetAppbarToggleConditionExecute(condition: Boolean) {
        appbarToggleCondition.value = condition
        setToolbarVisible(true)
    }

    fun navigate(link: LinkPack) {
        val processedLink = when (link.action) {
            "ACTION_MAP" -> {
                // Looks up the MAP entry among the left drawer's second-level menus.
                val mapMenu = drawerUseCase.getDrawerMenu().leftDrawer.twoDepth.firstOrNull { it.menuCd == "MAP" }
                if (mapMenu != null) {
                    // A location-based job list link keeps its query and gains the current code,
                    // e.g. code "A" appends "&mainmenucd=A"; any other link is replaced by the
                    // fixed list URL.
                    val url = if (with(AppUtils) { mapMenu.menuLink.isLocationBasedJobListUrl() }) {
                        "${mapMenu.menuLink}&mainmenucd=${codeState.value}"
                    } else {
                        "/job/LocationBasedJobList.asp?Native=All"
                    }
                    // With no MAP menu, a default LinkPack is emitted instead.
                    LinkPack(url, "NEW_WINDOW_TITLE_BACK", "동네알바맵")
                } else LinkPack()
            }
            else -> link
        }
        // Like actionEvents, the link is dropped when the single buffer slot is still full.
        linkEvents.tryEmit(processedLink)
    }

    fun postAction(action: Array<Any?>) { actionEvents.tryEmit(action) }
}
