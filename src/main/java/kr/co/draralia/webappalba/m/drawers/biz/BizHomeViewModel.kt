/*
 * Holds the employer home screen's state and loads it through DrawerUseCase, choosing requests and
 * content by the sign state. Construction starts the layer, employer info, event banner and Braze
 * fetches, each in its own coroutine. Their results land in private MutableStateFlows, and the
 * screen collects read-only views of them. The service, cash and stamp coupon rows and the live
 * job section are derived from the employer info flow with map and stateIn, so they refresh
 * whenever a new info object is emitted. Links to open and snack bar messages travel as one-shot
 * SharedFlow events, and tracking goes through methods gained by delegation, with category maps
 * built here.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import kr.co.draralia.webappalba.m.BaseActivity
import android.view.View
import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnono.android.library.core.utils.DLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.drawers.DrawerUseCase
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.map.JobListImpressionTracking
import kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.ui.theme.Palette39
import kr.co.draralia.webappalba.m.ui.theme.Palette62
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.utils.toUiText

// Sign state "C" selects the company variant, "B" the brand variant.
@HiltViewModel
class BizHomeViewModel @Inject constructor(
    private val signService: SignService,
    private val appTrackingUseCase: AppTrackingUseCase,
    private val drawerUseCase: DrawerUseCase
) : ViewModel(),
    SignService by signService,
    AppTrackingUseCase by appTrackingUseCase {
    /**
     * Badge count shown by the screen; updateBadgeCount keeps it at zero or above.
     */
    private val _badgeCount = MutableStateFlow(0)
    val badgeCountFlow = _badgeCount.asStateFlow()

    /**
     * One-shot link events with no replay, so a collector that subscribes later never sees an
     * earlier link. The one-slot buffer lets tryEmit succeed from non-suspending code while a
     * collector is busy. With no collector at all, the link is dropped.
     */
    private val _linkPack = MutableSharedFlow<LinkPack>(replay = 0, extraBufferCapacity = 1)
    val linkPackFlow = _linkPack.asSharedFlow()

    /**
     * Starts from a default ResponseBizHomeInfo, so the derived coupon and job flows have an
     * object to map before the first fetch completes.
     */
    private val _bizHomeInfo = MutableStateFlow(ResponseBizHomeInfo())
    val bizHomeInfoFlow = _bizHomeInfo.asStateFlow()

    private val _layerInfo = MutableStateFlow(ResponseBizHomeLayer())
    val layerFlow = _layerInfo.asStateFlow()

    /**
     * Computed once at construction from the sign state at that moment, taking the first menu
     * group of the matching variant. It is never replaced, so a later sign state change does not
     * alter these menus.
     */
    val menus = MutableStateFlow(
        drawerUseCase.loadDrawerMenus().let { allMenus ->
            if (signStateFlow.value == "C") allMenus.company
            else allMenus.brand
        }[0].menus
    ).asStateFlow()

    /**
     * Event banners for the top of the employer home, filtered by their start and end dates before
     * they are stored.
     */
    private val _couponList =
        MutableStateFlow<List<ResponseDrawerImageBanner.EventItem>>(emptyList())
    val couponsFlow = _couponList.asStateFlow()


    /**
     * Each derived flow reads the sign state's current value inside map, so it recalculates only
     * when a new info object arrives, not when the sign state alone changes.
     * WhileSubscribed(5_000L) keeps the upstream collection alive for five seconds after the last
     * collector leaves, so a quick resubscribe does not restart it.
     */
    val serviceCoupons = bizHomeInfoFlow
        .map { info ->
            if (signStateFlow.value == "C") {
                // Company variant: rows for flat-rate passes, resume reading and recruiting
                // offers. Only the flat-rate row carries a remaining count in kinds, and all three
                // carry a goods link.
                info.serviceState.run {
                    listOf(
                        Coupon(
                            icon = R.drawable.ic_collection,
                            label = "정액권",
                            kinds = flatRate.remainCnt,
                            value = flatRate.totalCnt.toUiText(),
                            maxValue = "0",
                            newIcon = "N",
                            link = flatRate.link,
                            goodsLink = flatRate.goodsLink
                        ),
                        Coupon(
                            icon = R.drawable.ic_collection,
                            label = "이력서열람",
                            kinds = "",
                            value = resumeReading.cnt,
                            maxValue = "0",
                            newIcon = "N",
                            link = resumeReading.link,
                            goodsLink = resumeReading.goodsLink
                        ),
                        Coupon(
                            icon = R.drawable.ic_collection,
                            label = "채용제의",
                            kinds = "",
                            value = smsSuggest.cnt,
                            maxValue = "0",
                            newIcon = "N",
                            link = smsSuggest.link,
                            goodsLink = smsSuggest.goodsLink
                        )
                    )
                }
            } else {
                // Non-company states get no rows here; the cash and stamp groups below behave the
                // same way.
                emptyList()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = emptyList()
        )

    val cashCoupons = bizHomeInfoFlow
        .map { info ->
            if (signStateFlow.value == "C") {
                // Rows for charged cash, deposit and unpaid amounts. The unpaid row colours its
                // value with Palette62, the other two use Palette39, and none has a goods link.
                info.userCash.run {
                    listOf(
                        Coupon(
                            icon = R.drawable.ic_duck,
                            label = "충전캐시",
                            kinds = "",
                            value = charging.cash,
                            maxValue = "0",
                            newIcon = "N",
                            link = charging.link,
                            valueColor = Palette39
                        ),
                        Coupon(
                            icon = R.drawable.ic_time,
                            label = "예치금",
                            kinds = "",
                            value = deposit.cash,
                            maxValue = "0",
                            newIcon = "N",
                            link = deposit.link,
                            valueColor = Palette39
                        ),
                        Coupon(
                            icon = R.drawable.ic_warning,
                            label = "미입금",
                            kinds = "",
                            value = unPaid.cash,
                            maxValue = "0",
                            newIcon = "N",
                            link = unPaid.link,
                            valueColor = Palette62
                        )
                    )
                }
            } else {
                emptyList()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = emptyList()
        )

    val stampCoupons = bizHomeInfoFlow
        .map { info ->
            if (signStateFlow.value == "C") {
                // Only the stamp row takes its max count and new-icon flag from the response; the
                // coupon row keeps maxValue empty and newIcon "N".
                info.serviceState.run {
                    listOf(
                        Coupon(
                            icon = R.drawable.ic_present,
                            label = "쿠폰",
                            kinds = "",
                            value = coupon.cnt,
                            maxValue = "",
                            newIcon = "N",
                            link = coupon.link
                        ),
                        Coupon(
                            icon = R.drawable.ic_present_crown,
                            label = "스탬프",
                            kinds = "",
                            value = stamp.cnt,
                            maxValue = stamp.maxCnt,
                            newIcon = stamp.newIcon,
                            link = stamp.link
                        )
                    )
                }
            } else {
                emptyList()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = emptyList()
        )

    /**
     * The inverse of the coupon groups: the company variant gets an empty LiveJob, and every other
     * sign state shows the job list from the response.
     */
    val liveJob = bizHomeInfoFlow
        .map { info ->
            if (signStateFlow.value == "C") {
                ResponseBizHomeInfo.LiveJob()
            } else {
                info.jobList
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = ResponseBizHomeInfo.LiveJob()
        )

    /**
     * A Triple of a visibility flag, an offset and an Int, starting hidden at the zero offset.
     */
    private val _fabState = MutableStateFlow(Triple(false, IntOffset.Zero, 0))
    val floatingButtonFlow: StateFlow<Triple<Boolean, IntOffset, Int>> = _fabState.asStateFlow()

    /**
     * Snack bar events as a pair of string resource id and extra message, buffered the same
     * one-shot way as the link flow.
     */
    private val _snackBar = MutableSharedFlow<Pair<Int, String>>(replay = 0, extraBufferCapacity = 1)
    val snackBarFlow = _snackBar.asSharedFlow()

    private val _selectedMenuIndex = mutableIntStateOf(-1)

    /**
     * The four fetches run in separate coroutines, so their results may arrive in any order;
     * reload repeats all of them except the Braze fetch.
     */
    init {
        fetchLayerInfo()
        fetchBizInfo()
        fetchBizEventBanner()
        fetchBizBrazeData()
    }

    /**
     * Replaces the state only when the visibility flag changes. After (false, Zero, 0), an update
     * to (true, (0,40), 2) is stored, but a following (true, (0,80), 3) is dropped, so offset or
     * Int changes with an unchanged flag never reach collectors.
     */
    fun updateFloatingState(properties: Triple<Boolean, IntOffset, Int>) {
        if (_fabState.value.first != properties.first)
            _fabState.value = properties
    }

    /**
     * One tile of a coupon group. goodsLink is set only for service rows and valueColor only for
     * cash rows; both are null for the other groups.
     */
    data class Coupon(
        val icon: Int,
        val label: String = "",
        val kinds: String = "0",
        val value: String = "",
        val maxValue: String = "",
        val newIcon: String = "N",
        val link: LinkPack = LinkPack(),
        val goodsLink: LinkPack? = null,
        val valueColor: Color? = null
    )

    /**
     * The link is emitted before tracking, so navigation does not depend on the tracking call.
     */
    // Names the employer home's layer dialogs read and call.
    val bizLayerInfo: StateFlow<ResponseBizHomeLayer> get() = layerFlow

    /** Opens a layer's link through the screen that shows the layer. */
    fun runScript(context: Context, linkPack: LinkPack) {
        (context as? BaseActivity)?.runScript(linkPack)
    }

    /** Tracks a layer's button under the name the layer put in the view's tag (keyed by its id). */
    fun sendTracking(v: View) {
        (v.getTag(v.id) as? String)?.let { trackCategories(it) }
    }

    /**
     * tryEmit does not suspend, so this can run straight from a click handler; the titles then
     * become the tracking categories.
     */
    fun submitLinkPack(titles: Array<String>, pack: LinkPack) {
        _linkPack.tryEmit(pack)
        trackCategories(*titles)
    }

    /**
     * Puts the fixed service label in category1 and maps up to four arguments onto category2
     * through category5. Any argument after the fourth is ignored, and an empty call sends
     * nothing. For example, trackCategories("menu", "coupon") sends category2 = "menu" and
     * category3 = "coupon" for the /biz/main.asp screen.
     */
    fun trackCategories(vararg categories: String) {
        if (categories.isNotEmpty()) {
            val params = mutableMapOf("category1" to "기업서비스")
            categories.forEachIndexed { index, category ->
                when (index) {
                    0 -> params["category2"] = category
                    1 -> params["category3"] = category
                    2 -> params["category4"] = category
                    3 -> params["category5"] = category
                }
            }
            DLog.d("debug", "Biz tracking = $params")
            trackScreen("/biz/main.asp", params)
        }
    }

    /**
     * Wraps the banner in a one-element list, serialized to JSON under "ads" and tagged with the
     * BIZ_HOME_MID product code. "LOG_VIEW" goes to trackImpression and every other log type goes
     * to recordImpression, both for /biz/main.asp.
     */
    fun bannerTrackingEvent(logType: String, item: ResponseDrawerImageBanner.EventItem) {
        viewModelScope.launch {
            val params = hashMapOf<String, String>()

            val eventData = arrayOf(
                JobListImpressionTracking.PeronHomeTrackingData().apply {
                    productCode = "BIZ_HOME_MID"
                    productName = item.IMGALT
                    adId = item.ADID
                    displayType = item.DISPLAYTYPE
                }
            ).asList()
            params["ads"] = eventData.toJsonSafe()
            params["category1"] = "BANNER"

            when (logType) {
                "LOG_VIEW" -> trackImpression("/biz/main.asp", params.toMap())
                else -> recordImpression("/biz/main.asp", params.toMap())
            }
        }
    }

    /** Loads the layer, the employer info and the event banner again. */
    fun reload() {
        fetchLayerInfo()
        fetchBizInfo()
        fetchBizEventBanner()
    }

    /**
     * Marks the employer home as the window last set up (BizHomeActivity.onRestart compares it
     * with Config.initializedWindowHash) and loads its content again.
     */
    fun initExecute(activity: Activity) {
        Config.initializedWindowHash = activity.hashCode()
        reload()
    }

    /**
     * The "B" branch stores any successful response. Other sign states, and calls that do not
     * succeed, leave the info unchanged.
     */
    fun fetchBizInfo() {
        viewModelScope.launch {
            when (signStateFlow.value) {
                "B" -> {
                    drawerUseCase.fetchBizBsInfo()
                        .onSuccess {
                            _bizHomeInfo.tryEmit(it)
                        }
                }
                "C" -> {
                    drawerUseCase.fetchBizBbInfo()
                        .onSuccess {
                            // For "C", only a result of 0 is stored and a negative result shows
                            // the connection error snack bar. A positive result is ignored and the
                            // previous info stays.
                            if (it.result == 0) {
                                _bizHomeInfo.tryEmit(it)
                            } else if (it.result < 0) {
                                showSnackBar(R.string.connect_error)
                            }
                        }
                }
            }
        }
    }

    /**
     * Only the company variant loads layers; the sign state is read inside the coroutine, so the
     * value it sees is the one current when the coroutine runs.
     */
    private fun fetchLayerInfo() {
        viewModelScope.launch {
            if (signStateFlow.value != "C") return@launch
            drawerUseCase.fetchBizHomeLayer().onSuccess {
                _layerInfo.tryEmit(it)
            }
        }
    }

    /**
     * Sends the cookie map and discards the reply; nothing here reacts to success or failure.
     */
    fun fetchMainLayerSetCookie(map: Map<String, Any?>) {
        viewModelScope.launch {
            drawerUseCase.fetchMainLayerSetCookie(map).onSuccess {}
        }
    }

    /**
     * The message is emitted from a coroutine on the view model's scope, and it is lost if no
     * collector is active at that moment.
     */
    fun showSnackBar(@StringRes messageResId: Int, message: String = "") {
        viewModelScope.launch {
            _snackBar.tryEmit(messageResId to message)
        }
    }
    /**
     * Negative counts are clamped: -3 becomes 0, while 5 stays 5.
     */
    fun updateBadgeCount() {
        val count = drawerUseCase.getBadgeCount()
        _badgeCount.value = if (count > 0) count else 0
    }

    private fun fetchBizEventBanner() {
        // The sign state is checked before launching, so non-company states start no coroutine
        // here.
        if (signStateFlow.value != "C") return
        viewModelScope.launch {
            drawerUseCase.fetchBrazeCurationBanner()
                .onSuccess { drawerBanner ->
                    runCatching {
                        _couponList.tryEmit(drawerBanner.bizHomeTop.filter {
                            // Keeps the banners that DateUtils.isWithinPeriod accepts for their
                            // SDT and EDT values, both parsed with the yyyy-MM-dd pattern.
                            DateUtils.isWithinPeriod(it.SDT, it.EDT,"yyyy-MM-dd", "yyyy-MM-dd")
                        })
                    }
                }
        }
    }

    /**
     * Two child coroutines fetch the app context and the coupon data independently, so one
     * finishing late or failing does not hold back the other. Both return early outside the
     * company variant.
     */
    private fun fetchBizBrazeData() {
        viewModelScope.launch {
            launch {
                if (signStateFlow.value != "C") return@launch
                drawerUseCase.fetchBrazeAppContext()
                    .onSuccess { appContextResponse ->
                        externalSolutionTracker.sendBrazeWithAppContext(
                            appContextResponse.result.action,
                            appContextResponse.result.properties.toJsonSafe()
                        )
                    }
            }
            launch {
                if (signStateFlow.value != "C") return@launch
                drawerUseCase.fetchAirCouponBraze()
                    .onSuccess { couponResponse ->
                        if (couponResponse.braze.coupons.isNotEmpty()) {
                            // A coupon entry of type "attribute" sets a Braze attribute named by
                            // its action; any other type is sent as an app-context event with that
                            // action. In both cases the data is serialized to JSON.
                            couponResponse.braze.coupons.forEach { data ->
                                if (data.type == "attribute") {
                                    externalSolutionTracker.setBrazeAttribute(
                                        fieldName = data.action,
                                        value = data.data.toJsonSafe()
                                    )
                                } else {
                                    externalSolutionTracker.sendBrazeWithAppContext(
                                        data.action,
                                        data.data.toJsonSafe()
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

}
