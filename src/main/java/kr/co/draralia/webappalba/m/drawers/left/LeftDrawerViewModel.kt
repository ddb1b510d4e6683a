/*
 * Backs the left navigation drawer: it picks the member menu, the one- and two-depth menu lists
 * and the grid width from the sign state read once at construction, and keeps favorites, notices
 * and badge counts in state that Compose can observe. Setup logs a page view and starts three
 * concurrent loads: a favorites refresh, the notice list, and company counts for company or brand
 * members. User actions leave through two one-shot shared flows, one for link clicks and one for
 * confirmation prompts. Favorite changes edit the state list and save through the delegate unless
 * edit mode is on.
 */
package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnono.android.library.core.utils.DLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.drawers.DrawerUseCase
import kr.co.draralia.webappalba.m.response.ResponseDrawerNotice
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.appendParams
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase

@HiltViewModel
class LeftDrawerViewModel @Inject constructor(
    private val preferenceDelegate: PreferenceDelegate,
    val signService: SignService,
    private val drawerUseCase: DrawerUseCase,
    val favoriteDelegate: FavoriteDelegate,
    val appTrackingUseCase: AppTrackingUseCase,
    val recentJobDelegate: RecentJobDelegate,
) : ViewModel(), SignService by signService {

    /**
     * Reads the service on every access, so the value follows sign-in changes.
     */
    override val isLoggedIn: Boolean get() = signService.isLoggedIn

    ///////////////////////////////////////////////////////////////////////////
    // One-way Event
    ///////////////////////////////////////////////////////////////////////////

    private val _linkClickFlow = MutableSharedFlow<LinkPack>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * With replay 0, an emission is lost when nothing is collecting. The buffer of 1 lets tryEmit
     * succeed once without suspending, but if a slow collector leaves the buffer full, tryEmit
     * returns false and the click is dropped.
     */
    val linkClickFlow =  _linkClickFlow.asSharedFlow()

    private val _messageEvent = MutableSharedFlow<LinkPack>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Carries confirmation prompts for favorite editing, with action codes FAVORITE_CANCEL and
     * FAVORITE_RESET, under the same drop-when-full rule as linkClickFlow.
     */
    val messageFlow = _messageEvent.asSharedFlow()

    ///////////////////////////////////////////////////////////////////////////
    // Favorite
    ///////////////////////////////////////////////////////////////////////////

    private val _favoriteStateFlow = MutableStateFlow(FavoriteState.IDLE)
    /**
     * While the state is EDIT, addFavorite and removeFavoriteByCode skip saving, so edits stay
     * local until saveFavoriteList is called.
     */
    val favoriteStateFlow: StateFlow<FavoriteState> = _favoriteStateFlow.asStateFlow()

    /**
     * Seeded from the cache so favorites show at once; init replaces the contents after the fetch
     * finishes.
     */
    val favoriteItems = favoriteDelegate.getCachedFavorites().toMutableStateList()

    ///////////////////////////////////////////////////////////////////////////
    // Left Drawer
    ///////////////////////////////////////////////////////////////////////////

    val gridSpan = if (signStateFlow.value == BRAND_ID || signStateFlow.value == COMPANY_ID) 4 else 3

    /**
     * Chosen once, so a later sign-state change does not update it. For example, "C" selects
     * companyMember, and an empty or unknown value selects noMember.
     */
    private val memberList = when (signStateFlow.value) {
        PRIVATE_ID -> drawerUseCase.leftDrawerList.defaultList.privateMember
        COMPANY_ID -> drawerUseCase.leftDrawerList.defaultList.companyMember
        BRAND_ID -> drawerUseCase.leftDrawerList.defaultList.brandMember
        else -> drawerUseCase.leftDrawerList.defaultList.noMember
    }

    /**
     * A copy of memberList with the same indices. The badge update in init depends on that to
     * write back by index.
     */
    val memberItems = memberList.toMutableStateList()

    // "A" items are shown to everyone, others only when their use type contains the sign state ("N" when signed out)
    val oneDepthItems = drawerUseCase.leftDrawerList.leftDrawer.oneDepth
        .filter {
            it.useType == "A" || it.useType.contains(signStateFlow.value.ifEmpty { "N" })
        }

    /**
     * Uses the same visibility rule as oneDepthItems.
     */
    val twoDepthItems = drawerUseCase.leftDrawerList.leftDrawer.twoDepth
        .filter {
            it.useType == "A" || it.useType.contains(signStateFlow.value.ifEmpty { "N" })
        }

    /**
     * Stays empty until the notice fetch succeeds. A failed fetch leaves it empty.
     */
    private val _noticeState = MutableStateFlow(emptyList<ResponseDrawerNotice.Item>())
    val noticeStateFlow = _noticeState.asStateFlow()

    init {

        // Logged once for each ViewModel instance.
        appTrackingUseCase.logPageView("좌측드로워")

        viewModelScope.launch {
            // 즐겨찾기
            launch {
                // On success, the delegate's clearFavorites runs before the list is rebuilt from
                // getCachedFavorites. On failure, the list is rebuilt from the cache alone.
                val result = favoriteDelegate.fetchFavoriteList()
                if(result.isSuccess) {
                    favoriteDelegate.clearFavorites()
                    replaceFavorites()
                }
                if(result.exceptionOrNull() != null) {
                    replaceFavorites()
                }
            }

            // 공지
            launch {
                val result = drawerUseCase.fetchNotice()
                if(result.isSuccess) {
                    // Cannot throw here, because isSuccess was checked first.
                    val noticeData = result.getOrThrow()
                    _noticeState.value = noticeData.result
                }
            }

            // 채용, 지원자
            launch {
                // Private members and signed-out users never request company counts.
                if(signStateFlow.value == COMPANY_ID || signStateFlow.value == BRAND_ID) {
                    val result = drawerUseCase.fetchCompanyInfo()
                    if(result.isSuccess) {
                        val info = result.getOrThrow()
                        // Compares each original item with the new count and replaces only the
                        // entries that changed, at the same index in memberItems.
                        memberList.forEachIndexed { index, item ->
                            val badgeCount = try {
                                // For example, an ingJobListCount of "12" gives F035 a badge of
                                // 12. A value such as "abc" falls to 0, and every other code gets
                                // 0, which also clears a nonzero badge from the defaults.
                                when (item.code) {
                                    "F035" -> info.ingJobListCount.toInt()
                                    "F036" -> info.applicantCnt.toInt()
                                    else -> 0
                                }
                            } catch (e: NumberFormatException) {
                                0
                            }
                            if(item.badgeCount != badgeCount) {
                                memberItems[index] = item.copy(badgeCount = badgeCount)
                            }
                        }
                    }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Favorite
    ///////////////////////////////////////////////////////////////////////////

    fun addFavoriteByCode(code: String) {
        // Does nothing when the delegate has no favorite for the code.
        favoriteDelegate.findFavorite(code)?.let { addFavorite(it) }
    }

    fun addFavorite(favoriteItem: FavoriteItem) {
        // Appends at the end without checking for an existing entry with the same code.
        favoriteItems.add(favoriteItem)
        if(_favoriteStateFlow.value != FavoriteState.EDIT) saveFavoriteList()
    }

    fun removeFavoriteByCode(code: String) {
        // Removes only the first entry with the code. The save below still runs even when nothing
        // matched.
        favoriteItems.find { it.code == code }?.let { item ->
            favoriteItems.remove(item)
        }
        if(_favoriteStateFlow.value != FavoriteState.EDIT) saveFavoriteList()
    }

    fun removeFavorite(favoriteItem: FavoriteItem) {
        removeFavoriteByCode(favoriteItem.code)
    }

    fun moveFavorite(fromIndex: Int, toIndex: Int) {
        // removeAt runs first, so toIndex counts positions in the shortened list. For example,
        // moving index 0 to 2 in [a,b,c] gives [b,c,a]. An out-of-range index throws, and nothing
        // is saved here.
        favoriteItems.add(toIndex, favoriteItems.removeAt(fromIndex))
    }

    fun sendDismissFavoriteMessage() {
        _messageEvent.tryEmit(LinkPack(action = "FAVORITE_CANCEL", title = "즐겨찾기 편집을 취소하시겠습니까?"))
    }

    fun sendResetFavoriteMessage() {
        _messageEvent.tryEmit(LinkPack(action = "FAVORITE_RESET", title = "즐겨찾기 설정을 초기화하시겠습니까?"))
    }

    /**
     * The default is read from the cache at call time, not when the ViewModel is built.
     */
    fun replaceFavorites(items: List<FavoriteItem> = favoriteDelegate.getCachedFavorites()) {
        favoriteItems.clear()
        favoriteItems.addAll(items)
    }

    fun saveFavoriteList() {
        // Passes the live state list itself to the delegate.
        favoriteDelegate.saveFavorites(favoriteItems)
    }

    fun setFavoriteState(state: FavoriteState) {
        if(state == FavoriteState.EDIT) {
            // Tracking fires only on entering edit mode, not on leaving it.
            trackCategories(arrayOf("즐겨찾기","순서편집"))
        }
        _favoriteStateFlow.value = state
    }

    fun onMenuClick(
        categories: Array<String>,
        linkPack: LinkPack,
        code: String = "",
        fromFavorite: Boolean = false,
        faLabel: String = "",
    ) {
        trackCategories(categories)
        val pack = linkPack.withMenuCode(code)
        _linkClickFlow.tryEmit(pack)
        // The label is faLabel when given. Otherwise it is the pack title, with the prefix
        // "개인화메뉴_" when the click came from a favorite.
        appTrackingUseCase.logAnalyticsEvent(
            "alba_event_left_drawer",
            faLabel.ifEmpty { if(fromFavorite) "개인화메뉴_${pack.title}" else pack.title }
        )
    }

    fun trackCategories(categories: Array<out String>) {
        if(categories.isNotEmpty()) {
            // category1 is fixed. For example, ["즐겨찾기","순서편집"] fills category2 and category3, and
            // any entries past the fourth are ignored.
            var params = mutableMapOf("category1" to "좌측드로우")
            categories.forEachIndexed { index, str ->
                when(index) {
                    0 -> params["category2"] = str
                    1 -> params["category3"] = str
                    2 -> params["category4"] = str
                    3 -> params["category5"] = str
                }
            }
            DLog.e("debug", "left drawer event = $params")
            appTrackingUseCase.trackScreen("left_drawer", params)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utils
    ///////////////////////////////////////////////////////////////////////////

    private fun LinkPack.withMenuCode(code: String): LinkPack {
        // Returns the same pack when both code and url are empty. Otherwise it builds a new pack
        // and adds "menucd=code" only when a code is given and the url has no menucd= in any
        // letter case, so the parameter is never added twice.
        return if(code.isEmpty() && url.isEmpty()) this
        else LinkPack(
            if(code.isNotEmpty() && !url.containsIgnoreCase("menucd=")) url.appendParams("menucd=$code") else url,
            action,
            title
        )
    }

    companion object {
        /**
         * Sign-state values. An empty state counts as "N" in the menu filters and selects
         * noMember.
         */
        private const val PRIVATE_ID = "P"
        private const val COMPANY_ID = "C"
        private const val BRAND_ID = "B"
    }
}
