/*
 * Shows an app information screen with the launcher icon, a fixed version label, an update status
 * box and a list of policy links, built with Compose inside a Hilt-injected activity. onCreate
 * asks the Play app update manager for update info, and a successful result reaches onUpdateInfo.
 * onUpdateInfo writes to the activity's mutableStateOf fields, which BindingUI reads, so the
 * status box recomposes with the new text and colours. Taps are routed back to private activity
 * methods: the status box opens the store listing, a link row opens a policy page, and the icon
 * counts taps toward enabling debug logging.
 */
package kr.co.draralia.webappalba.m.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.MarketUtil
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.ui.components.ButtonProperties
import kr.co.draralia.webappalba.m.ui.components.TitleProperties
import kr.co.draralia.webappalba.m.ui.components.TopBackBar
import kr.co.draralia.webappalba.m.ui.components.TopStatusBar
import kr.co.draralia.webappalba.m.ui.theme.Theme
import kr.co.draralia.webappalba.m.ui.theme.Palette15
import kr.co.draralia.webappalba.m.ui.theme.Palette18
import kr.co.draralia.webappalba.m.ui.theme.Palette50
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class AppInfoActivity : Hilt_AppInfoActivity() {

    /**
     * Injected by Hilt, so it is set only after super.onCreate runs; onCreate uses it after that
     * call.
     */
    @Inject
    lateinit var appTrackingUseCase: AppTrackingUseCase

    /**
     * Wraps the screen in the app theme and provides this activity as LocalContext, so composables
     * below that read LocalContext get the activity itself.
     */
    @Composable
    override fun Content() {
        Theme {
            CompositionLocalProvider(LocalContext provides this@AppInfoActivity) {
                BindingUI()
            }
        }
    }

    @Composable
    private fun BindingUI() {
        // Reads each status state's .value here rather than passing the state objects, so changes
        // made in onUpdateInfo recompose this Scaffold and pass fresh values down to
        // VersionScreen.
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                /**
                 *  상단 상태 표시줄 레이어
                 */
                TopStatusBar(content = {
                    TopBackBar(
                        titleProperties = TitleProperties(
                            title = "앱정보",
                            backgroundColor = Palette18.copy()
                        ),
                        buttonProperties = ButtonProperties(
                            clickBack = {
                                finish()
                            }
                        )
                    )
                })
            },
            bottomBar = { },
            containerColor = Color.White,
            contentColor = Color.White,
        ) { innerPadding ->
            /**
             *  Padding 적용
             */
            VersionScreen(
                modifier = Modifier.padding(innerPadding),
                list = policyLinks,
                text = statusText.value,
                textColor = statusTextColor.value,
                backgroundColor = statusBackgroundColor.value,
                updateAvailable = updateAvailable.value,
                onUpdateClick = {
                    openMarket()
                },
                onLinkClick = {
                    openLink(it)
                },
                onVersionClick = {
                    onVersionTap()
                }
            )
        }
    }

    /**
     * Stateless apart from the snackbar state: every displayed value and every action arrives as a
     * parameter, so the caller decides what happens on each tap.
     */
    @Composable
    private fun VersionScreen(
        modifier: Modifier,
        list: List<LinkPack>,
        text: String,
        textColor: Color,
        backgroundColor: Color,
        updateAvailable: Boolean,
        onUpdateClick: () -> Unit,
        onLinkClick: (LinkPack) -> Unit,
        onVersionClick: () -> Unit
    ) {
        // The scope is tied to this composable, so a snackbar coroutine started from a tap is
        // cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(30.dp))
            // 앱 로고 아이콘
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(88.dp)
                    .width(88.dp)
                    .clickable {
                        // Each icon tap first goes to onVersionTap, which counts taps, and then
                        // also queues a snackbar.
                        onVersionClick()
                        scope.launch {
                            snackbarHostState.showSnackbar("Snackbar Test~~~")
                        }
                    }
            )
            Spacer(modifier = Modifier.height(17.dp))
            // 버전 정보
            Text(
                text = "현재 버전 5.5.57",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = Color(0xFF333333),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(33.dp))
            // 업데이트 정보
            Box(
                modifier = Modifier
                    .width(320.dp)
                    .height(48.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(backgroundColor)
                    .border(1.dp, Color(0xFFEEEEEE), RectangleShape)
                    .clickable {
                        // The box stays clickable at all times, but the tap does nothing until
                        // onUpdateInfo has set updateAvailable to true.
                        if (updateAvailable) onUpdateClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = textColor,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            HorizontalDivider(
                thickness = 1.dp,
                color = Palette15
            )
            // Builds one row per LinkPack by index; the divider above this list sits over the
            // first row, and each row adds its own divider below it.
            LazyColumn {
                /**
                 *  구분선 추가 [HorizontalDivider]
                 */
                items(list.size) { listIndex ->
                    Box(
                        modifier = Modifier
                            .height(45.dp)
                            .fillMaxWidth()
                            .clickable {
                                // Passes the whole LinkPack, not just its URL, because openLink
                                // needs the action field to decide how to build the address.
                                onLinkClick(
                                    list[listIndex]
                                )
                            }
                            .padding(start = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // 정책 링크 제목
                        Text(
                            text = list[listIndex].title,
                            modifier = Modifier
                                .align(Alignment.CenterStart),
                            color = Color(0xFF333333),
                            fontSize = 15.sp
                        )
                        // 오른쪽 > 아이콘
                        Image(
                            painter = painterResource(R.drawable.ic_left_24),
                            contentDescription = null,
                            modifier = Modifier
                                .width(45.dp)
                                .height(45.dp)
                                .rotate(90f)
                                .align(Alignment.CenterEnd),
                            contentScale = ContentScale.Fit
                        )
                    }
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(id = R.color.color_e7))
                }
            }
            // Placed last in the Column, so snackbars appear below the link list rather than over
            // the content.
            SnackbarHost(hostState = snackbarHostState)
        }
    }

    // 버전 정보 문구
    private val statusText = mutableStateOf("현재 최신 버전입니다")
    // 버전 문구 색상
    private val statusTextColor = mutableStateOf(Color(0xFF888888))
    // 버전 정보 배경색
    private val statusBackgroundColor = mutableStateOf(Palette18.copy())
    // 업데이트 조건
    private val updateAvailable = mutableStateOf(false)

    private var clickCount = 0

    /**
     *  서버 정책 링크를 액티비티 링크에 입력
     */
    private val policyLinks = arrayListOf<LinkPack>().apply {
        // Both entries use a relative URL and an action other than NATIVE, so openLink prefixes
        // each with the fixed host before opening it.
        add(
            LinkPack(
                url = "/policy/agreement.asp?site=WWW",
                action = "NEW_WINDOW_TITLE_BACK",
                title = "이용약관",
            )
        )
        add(
            LinkPack(
                url = "/policy/privacy.asp?site=WWW",
                action = "NEW_WINDOW_TITLE_BACK",
                title = "개인정보처리방침",
            )
        )
    }

    /**
     * 구글플레이 스토어 연결
     */
    private fun openMarket() {
        // Opens the store listing for this app's own package name; it is reached only through the
        // status box once an update has been reported.
        MarketUtil.openStoreListing(
            context = this,
            packageName = this.packageName,
            uri = null,
            store = "market://"
        )
    }

    /**
     * Resolves the final address from the pack's action. For example, the terms entry with url
     * "/policy/agreement.asp?site=WWW" gets the fixed host prepended, while a NATIVE pack's url is
     * used unchanged.
     */
    private fun openLink(pack: LinkPack) {
        val url = if(pack.action == "NATIVE") {
            pack.url
        } else {
            "https://sign.portal.example" + pack.url
        }
        // Hands the title, the resolved address and the original action to runScript together.
        runScript(pack.title, url, pack.action)
    }

    /**
     * Counts icon taps across recompositions because clickCount is an activity field, not
     * composable state.
     */
    private fun onVersionTap() {
        // The check is strictly greater than 20, so the 21st tap triggers it.
        clickCount++
        if (clickCount > 20) {
            // Turns debug logging on for DLog and shows a toast as feedback.
            DLog.setEnable(true)
            AppToast.showShortToast(this, "그만 때려요!!")
            // Resetting the count means another 21 taps are needed to trigger this again.
            clickCount = 0
        }
    }

    /**
     * Changes the screen only when an update is available and the IMMEDIATE type is allowed.
     * Otherwise the default latest-version text, grey colours and disabled tap remain.
     */
    private fun onUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // Both conditions must hold. For example, an available update that allows only the
        // flexible type leaves the screen unchanged.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            statusText.value = getString(R.string.tx_latest_version_next)
            statusTextColor.value = Color(0xFF333333)
            statusBackgroundColor.value = Palette50.copy()
            // Nothing sets this back to false, so once an update is reported the box stays active
            // for the life of the activity.
            updateAvailable.value = true
        }
    }

    /**
     * Starts the update check on every creation, including after configuration changes, because
     * the status states live in the activity instance and start from their defaults each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // Task that delivers the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo -> onUpdateInfo(appUpdateInfo) }

        // Reports this screen to the tracking use case after the update request has been started;
        // the request does not block this call.
        appTrackingUseCase.trackClass(this)
    }
}
