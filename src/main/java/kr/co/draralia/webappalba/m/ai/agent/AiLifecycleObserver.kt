package kr.co.draralia.webappalba.m.ai.agent

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

@Singleton
class AiLifecycleObserver : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities; only the 0→1 and 1→0 transitions change the foreground
     * state, so switching between two activities keeps it true.
     */
    private var startedActivityCount = 0                        // 시작된 액티비티 수 카운트
    /**
     * A weak reference, so this singleton does not keep a destroyed activity alive.
     */
    private var currentActivityRef: WeakReference<Activity>? = null       // 현재 resume 된 액티비티.

    private val _foregroundState = MutableStateFlow(false)      // 애플리케이션 foreground 여부 프로퍼티.
    val foregroundState: StateFlow<Boolean> = _foregroundState

    private val _aiAgentVisibleState = MutableStateFlow(false)  // ai chat 가시성 여부 프로퍼티.
    val aiAgentVisibleState: StateFlow<Boolean> = _aiAgentVisibleState

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())     // 메인 스레드 코루틴 스코프
    /**
     * No replay or buffer: emit suspends until the collector below takes the value, which is why
     * requestSleepPopup emits inside a launched coroutine.
     */
    private val _sleepPopupEvents = MutableSharedFlow<String>()                                 // sleep 알럿 메시지 이벤트.

    init {
        // sleep 알럿 이벤트 수신 시 현재 액티비티에 다이얼로그 출력.
        scope.launch {
            _sleepPopupEvents.collect { sleepMessage ->
                val activity = currentActivityRef?.get()     // current activity.

                // With no resumed activity, or one that is finishing, the message is dropped and
                // no dialog is shown.
                if (activity != null && !activity.isFinishing) {
                    AlertDialog.Builder(activity)
                        .setTitle("채팅알림")
                        .setMessage(activity.getString(R.string.chat_session_sleep_after_10_minutes_of_inactivity))
                        .setPositiveButton("확인") { dialog, _ ->
                            dialog.dismiss()

                            activity.runScriptOnActivity("", sleepMessage, "LOGIN_NATIVE")
                        }.setNegativeButton("취소") { dialog, _ ->

                            dialog.dismiss()
                        }.show()
                }
            }
        }
    }

    /**
     * sleep 알럿 메시지 출력 요청.
     */
    fun requestSleepPopup(message: String) {
        scope.launch {
            _sleepPopupEvents.emit(message)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        // Cleared on every pause, so a popup arriving between a pause and the next resume finds no
        // activity.
        currentActivityRef?.clear()

        // AI Agent 화면이 pause 되면 가시성 비활성화.
        if (activity is AiAgentActivity) {
            // Only AiAgentActivity changes visibility; pausing any other activity leaves the flag
            // as it was.
            _aiAgentVisibleState.value = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)

        // AI Agent 가 resume 상태일 때 화면 visibility 활성화.
        if (activity is AiAgentActivity) {
            _aiAgentVisibleState.value = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // 시작된 Activity 가 없던 상태에서 시작되면 애플리케이션 foreground 진입.
        if (startedActivityCount == 0) {
            _foregroundState.value = true
        }

        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--

        // 모든 Activity 가 백그라운드로 진입한 경우 (화면 꺼짐, 다른 앱 이동 등)
        if (startedActivityCount == 0) {
            _foregroundState.value = false
        }
    }
}
