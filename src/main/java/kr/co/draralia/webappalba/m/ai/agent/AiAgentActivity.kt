/*
 * Hosts the AI chat screen for personal-account users and routes on the signed-in user type when
 * created. Type "P" passes the launching intent to AiAgentViewModel. Types "B" and "C" get a toast
 * and close. Any other type runs a LOGIN_NATIVE link and closes. After setup, it collects several
 * view-model flows in lifecycleScope and turns each emission into a side effect: link scripts,
 * local broadcasts, notification permission requests or the job apply popup. It also posts its own
 * hashCode on EventBus after 500 ms so that other open instances receiving it finish themselves.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.JobListApplyPopUp
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.ui.theme.AppTheme
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.showToast

@AndroidEntryPoint
class AiAgentActivity : Hilt_AiAgentActivity() {

    @Inject
    lateinit var lifecycleObserver: AiLifecycleObserver

    private val viewModel: AiAgentViewModel by viewModels()
    private val finishSelfAction = "finish_self"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, true)

        // The user type is read once from the flow's current value, so a sign-in change after
        // creation does not re-run this routing.
        when (viewModel.signService.signedInfoFlow.value.userType) {
            "P" -> {
                viewModel.handleIntent(intent)
            }
            "B", "C" -> {
                showToast("개인 로그인이 필요한 서비스 입니다.")
                finish()
            }
            else -> {
                // Missing extras become empty strings, so LinkPack never receives a null url or
                // menu code.
                val url = intent?.extras?.getString("url") ?: ""
                val menuCode = intent?.extras?.getString("TITLE") ?: ""
                runScript(LinkPack(url, "LOGIN_NATIVE", menuCode))
                finish()
            }
        }

        // Each collector runs in its own child launch because collect suspends for as long as the
        // flow is active; in one coroutine, the second collector would never start. All of them
        // are cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                viewModel.outLink.collect { pack ->
                    runScript(pack)
                }
            }

            launch {
                // The "action" entry becomes the broadcast's intent action and every other entry
                // becomes a string extra. For example, {"action":"X","url":"u"} sends Intent("X")
                // with extra url="u". A map without "action" is dropped.
                viewModel.openWeb.collect { data ->
                    val action = data["action"]
                    if (action != null) {
                        val intent = Intent(action)
                        data.filterKeys { it != "action" }.forEach {
                            intent.putExtra(it.key, it.value)
                        }
                        intent.sendLocalBroadcast(this@AiAgentActivity)
                    }
                }
            }

            launch {
                viewModel.notificationChanged.collect {
                    requestNotificationPermission()
                }
            }

            launch {
                viewModel.applyEvent.collect {
                    // The url, listMenuCode and adid are read from the ui state at the moment the
                    // event arrives, not when the collector started.
                    JobListApplyPopUp(
                        this@AiAgentActivity,
                        viewModel.uiStateFlow.value.url,
                        viewModel.uiStateFlow.value.listMenuCode
                    ).requestJobDetail(viewModel.uiStateFlow.value.adid)
                }
            }

            launch {
                EventBus.eventFlow.collect {
                    if (it is EventBusData) {
                        when (it.action) {
                            finishSelfAction -> {
                                // Elvis binds tighter than !=, so this compares the sent hash, or
                                // 0 if the bundle or key is missing, against this instance's hash.
                                // The sender ignores its own event, every other instance finishes,
                                // and a bundle without a hash also finishes the receiver unless
                                // its hashCode is 0.
                                if (it.pack?.getInt("hashcode") ?: 0 != this@AiAgentActivity.hashCode()) finish()
                            }
                        }
                    }
                }
            }
        }

        // Back presses do not finish the activity here; the decision is left to
        // viewModel.onFinishChat.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onFinishChat()
        }
        // 이미 열려 있는 다른 인스턴스 종료 요청
        val hashCodePack = Bundle()
        hashCodePack.putInt("hashcode",this.hashCode())
        // This runs after the EventBus collector was launched above, so this instance sees its own
        // event and skips it because the hashes match.
        EventBus.sendDelayed(EventBusData(finishSelfAction,hashCodePack),500)
    }

    @Composable
    override fun Content() {
        AppTheme {
            // Composables under AiAgentScreen that read LocalContext get this activity itself
            // rather than a wrapped context.
            CompositionLocalProvider(LocalContext provides this) {
                AiAgentScreen(
                    model = viewModel,
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current url on every resume, except when it is empty or Config.initializedWindowHash
        // equals this instance's hashCode.
        if (this.hashCode()!= Config.initializedWindowHash && viewModel.uiStateFlow.value.url.isNotEmpty()){
            viewModel.openScreen(viewModel.uiStateFlow.value.url)
        }

    }

    /**
     * 푸시 알림 권한 요청
     */
    private fun requestNotificationPermission() {
        // The channel is created on every request, before the permission check; creating a channel
        // whose ID already exists does not add a second one.
        createNotificationChannel()
        // The runtime notification permission exists only from API 33. Below that, only the
        // channel is created and the view model's permission flag is not updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = PermissionHelper.NOTIFICATION_PERMISSION

            if (!PermissionHelper2.hasPermission(this,permission
                )
            ) {
                PermissionHelper2.requestPermissionsWithContract(
                    this,
                    contract = ActivityResultContracts.RequestMultiplePermissions(),
                    permissions = arrayOf(permission)
                ) { grantResults ->

                    val grantedPermissions = grantResults.filter { it.value }
                    // Only one permission is requested, so a non-empty granted list means that
                    // permission was granted.
                    if (grantedPermissions.isNotEmpty()) {
                        viewModel.setNotificationPermissionEnabled(true)
                    } else {
                        // 권한이 거부된 경우
                        if (!PermissionHelper2.shouldShowRationale(
                                this,
                                arrayOf(PermissionHelper.NOTIFICATION_PERMISSION)
                            )
                        ) {
                            // 권한을 "다시 묻지 않음"으로 설정한 경우
                            PermissionHelper2.showSettingsDialog(
                                this,
                                getString(R.string.bat_permission_guide_message)
                            ) { _ ->
                                // 설정에서 돌아온 뒤 권한 다시 체크
                                viewModel.setNotificationPermissionEnabled(
                                    PermissionHelper2.hasPermission(
                                        this,
                                        PermissionHelper.NOTIFICATION_PERMISSION
                                    )
                                )
                            }
                        } else {
                            // 권한을 거부한 경우
                            viewModel.setNotificationPermissionEnabled(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 알림수신 채널 생성
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "CHAT_AI_BOT_CHANNEL"
            val channelName = "AI 채팅 알림"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = "AI 상담 채팅 관련 알림을 받습니다."
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Below API 26 channels do not exist, so this method does nothing there.
            notificationManager.createNotificationChannels(listOf(channel))
        }
    }

}
