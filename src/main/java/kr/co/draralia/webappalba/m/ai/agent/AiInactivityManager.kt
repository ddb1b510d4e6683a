package kr.co.draralia.webappalba.m.ai.agent

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.response.ResponseAiAgentMessage
import kr.co.draralia.webappalba.m.sign.SignService

class AiInactivityManager(
    private val appLifecycleObserver: AiLifecycleObserver,
    private val aiAgentRepository: AiAgentRepository,
    private val signService: SignService,
    private val workManager: WorkManager
){
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())          // 비활성 타이머용 코루틴 스코프.
    /**
     * 10 * 60 * 1000 = 600000 ms; the same delay is used for the coroutine timer and the
     * WorkManager initial delay, so both fire together.
     */
    private val inactivityDelayMs = 10 * 60 * 1000L                                 // 비활성 판정 지연 시간 (10분)
    private val sleepWorkTagPrefix = "chat_ai_sleep"                                // 작업자 식별용 태그

    companion object {
        /**
         * Shared by every instance through the companion object; holds at most one pending job per
         * roomIdx, because each start cancels the earlier one first.
         */
        private val activeJobs = mutableMapOf<String, Job>()                        // roomIdx-Job 매핑

        /**
         * Also shared; the room of the most recent start wins, and an expiring timer compares
         * against it.
         */
        private var currentRoomIdx: String = ""                                     // 마지막으로 타이머를 시작한 roomIdx
    }

    private fun fetchSleepMessage(roomIdx: String) {
        scope.launch {
            val result = aiAgentRepository.fetchAiAgentSleepMessage(
                mapOf("roomIdx" to roomIdx)
            )

            if (result.isSuccess) {
                val response = result.getOrNull() as ResponseAiAgentMessage
                // The popup's OK runs the sleep message's link (back to the chat).
                response.chatList.firstOrNull()?.buttons?.firstOrNull()?.let { appLifecycleObserver.requestSleepPopup(it.link.url) }

                EventBus.send("kr.co.draralia.webappalba.m.CHAT_MESSAGE_UNREAD_COUNT")  // 채팅 알림 카운트 갱신 이벤트 전송.
            }
        }
    }

    private fun cancelInactivityJob(roomIdx: String) {
        activeJobs[roomIdx]?.cancel()
        activeJobs.remove(roomIdx)
    }

    /**
     * 비활성 타이머 시작: 코루틴 지연 작업 및 WorkManager 기반 백그라운드 지연 알림 설정
     */
    fun startInactivityTimer(
        adid: String,
        roomIdx: String,
        isNotificationEnabled: Boolean,
        onSleep: () -> Unit
    ) {
        currentRoomIdx = roomIdx                                        // 현재 roomIdx 보관.
        // Cancelling before registering the new job makes a restart for the same room reset the
        // countdown instead of leaving two timers running.
        cancelInactivityJob(roomIdx)                                    // 이전 예약 작업 제거

        // 지연 후 화면 상태에 따라 sleep 처리하는 코루틴 작업.
        val job = scope.launch {
            delay(inactivityDelayMs)

            // first() on a StateFlow returns its current value at once, so these are snapshots
            // taken when the delay ends.
            val isResumed = appLifecycleObserver.aiAgentVisibleState.first()   // ai chat 현재 가시성 여부.
            val isForeground = appLifecycleObserver.foregroundState.first()    // 애플리케이션 foreground 여부.

            if (isResumed) {                                                // ai chat 가시성이 true 일때.
                // A later start for another room has replaced currentRoomIdx, so this room is not
                // the one on screen; only the sleep message is fetched.
                if (currentRoomIdx != roomIdx) {                            // 현재 roomIdx 가 타이머의 roomIdx 와 같은지 확인.
                    fetchSleepMessage(roomIdx)
                } else {
                    onSleep()
                }
            } else if (isForeground && !isResumed) {                        // 애플리케이션은 foreground 이나 ai chat 이 비가시상태일 때.
                fetchSleepMessage(roomIdx)
            }

            activeJobs.remove(roomIdx)                                      // 코루틴 해제.
        }

        activeJobs[roomIdx] = job

        if (isNotificationEnabled) {
            // For example, roomIdx "42" gives "chat_ai_sleep_42"; it is both the unique work name
            // and the tag, so cancelInactivityTimer can find it by tag.
            val tag = "${sleepWorkTagPrefix}_" + roomIdx

            val inputData = Data.Builder().apply {
                putString("adid", adid)
                putString("roomIdx", roomIdx)
            }.build()

            val request = OneTimeWorkRequestBuilder<AiAgentWorker>()
                .setInitialDelay(inactivityDelayMs, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .addTag(tag)
                .build()

            // REPLACE drops any pending request for this room, so the 10-minute delay restarts
            // from now.
            workManager.enqueueUniqueWork(
                tag,
                ExistingWorkPolicy.REPLACE,      // 채팅창 재입장 시 REPLACE
                request
            )
        }
    }

    /**
     * Stops both the in-process coroutine and the background request for the room.
     */
    fun cancelInactivityTimer(roomIdx: String) {
        cancelInactivityJob(roomIdx)

        val tag = "${sleepWorkTagPrefix}_" + roomIdx
        workManager.cancelAllWorkByTag(tag)                             // 이전 WorkManager 작업 제거
    }
}
