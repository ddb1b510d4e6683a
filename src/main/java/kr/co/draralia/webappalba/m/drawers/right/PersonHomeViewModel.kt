/*
 * Backs a right-drawer personal home screen by loading data from the drawer use case and exposing
 * it as Compose state holders and flows for the UI to read. Menu lists are read at construction,
 * and reload runs once from init. fetchUIInfo then starts the home data, chat count, smart pick
 * and push list requests, each in its own coroutine in viewModelScope. The sign state decides
 * which requests run: when it is "P" the personal data is fetched, and otherwise only the
 * non-member option values are. Click ids map to fixed tracking data that trackClick sends to
 * AlbaTracker.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelnono.android.library.core.utils.DLog

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.drawers.DrawerUseCase
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate
import kr.co.draralia.webappalba.m.response.MenuInfo
import kr.co.draralia.webappalba.m.response.ResponseChatListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner
import kr.co.draralia.webappalba.m.response.ResponsePersonHomeData
import kr.co.draralia.webappalba.m.response.ResponsePushListData
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.DateUtils

/**
 * The class delegates SignService and PreferenceDelegate to the injected instances, so unqualified
 * members such as signStateFlow and fetchChatListInfo resolve through those delegates.
 */
@HiltViewModel
class PersonHomeViewModel @Inject constructor(
    private val drawerUseCase: DrawerUseCase,
    val recentJobDelegate: RecentJobDelegate,
    private val signService: SignService,
    private val preferenceDelegate: PreferenceDelegate
) : ViewModel(),
    SignService by signService,
    PreferenceDelegate by preferenceDelegate {

    /**
     * Fields are mutable and default to empty strings; trackEvent sends category1 to category3 as
     * separate keys.
     */
    data class EventTracking(
        var url: String = "",
        var category1: String = "",
        var category2: String = "",
        var category3: String = "",
    )

    /**
     * All four entries share the url and the first two categories and differ only in category3. A
     * view id that is missing here makes trackClick do nothing.
     */
    private val eventTrackingMap = hashMapOf(
        R.id.iv_banner to EventTracking("right_drawer", "개인서비스 홈 팝업", "중장년 채용관 바로가기", ""),
        R.id.tv_banner_text to EventTracking("right_drawer", "개인서비스 홈 팝업", "중장년 채용관 바로가기", "채용관 바로가기"),
        R.id.tv_not_see to EventTracking("right_drawer", "개인서비스 홈 팝업", "중장년 채용관 바로가기", "다시보지않기"),
        R.id.iv_close to EventTracking("right_drawer", "개인서비스 홈 팝업", "중장년 채용관 바로가기", "닫기"),
    )

    val emptyImageResId = R.drawable.img_empty_box

    private var loginState = MutableLiveData(signService.signStateFlow.value)

    var layerUrl: String = ""

    /**
     * Starts as "" and is nullable. layerUrls() drops nulls, and because it is a StateFlow,
     * assigning an equal url again emits nothing new.
     */
    val layerUrlFlow: MutableStateFlow<String?> = MutableStateFlow("")

    /**
     * The buffer of one lets tryEmit hand a value to a slow collector without suspending. With no
     * collector the value is lost, since there is no replay.
     */
    private val _smartPicFlow = MutableSharedFlow<ResponseSmartPic>(extraBufferCapacity = 1)
    val smartPicFlow = _smartPicFlow

    private val _messageFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val messageFlow = _messageFlow

    var opened = false

    var linkPack: LinkPack? = null

    /**
     * Each list calls getRightDrawerList again and casts its first private or default entry. That
     * entry must exist and be of the cast type, or construction fails.
     */
    val menus =
        (drawerUseCase.getRightDrawerList().private[0] as ResponseRightDrawerList.Person).menus

    val notLoginMenus =
        (drawerUseCase.getRightDrawerList().default[0] as ResponseRightDrawerList.NotLogin).menus

    val subMenus =
        (drawerUseCase.getRightDrawerList().private[0] as ResponseRightDrawerList.Person).subMenus

    val recomMenus =
        (drawerUseCase.getRightDrawerList().private[0] as ResponseRightDrawerList.Person).recomMenus

    val notLoginMyMenus =
        (drawerUseCase.getRightDrawerList().default[0] as ResponseRightDrawerList.NotLogin).myMenus

    val myMenus =
        (drawerUseCase.getRightDrawerList().private[0] as ResponseRightDrawerList.Person).myMenus

    val etcMenus =
        (drawerUseCase.getRightDrawerList().private[0] as ResponseRightDrawerList.Person).etcMenus

    /**
     * Runs after the properties above and before those declared below. The launched coroutine may
     * start at once, so reload should only touch members declared above this block.
     */
    init {
        reload()
    }

    /**
     * Passes the url and a map of the three categories to the AlbaTracker singleton, then logs the
     * same values.
     */
    fun trackEvent(trackingData: EventTracking) {
        AlbaTracker.getInstance().trackPageUrl(
            trackingData.url,
            hashMapOf(
                "category1" to trackingData.category1,
                "category2" to trackingData.category2,
                "category3" to trackingData.category3
            )
        )

        DLog.d("TEST", "{ ${trackingData.url}, ca1 = ${trackingData.category1}, ca2 = ${trackingData.category2}, ca3 = ${trackingData.category3}}")
    }

    val userState = mutableStateOf(ResponsePersonHomeData.User())

    /**
     * Written by both fetchMainDataLoader and the non-member branch of fetchUIInfo, each of which
     * clears the list before adding.
     */
    val menuInfos = mutableStateListOf<MenuInfo>()

    val chatCountText = mutableStateOf("")
    val jobNoReadCountText = mutableStateOf("")
    val bannerEventItems = mutableStateListOf<ResponseDrawerImageBanner.EventItem>()
    val homeTopItems = mutableStateListOf<ResponseDrawerImageBanner.EventItem>()
    val pushItems = mutableStateListOf<ResponsePushListData.Item>()

    fun fetchBanner() {
        viewModelScope.launch {
            val result = drawerUseCase.fetchDrawerImageBanner()
            if (result.isSuccess) {
                val banner = result.getOrThrow()
                // The home and its smart-pick section each fetch the banners, so each answer replaces the carousel's last.
                bannerEventItems.clear()
                homeTopItems.clear()
                banner.eventItems.forEach {
                    // An item is kept only when DateUtils reports today within its SDT to EDT
                    // period. The source order is preserved.
                    if (DateUtils.isInPeriodToday(it.SDT, it.EDT)) bannerEventItems.add(it)
                }
                banner.homeTopItems.forEach {
                    if (DateUtils.isInPeriodToday(it.SDT, it.EDT)) homeTopItems.add(it)
                }
            }
        }
    }

    fun fetchChatInfo() {
        viewModelScope.launch {
            // The sign state is read when the coroutine runs, so the call does nothing unless that
            // state is "P".
            if (signService.signStateFlow.value != "P") return@launch
            val result = fetchChatListInfo()
            if (result.isSuccess) {
                val loader = result.getOrThrow() as ResponseChatListDataLoader
                // A count of 0 becomes an empty string, so the badge shows no text; a count of 3
                // becomes "3".
                chatCountText.value = if (loader.chatCount == 0) "" else loader.chatCount.toString()
                jobNoReadCountText.value =
                    if (loader.jobNoReadCount == 0) "" else loader.jobNoReadCount.toString()
            }
        }
    }

    fun fetchMainDataLoader() {
        viewModelScope.launch {
            if (signService.signStateFlow.value != "P") return@launch
            drawerUseCase.fetchPersonHomeData().onSuccess {
                // Both the Result and the response's own result field must report success before
                // any state changes.
                if (it.result == "SUCCESS") {
                    if (menuInfos.isNotEmpty()) menuInfos.clear()
                    menuInfos.addAll(it.menuInfos)

                    userState.value = it.user

                    layerUrlFlow.value = it.layerurl

                    DLog.d("TEST", "it.layerurl : ${it.layerurl}")
                }
            }.onFailure {
                DLog.d("TEST", "maindataloder onFailure : ${it.message}")
            }
        }
    }

    val bannerRectState = mutableStateOf(Rect(0f, 0f, 0f, 0f))

    /**
     * The home data and chat requests start in their own coroutines. Smart pick and push list then
     * run as two concurrent child launches, so their results can arrive in either order.
     */
    fun fetchUIInfo() {
        fetchMainDataLoader()
        fetchChatInfo()

        viewModelScope.launch {
            if (signService.signStateFlow.value == "P") {
                launch {
                    drawerUseCase.fetchSmartPic().onSuccess {
                        _smartPicFlow.tryEmit(it)
                    }.onFailure {
                        // On failure an empty ResponseSmartPic is emitted, so collectors receive a
                        // value either way.
                        _smartPicFlow.tryEmit(ResponseSmartPic())
                    }
                }
                launch {
                    drawerUseCase.fetchPushList().onSuccess {
                        // Replaces the list with the new items in response order.
                        if (pushItems.isNotEmpty()) pushItems.clear()
                        it.result.forEach { item ->
                            pushItems.add(item)
                        }
                    }
                }
            } else {
                launch {
                    // Only this branch fills menuInfos for other sign states, because
                    // fetchMainDataLoader returns early unless the state is "P".
                    drawerUseCase.fetchNoMemberOptionValue().onSuccess {
                        if (it.result == "SUCCESS") {
                            if (menuInfos.isNotEmpty()) menuInfos.clear()
                            menuInfos.addAll(it.menuInfos)
                        }
                    }
                }
            }
        }
    }

    // Picks the link of the left drawer menu whose code is "SENIOR", if any
    fun reload() {
        viewModelScope.launch {
            val leftDrawerList = drawerUseCase.getLeftDrawerList()
            val twoDepth = leftDrawerList.leftDrawer.twoDepth
            // linkPack becomes null when no menu matches. Calling reload again recomputes it.
            linkPack = twoDepth.firstOrNull { it.menuCd == "SENIOR" }?.run {
                LinkPack(menuLink, action, menuNm)
            }
        }
    }

    fun trackClick(id: Int) {
        DLog.d("TEST", "PersonHomeViewModel tracking")
        eventTrackingMap[id]?.let {
            trackEvent(it)
        }
    }


    // Names the sections and the activity's collectors read.
    fun memberType(): StateFlow<String> = signStateFlow
    fun personActivityMenuList() = myMenus
    fun notLoginActivityMenuList() = notLoginMyMenus
    fun videoCallMenuList() = etcMenus
    fun shownLayerUrl(): String = layerUrl
    fun setShownLayerUrl(url: String) { layerUrl = url }
    /**
     * Exposes layerUrlFlow without nulls for collectors.
     */
    fun layerUrls(): Flow<String> = layerUrlFlow.filterNotNull()
    fun isCollecting(): Boolean = opened
    /**
     * opened is only a flag stored here; isCollecting reports whatever was last set.
     */
    fun setReady(ready: Boolean) { opened = ready }

    val smartPickPageState = mutableIntStateOf(0)
    /**
     * The private setter keeps callers from swapping the holder, but they can still change its
     * value.
     */
    var loadingState = mutableStateOf(false)
        private set
    var jobNoReadCountState = mutableIntStateOf(0)
        private set
    val smartPicState = mutableStateOf(ResponseSmartPic())
}
