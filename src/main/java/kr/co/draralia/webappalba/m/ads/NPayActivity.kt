/*
 * Runs a reward-video attendance screen on the AdPopcorn SSP SDK, with sign-in checks, event
 * tracking and calls to the app server. onCreate reads the title and page URL from the intent and
 * prepares a reward video ad. It then starts coroutines that set the SDK user id whenever the sign
 * state emits, re-read the reward-plus user setting whenever the rewardCompletions counter
 * changes, and ask the server for the plusReward flag and whether the process period is active.
 * The composables read the Compose state fields through the small getters below, so each SDK or
 * server update recomposes the count, limit, badge and dialogs. Taps go through checkSignedInThen,
 * which either shows the login dialog, starts the account connection flow, or passes true to the
 * action.
 */
package kr.co.draralia.webappalba.m.ads

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.security.Sha256
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DeviceUtil
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.video.AdPopcornSSPRewardVideoAd
import com.igaworks.ssp.part.video.listener.IRewardVideoAdEventCallbackListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseRewardDataLoader
import kr.co.draralia.webappalba.m.response.ResponseRewardPromotion
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTracking
import kr.co.draralia.webappalba.m.ui.components.ButtonProperties
import kr.co.draralia.webappalba.m.ui.components.SimpleRoundDialog
import kr.co.draralia.webappalba.m.ui.components.SimpleDialogProperties
import kr.co.draralia.webappalba.m.ui.components.TitleProperties
import kr.co.draralia.webappalba.m.ui.components.TopBackBar
import kr.co.draralia.webappalba.m.ui.components.TopStatusBar
import kr.co.draralia.webappalba.m.ui.theme.ScreenBackground
import kr.co.draralia.webappalba.m.utils.isYes

/**
 * rewardCompletions is used only as a trigger counter: every increment changes the StateFlow
 * value, and the collector in onCreate answers it by querying the SDK setting again. Rapid
 * increments may be merged into one query by collectLatest.
 */
@AndroidEntryPoint
class NPayActivity : Hilt_NPayActivity() {
    @Inject
    lateinit var signService: SignService

    @Inject
    lateinit var appTracking: AppTracking

    @Inject
    lateinit var serverApiDataSource: ServerApiDataSource

    /**
     * Built in onCreate; the listener refers back to it so a loaded ad is shown at once.
     */
    private var rewardVideoAd: AdPopcornSSPRewardVideoAd? = null

    /**
     * Set by the setting-query callback when the user is logged out or has no linked reward user
     * id; openRewardSetting needs it true before it opens the SDK setting screen.
     */
    private val rewardSettingOpened = mutableStateOf(value = false)
    private val loginDialogShown = mutableStateOf(value = false)
    private val errorDialogShown = mutableStateOf(value = false)
    /**
     * An empty id means no reward account is connected, and checkSignedInThen branches on exactly
     * that.
     */
    private val rewardUserId = mutableStateOf("")
    /**
     * Zero until the SDK answers; the UI shows 10 in that case, but loadRewardVideo compares
     * against the raw value.
     */
    private val rewardLimit = mutableIntStateOf(0)
    private val rewardCount = mutableIntStateOf(0)

    private val screenTitle = mutableStateOf("")
    private val pageUrl = mutableStateOf("")

    /**
     * Starts as "Y", so the badge is drawn until the server returns something else.
     */
    private val plusReward = mutableStateOf("Y")

    //리워드 완료 횟수 (설정 및 비디오)
    private val rewardCompletions = MutableStateFlow(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(android.graphics.Color.WHITE)
        // A missing TITLE extra and an empty one both fall back to the default title.
        setScreenTitle(intent.getStringExtra("TITLE")?.let { if (it.isEmpty()) "출석체크" else it } ?: "출석체크")
        // The page URL is the key for every tracking call on this screen.
        setPageUrl(intent.getStringExtra("url") ?: "/reward/adpopcorn")

        if (!AdPopcornSSP.isInitialized(this)) {
            AdPopcornSSP.init(this)
        }
        // The video ad is loaded only on demand in loadRewardVideo; nothing is fetched here.
        rewardVideoAd = AdPopcornSSPRewardVideoAd(this).apply {
            setPlacementId(getString(R.string.nPayVideoKey))
            setNetworkScheduleTimeout(10)
            setRewardVideoAdEventCallbackListener(object : IRewardVideoAdEventCallbackListener {
                // Hides the loading dialog and shows the ad immediately. The tracking label
                // depends on whether rewardCount is still 0, so it marks a first attendance.
                override fun OnRewardVideoAdLoaded() {
                    hideLoadingDialog()
                    rewardVideoAd?.showAd()
                    appTracking.trackPageUrl(
                        getPageUrl(), mapOf(
                            "category1" to getScreenTitle(),
                            "category2" to if (getRewardCount() == 0) "신규출석" else "기존출석",
                        )
                    )
                }

                override fun OnRewardVideoAdOpenFalied() {}
                override fun OnRewardVideoAdOpened() {}
                // Clearing the loading dialog on failure matters because loadRewardVideo refuses
                // to start while that dialog is showing.
                override fun OnRewardVideoAdLoadFailed(sspErrorCode: SSPErrorCode) {
                    hideLoadingDialog()
                }

                override fun OnRewardVideoAdClosed() {
                    hideLoadingDialog()
                }

                override fun OnRewardVideoAdClicked() {}
                override fun OnRewardVideoPlayCompleted(adNetworkNo: Int, completed: Boolean) {}
                // A granted reward bumps the counter, so count and limit are re-read from the SDK,
                // and reports the reward to the server. The callback's arguments are not used.
                override fun OnRewardPlusCompleted(result: Boolean, resultCode: Int, reward: Int) {
                    rewardCompletions.value += 1
                    fetchReward()
                }
            })
        }
        lifecycleScope.launch {
            launch {
                // On each sign state emission the SDK user id becomes the SHA-256 of the uid, or
                // of the device id when the uid is empty. The counter increment then makes the
                // setting query run with that id.
                signService.signStateFlow.collectLatest {
                    val userId = signService.signedInfoFlow.value.uid
                    AdPopcornSSP.setUserId(
                        this@NPayActivity,
                        Sha256.hash(if (userId.isEmpty()) DeviceUtil.getDeviceId(this@NPayActivity) else userId)
                    )
                    rewardCompletions.value += 1
                }
            }
            launch {
                rewardCompletions.collectLatest {
                    // The initial 0 is skipped, so the setting is never queried before the sign
                    // collector has set a user id.
                    if (it > 0) {
                        AdPopcornSSP.getRewardPlusUserSetting { userId, limit, count ->
                            if (getRewardUserId() != userId) {
                                setRewardUserId(userId!!)
                            }
                            if (getRewardLimit() != limit) {
                                setRewardLimit(limit)
                            }
                            if (getRewardCount() != count) {
                                setRewardCount(count)
                            }
                            // not signed in, or no connected reward account yet
                            rewardSettingOpened.value =
                                !signService.signedInfoFlow.value.isLoggedIn || userId!!.isEmpty()
                        }
                    }
                }
            }
            launch { //보상형 리워드 노출 정책 서버
                // On failure nothing changes and plusReward keeps its "Y" default.
                serverApiDataSource.fetch<ResponseRewardPromotion>(
                    HttpHandlers.RewardPromotion::class.java.name,
                    HttpParams.getInstance(this@NPayActivity, null)
                ).onSuccess { response ->
                    if (getPlusReward() != response.plusReward) {
                        setPlusReward(response.plusReward)
                    }
                }
            }
            launch {//네이버 페이 프로세스 기간 여부 호출
                // The error dialog appears only for a successful response whose result is not yes;
                // a failed call shows nothing.
                serverApiDataSource.fetch<ResponseSimple>(
                    HttpHandlers.NPayProcessChecker::class.java.name,
                    HttpParams.getInstance(this@NPayActivity, null)
                ).onSuccess { result ->
                    if (!result.result.isYes()) setErrorDialogShown(true)
                }
            }
        }
        // Tracked once per creation; onRestart repeats this under its own condition.
        appTracking.trackScreen(
            getPageUrl(),
            mapOf("category1" to getScreenTitle())
        )
    }

    @Composable
    override fun Content() {
        // Makes this activity the LocalContext for every composable below.
        CompositionLocalProvider(LocalContext provides this) {
            BindingUI()
        }
    }

    @Composable
    private fun BindingUI() {
        val scrollState = rememberScrollState()
        // Both dialogs are driven purely by state flags and are composed above the Scaffold.
        if (isLoginDialogShown()) {
            LoginConformDialog { onLoginDialogConfirmed(it) }
        }
        // Cancel clears the flag and finishes the screen. Confirm only opens the SDK setting
        // screen and leaves the dialog flag set.
        if (isErrorDialogShown()) {
            SimpleRoundDialog(
                SimpleDialogProperties(
                    title = "잠시 후 다시 시도해 주시거나, 문제가 지속될 경우\n 1:1문의를 통해 접수해 주시기 바랍니다.",
                    message = "현재 출석체크 이벤트 이용이 일시적으로\n원활하지 않습니다.",
                    textCancel = "뒤로가기",
                    textConfirm = "1:1문의하기",
                    onCancel = { exitOnDialogBack() },
                    onConfirm = { openRewardPlusSettingFromDialog() },
                ),
            )
        }
        Scaffold(topBar = {
            renderSystemBar()
        }, bottomBar = { }, modifier = Modifier
            .fillMaxSize()
            .background(Color.White), containerColor = Color.White, contentColor = Color.White
        ) { innerPadding ->
            renderBody(scrollState, innerPadding)
        }
        // Gets the rewardSettingOpened state itself; its confirm path runs connectAccount.
        bottomConnectDialog(rewardSettingOpened) { connectAccount() }
    }

    @Composable
    private fun renderSystemBar() {
        TopStatusBar {
            renderTopBar()
        }
    }

    @Composable
    private fun renderTopBar() {
        TopBackBar(
            TitleProperties(getScreenTitle()),
            ButtonProperties(clickBack = { finishActivity() })
        )
    }

    @Composable
    private fun renderBody(
        state: ScrollState,
        innerPadding: PaddingValues
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(ScreenBackground)
        ) {
            // Weight 1f gives the scroll area all the height left over after the fixed button at
            // the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(state)
            ) {
                // Box stacks its children from the top, so the three blocks below overlap instead
                // of following one another.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(109.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    renderCopyWriteScreen()
                }
                // The 176dp image is bottom-aligned in 310dp, so it spans from 134dp to 310dp of
                // the scroll area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(310.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Box {
                        Image(
                            painter = painterResource(R.drawable.img_nodok_ban_02),
                            contentDescription = null,
                            modifier = Modifier.height(176.dp),
                            contentScale = ContentScale.FillHeight
                        )
                        // The badge is drawn only when the flag is exactly "Y".
                        if (getPlusReward() == "Y") {
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                null,
                                modifier = Modifier
                                    .padding(start = 33.dp)
                                    .size(80.dp)
                                    .align(Alignment.TopStart),
                                tint = Color.Unspecified
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A 279dp spacer starts the attendance block 31dp above the image's bottom
                    // edge (310 − 279), so the block overlaps the image.
                    Spacer(modifier = Modifier.height(279.dp))
                    // A limit of 0 or less, for example before the SDK answers, is shown as 10.
                    renderAttendanceScreen(
                        if (getRewardLimit() > 0) getRewardLimit() else 10,
                        getRewardCount(),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    renderSettingScreen { onRewardPlusButtonClicked() }
                    Spacer(modifier = Modifier.height(32.dp))
                    renderNoticeScreen(
                        if (getRewardLimit() > 0) getRewardLimit() else 10
                    )
                }
            }
            // Stays outside the scroll area, so it is always visible; a tap goes through
            // requestRewardVideo.
            renderNPayButton(
                if (getRewardLimit() > 0) getRewardLimit() else 10,
                getRewardCount(),
            ) { requestRewardVideo() }
        }
    }

    /**
     * The SDK setting opens only when checkSignedInThen passes true, meaning logged in with a
     * connected account.
     */
    private fun onRewardPlusButtonClicked() {
        checkSignedInThen { onRewardPlusChecked(it) }
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * The encrypted store code is added only when the sign state is "B". The response is only
     * logged, and a failure is ignored.
     */
    private fun fetchReward() {
        lifecycleScope.launch {
            serverApiDataSource.fetch<ResponseRewardDataLoader>(HttpHandlers.RewardDataLoader::class.java.name, HttpParams.getInstance(this@NPayActivity, null).apply {
                if (signService.signStateFlow.value == "B")
                    storecd = SeedSecurity.encrypt(signService.signedInfoFlow.value.storeCode)
            }).onSuccess { result ->
                result.run {
                    DLog.d("debug", "onSuccess : ${this.resultCode}/${this.message}")
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The screen view is tracked again only when this activity is not the one recorded in
        // Config.lastHistoryItem.
        if (hashCode() != Config.lastHistoryItem) {
            appTracking.trackScreen(
                getPageUrl(),
                mapOf("category1" to getScreenTitle())
            )
        }
    }

    /**
     * Reached only with true from checkSignedInThen; consenting in the SDK screen bumps the
     * counter so the setting is re-read.
     */
    private fun onRewardPlusChecked(state: Boolean) {
        if (state) {
            AdPopcornSSP.openRewardPlusSetting(this) { rewardCompletions.value += 1 } //리워드 플러스 동의 시 콜백 추가
        }
    }

    /**
     * The lambda ignores its flag, and checkSignedInThen calls it in every branch. So the login
     * dialog or the connection step happens first, and the connect event is tracked only when the
     * sign state is non-empty and no reward account is linked.
     */
    private fun connectAccount() {
        checkSignedInThen {
            if (signService.signStateFlow.value.isNotEmpty() && getRewardUserId().isEmpty()) {
                appTracking.trackPageUrl(
                    getPageUrl(),
                    mapOf(
                        "category1" to getScreenTitle(),
                        "category2" to "연결하기",
                        "category3" to "네이버페이",
                    )
                )
            }
        }
    }

    /**
     * The action is called exactly once, with true only for a logged-in user whose reward user id
     * is known. For example, logged in with an empty id goes to openRewardSetting and ends with
     * action(false).
     */
    private fun checkSignedInThen(action: (Boolean) -> Unit) {
        when {
            !signService.signedInfoFlow.value.isLoggedIn -> {
                setLoginDialogShown(true)
                action(false)
            }

            getRewardUserId().isEmpty() -> openRewardSetting(action)
            else -> action(true)
        }
    }

    /**
     * This is a two-step flow. The first call only raises rewardSettingOpened, which shows the
     * bottom dialog. Its confirm leads back here through connectAccount with the flag already
     * true, and only then is the SDK setting screen opened.
     */
    private fun openRewardSetting(action: (Boolean) -> Unit) {
        if (rewardSettingOpened.value) {
            AdPopcornSSP.openRewardPlusSetting(this) { incrementRewardCompletionsAfterSetting() } //리워드 플러스 동의 시 콜백 추가
        } else rewardSettingOpened.value = true
        action(false)
    }

    /**
     * No callback is passed, so this path does not bump the counter.
     */
    private fun openRewardPlusSettingFromDialog() {
        AdPopcornSSP.openRewardPlusSetting(this)
    }

    /**
     * The flag is cleared before finishing so the dialog is not composed again.
     */
    private fun exitOnDialogBack() {
        setErrorDialogShown(false)
        finishActivity()
    }

    private fun incrementRewardCompletionsAfterSetting() {
        rewardCompletions.value += 1
    }

    private fun requestRewardVideo() {
        checkSignedInThen {
            loadRewardVideo(it)
        }
    }

    /**
     * A load needs a true check and count below the raw limit. With limit 10 and count 10, or with
     * the limit still 0, nothing loads. The loading dialog doubles as a guard against repeated
     * taps until the listener clears it.
     */
    private fun loadRewardVideo(res: Boolean) {
        if (res && getRewardCount() < getRewardLimit()) {
            if (!isShowingLoadingDialog()) {
                showLoadingDialog()//광고 로딩 연출
                rewardVideoAd?.loadAd()
            }
        }
    }

    /**
     * The login link runs only on confirm; the dialog closes either way.
     */
    private fun onLoginDialogConfirmed(state: Boolean) {
        if (state) runScript(LinkPack("/login/login.asp", "LOGIN_RELOAD", "로그인"))
        setLoginDialogShown(false)
    }

    @Composable
    private fun LoginConformDialog(
        onResult: (Boolean) -> Unit,
    ) {
        SimpleRoundDialog(
            SimpleDialogProperties(
                title = "이벤트 참여를 위해\n로그인해 주세요.",
                message = "네이버페이 연결",
                onCancel = { onResult(false) },
                onConfirm = { onResult(true) },
            )
        )
    }

    /**
     * These accessors wrap Compose state, so reads inside composables subscribe to recomposition
     * and writes from callbacks trigger it.
     */
    private fun setErrorDialogShown(value: Boolean) {
        errorDialogShown.value = value
    }

    private fun isErrorDialogShown(): Boolean {
        return errorDialogShown.value
    }

    private fun setLoginDialogShown(value: Boolean) {
        loginDialogShown.value = value
    }

    private fun isLoginDialogShown(): Boolean {
        return loginDialogShown.value
    }

    private fun setPlusReward(value: String) {
        plusReward.value = value
    }

    private fun getPlusReward(): String {
        return plusReward.value
    }

    /**
     * Written only from the SDK setting callback, which sets it only when the value differs.
     */
    private fun setRewardCount(value: Int) {
        rewardCount.intValue = value
    }

    private fun getRewardCount(): Int {
        return rewardCount.intValue
    }

    private fun setRewardUserId(value: String) {
        rewardUserId.value = value
    }

    private fun getRewardUserId(): String {
        return rewardUserId.value
    }

    private fun setRewardLimit(value: Int) {
        rewardLimit.intValue = value
    }

    private fun getRewardLimit(): Int {
        return rewardLimit.intValue
    }

    /**
     * The title and page URL are set once in onCreate and then serve as the labels for tracking
     * and for the top bar title.
     */
    private fun setScreenTitle(value: String) {
        screenTitle.value = value
    }

    private fun getScreenTitle(): String {
        return screenTitle.value
    }

    private fun setPageUrl(value: String) {
        pageUrl.value = value
    }

    private fun getPageUrl(): String {
        return pageUrl.value
    }
}
