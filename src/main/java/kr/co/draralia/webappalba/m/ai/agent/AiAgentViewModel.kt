/*
 * Runs the AI agent chat screen for a single job posting and keeps everything the screen shows in
 * one `AiAgentUiState` flow, plus one-shot event flows for navigation, toasts and dialogs.
 * `handleIntent` has to run first. It stores the `adid` from the launch URL and calls
 * `loadRoomInfo`, which fills in the room, message history, tips and flags that every later action
 * reads (`roomIdx`, `isEnableRoom`, `isNeedUpdate`, notification flags). The chat list is kept
 * newest-first: sent messages and replies go on the front, and `loadMoreMessages` adds older pages
 * to the end. `AiInactivityManager` timers are started on send and cancelled on failure, exit and
 * notification off, and a fired timer calls `onSleepMessage`.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.net.ConnectivityObserver
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.isYes

/**
 * Injected by Hilt. `signService` is public, so the screen can reach it directly, unlike the other
 * dependencies.
 */
@HiltViewModel
class AiAgentViewModel @Inject constructor(
    private val application: Application,
    private val aiAgentRepository: AiAgentRepository,
    private val connectivityObserver: ConnectivityObserver,
    private val inactivityManager: AiInactivityManager,
    private val appTrackingUseCase: AppTrackingUseCase,
    private val preferenceDelegate: PreferenceDelegate,
    val signService: SignService
) : ViewModel() {

    /**
     * Held in the companion, so it is shared by every instance in the process. Once any instance
     * has loaded a room, no later instance emits `notificationChanged` from `loadRoomInfo`.
     */
    companion object {
        var roomLoaded = false
    }

    /**
     * Merged into every tracking call. With `plus`, a caller key named `category1` replaces this
     * value.
     */
    private val defaultParams = mapOf(
        "category1" to "AI공고에이전트"
    )

    /**
     * The only writes go through `_uiState.update` or state copies, so each change replaces the
     * whole immutable state.
     */
    private val _uiState = MutableStateFlow(AiAgentUiState())
    val uiStateFlow: StateFlow<AiAgentUiState> = _uiState.asStateFlow()

    /**
     * These `MutableSharedFlow`s have no replay or buffer. `emit` suspends until all current
     * collectors take the value, and a value emitted with no collector is dropped.
     */
    private val _finishChat = MutableSharedFlow<Unit>()
    val finishChat = _finishChat.asSharedFlow()
    /**
     * Starts true and only `dismissUpdateDialog` clears it. The class never sets it back to true.
     */
    private val _updateDialogPending = MutableStateFlow(true)
    val updateDialogPending: StateFlow<Boolean> = _updateDialogPending.asStateFlow()
    private val _updateNeeded = MutableSharedFlow<Unit>()
    val updateNeeded = _updateNeeded.asSharedFlow()
    private val _toast = MutableSharedFlow<String>()
    val toast = _toast.asSharedFlow()

    /**
     * True only for the 1.5 second pause after a successful scrap in `onScrapClicked`.
     */
    private val _scrapping = MutableStateFlow(false)
    val scrapping = _scrapping.asStateFlow()

    // ── Shared Flow ───
    private val _openWeb = MutableSharedFlow<Map<String, String>>()
    val openWeb = _openWeb.asSharedFlow()
    private val _outLink = MutableSharedFlow<LinkPack>()
    val outLink: SharedFlow<LinkPack> = _outLink.asSharedFlow()
    private val _notificationChanged = MutableSharedFlow<Unit>()
    val notificationChanged: SharedFlow<Unit> = _notificationChanged.asSharedFlow()
    private val _applyEvent = MutableSharedFlow<Unit>()
    val applyEvent = _applyEvent.asSharedFlow()

    /**
     * Compose state rather than flow fields. They are the paging guards read by
     * `loadMoreMessages`.
     */
    var isLoadingMore by mutableStateOf(false)
    var hasMoreMessages by mutableStateOf(true)

    /**
     * `observeConnectivity` starts its own coroutine, so these nested launches only add layers.
     * Collection starts at construction, before `handleIntent`.
     */
    init {
        viewModelScope.launch {
            launch {
                observeConnectivity()
            }
        }
    }

    /**
     * The top sheet is closed before `applyEvent` is emitted, so the screen receives the event
     * with the sheet already hidden.
     */
    fun onApplyClicked() {
        viewModelScope.launch {
            if (_uiState.value.isTopSheetVisible) {
                toggleTopSheet()
            }
            _applyEvent.emit(Unit)
        }
    }

    /**
     * Removes every surrogate-pair character (all code points outside the BMP), plus BMP symbols
     * in the listed ranges along with a following variation selector, then trims. For example,
     * "Apply ✅" loses U+2705, which is in 2600–27BF, and the trailing space, leaving "Apply".
     */
    private fun stripEmoji(text: String): String {
        return text
            .replace(
                Regex(
                    "[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+" +
                            "|[\\u2600-\\u27BF][\\uFE00-\\uFE0F]?" +
                            "|[\\u2300-\\u23FF][\\uFE00-\\uFE0F]?" +
                            "|[\\u2B50\\u2B55\\u2B1B\\u2B1C]"
                ), ""
            )
            .trim()
    }

    /**
     * Optimistic toggle. Picking the state the message already has clears it to `NONE`: current UP
     * with target UP gives NONE, current UP with target DOWN gives DOWN, and an unknown id counts
     * as NONE. The new state is returned at once, before the server answers.
     */
    private fun updateLikeState(messageId: String, targetState: LikeState): LikeState {
        val currentState = _uiState.value.chatMessages.orEmpty()
            .firstOrNull { it.msgIdx == messageId }
            ?.getLikeyn() ?: LikeState.NONE

        val newState = if (currentState == targetState) LikeState.NONE else targetState

        _uiState.update { state ->
            state.copy(chatMessages = state.chatMessages.orEmpty().map { message ->
                if (message.msgIdx == messageId) message.copy(likeyn = newState.value) else message
            })
        }

        viewModelScope.launch {
            aiAgentRepository.fetchAiAgentSetLike(
                mapOf(
                    "msgidx" to messageId,
                    "likeyn" to newState.value
                )
            ).onFailure { error ->
                error.printStackTrace()
                // On a failed request, puts back the value read before the optimistic change.
                _uiState.update { state ->
                    state.copy(chatMessages = state.chatMessages.orEmpty().map { message ->
                        if (message.msgIdx == messageId) message.copy(likeyn = currentState.value) else message
                    })
                }
            }
        }

        return newState
    }

    /**
     * An empty message is replaced with a fallback chosen by `isOnline`. The fallback goes on the
     * front because the list is newest-first. It also clears `isReplying`, which re-enables
     * sending, and cancels the room's inactivity timer.
     */
    private fun addBotMessage(message: String = "", regDay: String) {
        val finalMessage = message.ifEmpty {
            if (_uiState.value.isOnline) {
                "서비스 이용이 원활하지 않습니다.\n잠시 후 다시 이용해 주세요."
            } else {
                "네트워크 연결이 끊겼습니다.\n네트워크를 확인한 뒤 다시 한 번 시도해 주세요."
            }
        }
        val newChatMessages = listOf(
            AiAgentMessage(
                userType = SenderType.BOT.value,
                message = finalMessage,
                regdt = regDay
            )
        )
        _uiState.update { state ->
            state.copy(
                chatMessages = (newChatMessages + state.chatMessages.orEmpty()),
                lastMessageTimestamp = System.currentTimeMillis(),
                isReplying = false
            )
        }
        inactivityManager.cancelInactivityTimer(
            roomIdx = _uiState.value.roomIdx.orEmpty()
        )
    }

    /**
     * Without an `adid` nothing loads. Steps run in order: room info, then the first message page
     * from `startIdx` 0 (which needs the returned `roomIdx`), then tips, then one combined state
     * update.
     */
    private fun loadRoomInfo() {
        if (_uiState.value.adid.isNullOrBlank()) {
            return
        }
        viewModelScope.launch {
            val roomResponse = aiAgentRepository.fetchAiAgentRoomInfo(mapOf("adid" to _uiState.value.adid.orEmpty()))
                .onFailure { exception -> exception.printStackTrace() }
                .getOrNull()
            // A failed call or an empty `roomIdx` counts as no room. The user gets a toast and
            // `onFinishChat` leaves the screen.
            if (roomResponse == null || roomResponse.data.roomIdx.isEmpty()) {
                showToast("채팅방 정보를 가져오는데 실패하였습니다.")
                onFinishChat()
                return@launch
            }
            val roomInfo = roomResponse.data

            // A failed history request is treated as an empty history, not as an error.
            val chatList = aiAgentRepository.fetchAiAgentGetMessages(
                mapOf(
                    "roomIdx" to roomInfo.roomIdx,
                    "startIdx" to "0",
                    "adid" to _uiState.value.adid.orEmpty()
                )
            ).onFailure { exception ->
                exception.printStackTrace()
            }.getOrNull()?.chatList.orEmpty()

            val userMessagesCount = chatList.count { chatItem ->
                chatItem.getUserType() == SenderType.USER
            }

            // Tips are only fetched while the user has not written anything yet
            val tipList = if (userMessagesCount > 0) {
                // With null tips, the `?:` fallbacks below keep whatever tip lists the state
                // already had.
                null
            } else {
                aiAgentRepository.fetchAiAgentTipList().getOrNull()?.data
            }

            // This is the system-level permission. It is stored separately from the room's own
            // `noticeyn` setting, and both must be on for timers to start.
            val isNotificationEnabled =
                NotificationManagerCompat.from(application).areNotificationsEnabled()

            // The history is reversed so it matches the newest-first order used by the prepends
            // elsewhere.
            _uiState.update { state ->
                state.copy(
                    jobInfo = AiAgentMessage.Job(
                        comName = roomInfo.comName,
                        title = roomInfo.jobTitle,
                        address = roomInfo.workAddress,
                        pay = roomInfo.pay,
                        payCode = roomInfo.payCode,
                        payName = roomInfo.payName,
                        link = LinkPack()
                    ),
                    roomIdx = roomInfo.roomIdx,
                    roomStatus = roomResponse.status,
                    tipList1 = tipList?.tipList1 ?: state.tipList1,
                    tipList2 = tipList?.tipList2 ?: state.tipList2,
                    tipList3 = tipList?.tipList3 ?: state.tipList3,
                    bottomTipList = roomInfo.tipList,
                    chatMessages = chatList.reversed(),
                    isEnableSleep = roomInfo.sleepyn.isYes(),
                    isNotificationEnabled = roomInfo.noticeyn.isYes(),
                    isNotificationPermissionEnabled = isNotificationEnabled,
                    isEnableRoom = roomInfo.enableyn.isYes(),
                    isNeedUpdate = roomInfo.updneedyn.isYes(),
                    isScraped = roomInfo.scrapyn.isYes(),
                    isScrapEnabled = roomInfo.scrapEnabled.isYes()
                )
            }
            // `notificationChanged` fires here only on the first room load in the process (see
            // `roomLoaded`).
            if (!roomLoaded) {
                _notificationChanged.emit(Unit)
                roomLoaded = true
            }
        }
    }

    /**
     * Collects for the life of `viewModelScope`. `addBotMessage` reads the latest `isOnline` to
     * choose its fallback text.
     */
    private fun observeConnectivity() {
        viewModelScope.launch {
            connectivityObserver.observe().collect { isAvailable ->
                _uiState.update { it.copy(isOnline = isAvailable) }
            }
        }
    }

    fun dismissMenu() {
        _uiState.update { it.copy(isMenuVisible = false) }
    }

    fun dismissUpdateDialog() {
        _updateDialogPending.value = false
    }

    /**
     * `finishChat` is emitted before `openWeb`. Because the flows do not buffer, the web request
     * waits until the finish event has been collected.
     */
    fun onFinishChat() {
        viewModelScope.launch {
            _finishChat.emit(Unit)
            _openWeb.emit(
                mapOf(
                    "action" to "kr.co.draralia.webappalba.m.POSTSCRIPT_TO_TARGET",
                    "link" to "https://m.jobsite.example/person/ChatBotJobList",
                    "loadData" to "javascript:ChatBotJobListPage.init()"
                )
            )
        }
    }

    fun onInputChanged(text: String) {
        _uiState.update { it.copy(inputText = text) }
    }

    /**
     * Logs against the URL stored by `handleIntent`. Every value goes through `stripEmoji`.
     */
    fun trackCurrentPage(map: Map<String, String>) {
        appTrackingUseCase.logEvent(
            pageUrl = _uiState.value.url.orEmpty(),
            parameters = (defaultParams + map).mapValues {
                stripEmoji(it.value)
            }
        )
    }

    /**
     * Unlike `trackCurrentPage`, this uses the URL passed in, so it works before any state is set.
     */
    fun openScreen(url: String, map: Map<String, String> = emptyMap()) {
        appTrackingUseCase.trackScreen(
            pageUrl = url,
            parameters = (defaultParams + map).mapValues {
                stripEmoji(it.value)
            }
        )
    }

    fun setNotificationPermissionEnabled(enabled: Boolean) {
        _uiState.update { it.copy(isNotificationPermissionEnabled = enabled) }
    }

    fun onOutLink(linkPack: LinkPack) {
        viewModelScope.launch {
            _outLink.emit(linkPack)
        }
    }

    /**
     * Already scraped only shows a toast. A null response or a first component other than "1"
     * stops silently. Only on success is `isScraped` set, the 1.5 second `scrapping` flag shown,
     * and the web layer notified.
     */
    fun onScrapClicked() {
        viewModelScope.launch {
            if (_uiState.value.isScraped) {
                showToast("이미 스크랩한 공고입니다.")
                return@launch
            }
            // 스크랩을 시도
            val response = aiAgentRepository.fetchScrap(
                mapOf("adid" to _uiState.value.adid.orEmpty())
            ).getOrNull() ?: return@launch
            // Destructuring takes `component1()` of the response, and that value is compared with
            // "1".
            val (result) = response
            if (result != "1") {
                return@launch
            }
            _uiState.update { it.copy(isScraped = true) }
            _scrapping.value = true
            delay(1500)
            _scrapping.value = false
            _openWeb.emit(
                mapOf(
                    "action" to "kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE",
                    "adid" to _uiState.value.adid.orEmpty(),
                    "scrap_stat" to "on"
                )
            )
        }
        // This runs right away, outside the coroutine. The top sheet closes whatever the scrap
        // result turns out to be.
        if (_uiState.value.isTopSheetVisible) {
            toggleTopSheet()
        }
    }

    /**
     * Checks run in order: a disabled room or a pending reply blocks the call; an update-needed
     * room emits `updateNeeded` and sends nothing.
     */
    fun onSendMessage(
        messageText: String = "",
        aiAgent: String = ""
    ) {
        if (!_uiState.value.isEnableRoom || _uiState.value.isReplying) {
            return
        }

        if (_uiState.value.isNeedUpdate) {
            viewModelScope.launch {
                _updateNeeded.emit(Unit)
            }
            return
        }

        // 버튼을 클릭시 넘어오는 파라미터값이 있으면 파라미터값으로 전송
        // 파라미터가 없고(직접 메시지 입력) inputText에 값이 없으면 재생산 안되도록 처리
        val content = messageText.ifEmpty {
            _uiState.value.inputText
        }.orEmpty()

        if (content.isBlank()) {
            return
        }

        // Computed once. It stamps the user message and is reused for the fallback bot message if
        // the request fails.
        val regDay = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(
            Date(System.currentTimeMillis())
        )

        val userMessage = AiAgentMessage(
            userType = SenderType.USER.value,
            message = content,
            regdt = regDay
        )

        // The user message is prepended at once and the input cleared. `isReplying` then blocks
        // further sends until a reply or the fallback arrives.
        _uiState.update { state ->
            state.copy(
                inputText = "",
                chatMessages = listOf(userMessage) + state.chatMessages.orEmpty(),
                lastMessageTimestamp = System.currentTimeMillis(),
                isReplying = true
            )
        }

        // 채팅창이 비활성된 상태가 아닐 경우 새로운 타이머 등록
        if (!_uiState.value.isEnableSleep && _uiState.value.isNotificationEnabled && _uiState.value.isNotificationPermissionEnabled) {
            // The enclosing condition already requires both notification flags, so the
            // `isNotificationEnabled` argument is always true here. The callback runs
            // `onSleepMessage`.
            inactivityManager.startInactivityTimer(
                adid = _uiState.value.adid.orEmpty(),
                roomIdx = _uiState.value.roomIdx.orEmpty(),
                isNotificationEnabled = _uiState.value.isNotificationEnabled && _uiState.value.isNotificationPermissionEnabled
            ) {
                onSleepMessage()
            }
        }

        viewModelScope.launch {
            val response = aiAgentRepository.fetchAiAgentSendMessage(
                mapOf(
                    "agent" to aiAgent,
                    "content" to content,
                    "roomIdx" to _uiState.value.roomIdx.orEmpty(),
                    "adid" to _uiState.value.adid.orEmpty()
                )
            ).getOrNull()
            // Any of a missing response, a `result` other than "SUCCESS" or a negative `code`
            // counts as failure and shows the fallback bot message.
            if (response == null || response.result != "SUCCESS" || response.code < 0) {
                addBotMessage(regDay = regDay)
            } else {
                // Replies are reversed and prepended, so the newest reply ends up at index 0.
                _uiState.update { state ->
                    state.copy(
                        chatMessages = (response.chatList.reversed() + state.chatMessages.orEmpty()),
                        lastMessageTimestamp = System.currentTimeMillis(),
                        isReplying = false
                    )
                }
                // Marks the room read. The result is not checked.
                aiAgentRepository.fetchAiAgentReadMessage(
                    mapOf("roomIdx" to _uiState.value.roomIdx.orEmpty())
                )
            }
        }
    }

    fun showExitDialog() {
        _uiState.update { it.copy(isShowExitChatDialog = true) }
    }

    /**
     * Does nothing once the room is sleeping. On "SUCCESS", `isEnableSleep` becomes true, which
     * stops later sleep calls and stops `onSendMessage` from starting new timers.
     */
    fun onSleepMessage() {
        if (_uiState.value.isEnableSleep) {
            return
        }
        viewModelScope.launch {
            val response = aiAgentRepository.fetchAiAgentSleepMessage(
                mapOf("roomIdx" to _uiState.value.roomIdx.orEmpty())
            ).getOrNull() ?: return@launch
            if (response.result == "SUCCESS") {
                // Here `chatList` is prepended as returned, without the `reversed()` used for send
                // replies.
                _uiState.update { state ->
                    state.copy(
                        chatMessages = (response.chatList + state.chatMessages.orEmpty()),
                        lastMessageTimestamp = System.currentTimeMillis(),
                        isEnableSleep = true
                    )
                }
                aiAgentRepository.fetchAiAgentReadMessage(
                    mapOf("roomIdx" to _uiState.value.roomIdx.orEmpty())
                )
            }
        }
    }

    /**
     * Only a resulting DOWN opens the feedback prompt. Clicking down again clears the state to
     * NONE and asks for nothing.
     */
    fun onThumbDownClicked(messageId: String) {
        if (_uiState.value.isEnableRoom) {
            val newState = updateLikeState(messageId, LikeState.DOWN)
            if (newState == LikeState.DOWN) {
                _uiState.update { it.copy(feedbackMessageId = messageId) }
            }
        }
    }

    fun onThumbUpClicked(messageId: String) {
        if (_uiState.value.isEnableRoom) {
            updateLikeState(messageId, LikeState.UP)
        }
    }

    fun showToast(message: String) {
        viewModelScope.launch {
            _toast.emit(message)
        }
    }

    fun toggleMenu() {
        _uiState.update { it.copy(isMenuVisible = !it.isMenuVisible) }
    }

    /**
     * The check below passes only when notifications are on and permission is off. In that case
     * nothing toggles. With both off, the toggle goes ahead: off becomes on and the server is told
     * "Y".
     */
    fun onToggleNotifications() {
        viewModelScope.launch {
            if (!_uiState.value.isNotificationPermissionEnabled) {
                viewModelScope.launch {
                    // This emit is launched in a separate coroutine, so the checks below do not
                    // wait for it to be collected.
                    _notificationChanged.emit(Unit)
                }
            }

            if ((_uiState.value.isNotificationEnabled && _uiState.value.isNotificationPermissionEnabled) != _uiState.value.isNotificationEnabled) {
                return@launch
            }

            // Optimistic flip. A failed request flips it back. Turning it off also cancels the
            // inactivity timer.
            _uiState.update { it.copy(isNotificationEnabled = !it.isNotificationEnabled) }
            val isSuccessful = aiAgentRepository.fetchAiAgentSetNotification(
                mapOf(
                    "noticeyn" to if (_uiState.value.isNotificationEnabled) "Y" else "N",
                    "roomIdx" to _uiState.value.roomIdx.orEmpty()
                )
            ).isSuccess

            if (isSuccessful) {
                showToast(if (_uiState.value.isNotificationEnabled) "현재 채팅창 알림 받기" else "현재 채팅창 알림 끄기")
                if (!_uiState.value.isNotificationEnabled) {
                    inactivityManager.cancelInactivityTimer(_uiState.value.roomIdx.orEmpty())
                }
            } else {
                _uiState.update { it.copy(isNotificationEnabled = !it.isNotificationEnabled) }
            }
        }
    }

    fun toggleTopSheet() {
        _uiState.update { it.copy(isTopSheetVisible = !it.isTopSheetVisible) }
    }

    fun toggleBottomTipList() {
        _uiState.update { it.copy(isBottomTipListVisible = !it.isBottomTipListVisible) }
    }

    /**
     * The feedback prompt is cleared whether or not the save works. The confirmation toast is
     * shown only on success.
     */
    fun submitDislikeReason(messageId: String, reason: String) {
        viewModelScope.launch {
            aiAgentRepository.fetchAiAgentSetComment(
                mapOf(
                    "msgidx" to messageId,
                    "comment" to reason
                )
            ).onSuccess {
                clearFeedbackState()
                showToast("작성해 주신 의견이 저장되었습니다.")
            }.onFailure { error ->
                error.printStackTrace()
                clearFeedbackState()
            }
        }
    }

    fun clearFeedbackState() {
        _uiState.update { it.copy(feedbackMessageId = null) }
    }

    /**
     * Nothing happens without a room. The dialog is closed and the timer cancelled before the
     * request, so both stay that way even if it fails. The screen finishes only on success.
     */
    fun exitChatRoom() {
        val roomIdx = _uiState.value.roomIdx.orEmpty()
        if (roomIdx.isBlank()) {
            return
        }

        dismissExitDialog()
        inactivityManager.cancelInactivityTimer(roomIdx)

        viewModelScope.launch {
            aiAgentRepository.fetchAiChatExit(
                mapOf("roomIdx" to roomIdx)
            ).onSuccess {
                onFinishChat()
            }.onFailure { error ->
                error.printStackTrace()
            }
        }
    }

    fun dismissExitDialog() {
        _uiState.update { it.copy(isShowExitChatDialog = false) }
    }

    fun handleIntent(intent: Intent?) {

        val url = intent?.extras?.getString("url").orEmpty()
            .replace("app://", "/", ignoreCase = true)

        val adid = url.getUrlParam("adid")

        openScreen(url)

        // State is set, the room loaded and the app property written only when both the URL and
        // `adid` are present. The stored URL has the alarm referral marker removed.
        if (url.isNotBlank() && !adid.isNullOrBlank()) {
            _uiState.update { state ->
                state.copy(
                    adid = adid,
                    url = url.replace("RREFERCONTENT=AI_JOBAGENT_CHAT_ALARM", "", ignoreCase = true)
                )
            }

            loadRoomInfo()

            preferenceDelegate.getPreferences().setAppProperty(1048576, true)
        }
    }

    /**
     * Skips the call while a page is loading, after the end was reached, or before any history
     * exists. The last element of the newest-first list is the oldest loaded message, and its
     * `msgIdx` is the `startIdx`.
     */
    fun loadMoreMessages() {
        if (isLoadingMore || !hasMoreMessages || _uiState.value.chatMessages.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            isLoadingMore = true
            aiAgentRepository.fetchAiAgentGetMessages(
                mapOf(
                    "roomIdx" to _uiState.value.roomIdx.orEmpty(),
                    "startIdx" to _uiState.value.chatMessages.orEmpty().last().msgIdx.orEmpty(),
                    "adid" to _uiState.value.adid.orEmpty()
                )
            ).onSuccess { data ->
                if (data.chatList.isNotEmpty()) {
                    // The older page is reversed and appended, which keeps the list newest-first.
                    _uiState.update { state ->
                        state.copy(chatMessages = state.chatMessages.orEmpty() + data.chatList.reversed())
                    }
                } else {
                    // An empty page ends paging. Nothing in this class sets `hasMoreMessages` back
                    // to true.
                    hasMoreMessages = false
                }
            }.onFailure { error ->
                error.printStackTrace()
            }
            // Reset after both success and failure. A failure leaves `hasMoreMessages` true, so a
            // later call can retry.
            isLoadingMore = false
        }
    }

}
