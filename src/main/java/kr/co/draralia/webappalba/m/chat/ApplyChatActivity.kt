/*
 * Runs one chat room screen: it shows the room's messages in a RecyclerView, sends new messages,
 * polls room state and loads older pages. Sending adds a local message at once with a negative
 * temporary idx. The server response then comes back to success or fail, which branch on the
 * response type. After a send, a SENT_MESSAGE_LIST refresh merges the server's copy into
 * messageList. Room info is polled every five seconds while the screen is resumed. The first poll
 * triggers the full message load, and later polls update read marks and chat status. messageList,
 * sentMessageList, failedMessageList and idxSend are shared by all of these paths.
 */
package kr.co.draralia.webappalba.m.chat

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.adapter.ApplyChatListAdapter
import kr.co.draralia.webappalba.m.chat.model.MessagesPrePageLoad
import kr.co.draralia.webappalba.m.chat.model.MessagesRefreshAfterSend
import kr.co.draralia.webappalba.m.chat.popup.ChatPopUpFactory
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.ActivityApplyChatBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.push.SystemPushDialog
import kr.co.draralia.webappalba.m.response.ResponseChatBanWords
import kr.co.draralia.webappalba.m.response.ResponseChatRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseCloseInterview
import kr.co.draralia.webappalba.m.response.ResponseMessageList
import kr.co.draralia.webappalba.m.response.ResponseSendMessage
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Hilt entry point whose generic base supplies the data-binding object for activity_apply_chat;
 * the activity is also the click listener for the header and footer views registered in onCreate.
 */
@AndroidEntryPoint
class ApplyChatActivity : Hilt_ApplyChatActivity<ActivityApplyChatBinding>(R.layout.activity_apply_chat), View.OnClickListener {
    /**
     * Shared with the adapter, the popups and every requestChatServer call, so the room index and
     * chat state set here are what those requests and views read.
     */
    internal val chatViewModel: ChatViewModel by viewModels()
    private val chatReceiver = ChatReceiver()
    /**
     * Created lazily on first use; each request passes a handler class name, a params map and the
     * view model.
     */
    private val requestChatServer: RequestChatServer by lazy { RequestChatServer(this) }
    private val chatRepository: ChatRepository by lazy { ChatRepository() }
    /**
     * Backing list handed to the adapter; items are typed "message", "header" or "section", and
     * local messages not yet confirmed by the server carry an idx below -1.
     */
    private var messageList = ArrayList<ResponseMessageList.Message>()
    /**
     * Scratch list filled only by SENT_MESSAGE_LIST responses; it is cleared before each fill and
     * in updateLastMessageIdx, so it never carries items across refreshes.
     */
    private var sentMessageList = ArrayList<ResponseMessageList.Message>()
    /**
     * Local messages whose send failed at least once; they are re-appended after every
     * SENT_MESSAGE_LIST merge because that merge strips all local messages from messageList.
     */
    private var failedMessageList = ArrayList<ResponseMessageList.Message>()
    private val scrollListener = ScrollListener()
    /**
     * Temporary idx for the next locally sent message, passed as MESSAGE_IDX and read back from
     * the response with getExtraData to find the matching row; it grows by one per send.
     */
    private var nextMessageIdx = -2147483647
    /**
     * Highest positive server idx currently in messageList; SENT_MESSAGE_LIST merges add only
     * items newer than this.
     */
    private var idxSend = 0
    /**
     * When the list view's bottom moves up (for example from 1800 to 1200 px), the content scrolls
     * by the 600 px lost so the last messages stay in view; it is removed in onScrollChanged.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) binding.listView.scrollBy(0, oldBottom - bottom)
    }
    private var adid = ""
    private var roomType = ""
    /**
     * Makes the one-off SENT_MESSAGE_LIST refresh after the interview status turns PEND or CEND
     * happen only once per activity.
     */
    private var lastRefreshed = false

    /**
     * Sets idxSend from the last item with a positive idx and clears sentMessageList; with an
     * empty messageList nothing changes, so idxSend keeps its previous value.
     */
    private fun updateLastMessageIdx() {
        if (messageList.isNotEmpty()) {
            // If no item has a positive idx, a default Message() is used and its idx becomes
            // idxSend.
            val lastIdx = messageList.lastOrNull { it.idx > 0 }
                ?: ResponseMessageList.Message()
            idxSend = lastIdx.idx
            if (sentMessageList.isNotEmpty()) {
                sentMessageList.clear()
            }
            DLog.d("TEST", "preListlastIdx :  " + idxSend)
        }
    }

    /**
     * Hides the soft keyboard whenever the view model reports a load in progress.
     */
    private fun observeLoading() {
        chatViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading == true) {
                InPutSizeCheck.hideKeyboard(this, binding.messageInput)
            }
        }
    }

    /**
     * Appends the message locally and scrolls to it before the request, so the bubble appears
     * immediately with the small send icon; a ban-word hit shows a toast and returns without
     * adding anything or clearing the input.
     */
    fun sendMessage(messageStr: String) {
        try {
            // 공백과 줄바꿈만 입력된 경우 빈 문자열로 취급
            var messageString = messageStr.replace("\n", "").replace(" ", "")
            // Whitespace-only input stays empty and is dropped: "  \n " strips to "" and nothing
            // is sent, while "hi there" strips to "hithere", so the original "hi there" is sent
            // unchanged.
            if (messageString.isNotEmpty()) messageString = messageStr

            if (messageString.isNotEmpty()) {
                if (banWords.isNotEmpty()) {
                    for (banWord in banWords) {
                        // Matching is a plain substring test with the first hit aborting; empty
                        // ban words are skipped because every string contains "".
                        if (banWord.isNotEmpty() && messageString.contains(banWord)) {
                            AppToast.showShortToast(this, resources.getString(R.string.chat_room_message_ban))
                            return
                        }
                    }
                }
                if (binding.contactLayout.visibility == View.VISIBLE) {
                    binding.contactLayout.visibility = View.GONE
                }
                // Korean-locale formats give the local bubble a display date and a 12-hour time
                // with an AM/PM marker.
                val dateFormat = SimpleDateFormat("yyyy\ub144 MM\uc6d4 dd\uc77c", Locale.KOREA)
                val timeFormat = SimpleDateFormat("aa hh:mm", Locale.KOREA)
                val sendDate = dateFormat.format(Date())
                val sendTime = timeFormat.format(Date())
                val message = ResponseMessageList.Message()
                message.apply {
                    type = "message"
                    idx = nextMessageIdx
                    // The room index set in onCreate is read back here; if the value is null the
                    // cast throws and the catch below ends the send with nothing added.
                    roomIdx = (chatViewModel.roomIdx.value as Number).toInt()
                    userNo = Sign.signedInfo.uno
                    userType = Sign.signedInfo.userType
                    this.message = messageString
                    sendDt = sendDate
                    this.sendTime = sendTime
                    bottomMargin = 6f
                    smallSendIconVisible = true
                    isReSendVisible = false
                    // Only the first message of an empty list gets the 3f top margin.
                    otherMessageTopMargin = if (messageList.size == 0
                    ) 3f
                    else 0f
                }
                this.messageList.add(message)
                chatListAdapter.notifyItemInserted(messageList.size - 1)
                binding.listView.scrollToPosition(messageList.size - 1)
                // The params map carries only MESSAGE_IDX; the text is placed in
                // chatViewModel.chatInput just before the request.
                chatViewModel.chatInput.setValue(messageString)
                requestChatServer.requestChatService(
                    HttpHandlers.ChatSendMessage::class.java.name,
                    mapOf(
                        "MESSAGE_IDX" to nextMessageIdx,
                    ),
                    chatViewModel
                )
                // Incremented only after the request, so each local message keeps a distinct idx
                // that later success, fail and cancel handling match on.
                nextMessageIdx++
                binding.messageInput.setText("")
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Kept so a page of older messages can be positioned with scrollToPositionWithOffset after it
     * is prepended.
     */
    private var layoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null

    /**
     * The order matters: roomIdx is stored in the view model before the first request, since every
     * request is handed the view model; polling starts last, after the list and observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPushPermission()

        binding.setActivity(this)
        binding.setViewModel(chatViewModel)
        binding.lifecycleOwner = this

        // Listens for CHAT_TOP_ACTIVITY local broadcasts; it is unregistered in onDestroy.
        chatReceiver.registerLocalReceiver(
            this, IntentFilter("CHAT_TOP_ACTIVITY"),
        )
        val roomIdx = intent.getIntExtra("roomIdx", 0)
        chatViewModel.roomIdx.setValue(roomIdx)

        roomType = intent.getStringExtra("roomType") ?: ""

        // Sets the header text to roomType with an empty footer status before any server data
        // arrives.
        setInterviewStatus("")
        roomIdx.also { Config.chatApplyRoomNo = it }
        adid = intent.getStringExtra("adid") ?: ""

        // banWords lives in the companion object, so the request is made only while the
        // process-wide list is still empty.
        if (banWords.isEmpty()) {
            requestChatServer.requestChatService(
                HttpHandlers.ChatBanWords::class.java.name,
                HashMap(),
                chatViewModel,
            )
        }

        // Each collector runs as its own child coroutine, so one suspending collector does not
        // block the others; all end with the activity's lifecycle.
        lifecycleScope.launch {
            launch { collectBanWords() }
            launch { collectRoomInfo() }
            launch { collectMessageList() }
            launch { collectSendMessage() }
            launch { collectCloseInterview() }
        }
        AppUtils.setPairedCornerBackground(
            20f,
            20f,
            "#ffffff",
            "#e5e8ec",
            1f,
            binding.messageInput,
        )
        // The touch handler returns false, so the input still receives focus and opens the
        // keyboard.
        binding.messageInput.setOnTouchListener { v, event -> handleInputTouch(v, event) }
        binding.apply {
            labelBar.iconView.setOnClickListener(this@ApplyChatActivity)
            optionIcon.setOnClickListener(this@ApplyChatActivity)
            optionsLayout.setOnClickListener(this@ApplyChatActivity)
            closeButton.setOnClickListener(this@ApplyChatActivity)
            bottomLayout.setOnClickListener(this@ApplyChatActivity)

            setupGlobalLayoutListener()
            setupRecyclerView()
            setupInputWatcher()
            observeLoading()
            observeAll()
            // Starts the polling loop here; the onResume that follows finds pollingJob set and
            // does not start a second one.
            startOtherUserInfoPolling()
        }
    }

    /**
     * Written only by the global layout listener; onScrollChanged reads it to avoid switching
     * layout while the keyboard is open.
     */
    private var isKeyboardVisible = false

    /**
     * Runs on every layout pass; with a 2000 px root and a 1200 px visible frame the difference is
     * 800 px, above 25% (500 px), so the keyboard counts as visible.
     */
    private fun setupGlobalLayoutListener() {
        binding.footerLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.footerLayout.getWindowVisibleDisplayFrame(rect)

            val screenHeight = binding.footerLayout.rootView.height
            val keyboardHeight = screenHeight - rect.height()

            isKeyboardVisible = keyboardHeight > screenHeight * 0.25
            // 최소한 키보드가 화면 높이의 25% 이상일 때만 표시되었다고 판단
        }
    }
    /**
     * Baseline header height measured once; updateListPadding treats any growth beyond it as extra
     * space the list must leave at the bottom.
     */
    private var headerHeight = 0
    private var lastKeyboardHeight = 0
    private fun measureHeader() {
        headerHeight = binding.headerLayout.height
    }
    /**
     * Re-pads only when the growth changes: baseline 150 px and current 210 px give 60 px, so the
     * bottom padding becomes 60 px plus 53 dp, while the top stays at 110 dp.
     */
    private fun updateListPadding() {
        if (binding.headerLayout.height - headerHeight != lastKeyboardHeight) {
            lastKeyboardHeight = binding.headerLayout.height - headerHeight
            val bottomPadding = lastKeyboardHeight + DPIUtil.dpToPx(53f).toInt()
            binding.listView.setPadding(0, DPIUtil.dpToPx(110f).toInt(), 0, bottomPadding)
        }
    }
    private fun setupInputWatcher() {
        // The short delay lets the header finish layout first; read earlier, its height can still
        // be 0.
        binding.headerLayout.postDelayed({ measureHeader() }, 30)
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLayout()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            private fun updateLayout() {
                // Delayed for the same reason, so the header height already reflects the new line
                // count of the input.
                binding.headerLayout.postDelayed({ updateListPadding() }, 30)
            }
        })
    }

    /**
     * Blocks overlapping older-page requests; it is cleared when a message list arrives with data
     * or when that request fails.
     */
    private var isTopRequesting = false

    /**
     * When scrolling comes to rest at the very top, it requests an older page. Once messageList
     * holds any item of type "header", no further pages are requested.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (!binding.listView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) { // 맨 위까지 스크롤했을 때
                try {
                    DLog.d("TEST", "top")
                    // Set even when no request follows; the page-load branch of success reads it
                    // to keep the view at the old top instead of jumping to the end.
                    scrollToTopRequested = true
                    var isHeader = false
                    for (i in 0 until messageList.size) {
                        if (messageList[i].type == "header") {
                            isHeader = true
                            break
                        }
                    }
                    DLog.d("TEST", "isHeaderSection : " + isHeader)
                    if (!isHeader && !isTopRequesting) {
                        isTopRequesting = true
                        requestChatServer.requestChatService(
                            HttpHandlers.ChatMessageList::class.java.name,
                            mapOf(
                                "GETMESSGES_LIST_TYPE" to "MESSAGES_LIST",
                            ),
                            chatViewModel
                        )
                    }
                } catch (e: Throwable) {
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }
    private var scrollToTopRequested = false

    /**
     * True only when the content is taller than the view.
     */
    private fun canScrollAnyDirection(rv: RecyclerView): Boolean {
        return rv.canScrollVertically(1) || rv.canScrollVertically(-1)
    }

    /**
     * The adapter gets messageList itself, so every later change to that list must be followed by
     * a notify call on the adapter.
     */
    private fun setupRecyclerView() {
        chatListAdapter.initialize(this, chatViewModel)
        chatListAdapter.setChatDataList(messageList)

        binding.listView.apply {
            adapter = chatListAdapter
            addOnLayoutChangeListener(layoutChangeListener)
            viewTreeObserver.addOnScrollChangedListener { onScrollChanged(this) }
            // The new LinearLayoutManager is assigned to the view and also saved in the activity's
            // layoutManager field for page positioning.
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ApplyChatActivity)
                .also { this@ApplyChatActivity.layoutManager = it }
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Once the list overflows its view and the keyboard is hidden, stacking from the end anchors
     * content to the bottom; the keyboard-shift listener is then no longer needed.
     */
    private fun onScrollChanged(view: RecyclerView) {
        if (canScrollAnyDirection(view) && !isKeyboardVisible) {
            setStackFromEnd(view)
            view.removeOnLayoutChangeListener(layoutChangeListener) // 한번만 Bottom에 위치하도록
        }
    }

    private fun setStackFromEnd(view: RecyclerView) {
        (view.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.apply {
            this.stackFromEnd = true
        }
    }

    /**
     * Handle of the five-second room-info loop; a null value means no loop is running.
     */
    private var pollingJob: Job? = null

    /**
     * The null check stops a second loop from starting when onResume runs again.
     */
    private fun startOtherUserInfoPolling() {
        // The first request sends ROOM_INFO_ONCE 0 and every later one sends 100, since
        // roomInfoOnce is never set back; only a 0 reply triggers the full message load or, on
        // failure, closes the screen.
        if (pollingJob == null) {
            try {
                pollingJob = lifecycleScope.launch {
                    while (true) {
                        requestChatServer.requestChatService(
                            HttpHandlers.ChatRoomInfo::class.java.name,
                            mapOf(
                                "ROOM_INFO_ONCE" to roomInfoOnce,
                            ),
                            chatViewModel,
                        )
                        if (roomInfoOnce == 0) roomInfoOnce = 100
                        // Cancelling the job stops the loop at this suspension point.
                        delay(5000L)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun stopOtherUserInfoPolling() {
        DLog.d("TEST", "stopOtherUserInfoPolling()")
        pollingJob?.cancel()
        // Reset to null so the next onResume can launch a fresh loop.
        pollingJob = null
    }

    /**
     * Polling stops here and resumes from onResume.
     */
    override fun onPause() {
        super.onPause()
        stopOtherUserInfoPolling()
    }

    override fun onResume() {
        super.onResume()
        startOtherUserInfoPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        DLog.d("TEST", "ApplyChatActivity onDestroy")
        // headerText is always set to roomType, so the RELOAD broadcast goes out only when the
        // activity was opened with a non-empty roomType extra.
        val chatUIByRoomType = chatViewModel.chatUiByRoomType.value
        if (chatUIByRoomType.headerText.isNotEmpty()) {
            Intent("kr.co.draralia.webappalba.m.RELOAD").let { intent ->
                intent.sendLocalBroadcast(this)
            }
        }
        chatReceiver.unregisterLocalReceiver(
            this,
        )
        binding.listView.removeOnScrollListener(scrollListener)
    }

    /**
     * Replaces the whole UI state object instead of mutating it, so observers see the new footer
     * status; the header always stays roomType.
     */
    private fun setInterviewStatus(type: String) {
        chatViewModel.chatUiByRoomType.setValue(
            chatViewModel.ChatUIByRoomType().apply {
                headerText = roomType
                footerText = type
            },
        )
    }

    /**
     * Hilt injects it during super.onCreate, before setupRecyclerView uses it.
     */
    @Inject
    lateinit var chatListAdapter: ApplyChatListAdapter
    /**
     * 0 until the first poll request is built, then 100 for the rest of the activity's life.
     */
    private var roomInfoOnce = 0

    /**
     * Dispatches on view id; ids with no branch, such as the bottom layout's, do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.icon_view -> {
                finish()
            }

            R.id.option_icon -> {
                ChatPopUpFactory.show(
                    this@ApplyChatActivity,
                    chatViewModel,
                    1,
                )
            }

            // Sends the text shown in titleText as an ordinary chat message, after clearing the
            // interview-open and kicked flags; tracking fires only when adid is known.
            R.id.closeButton_2 -> {
                if (adid.isNotEmpty()) {
                    val params = HashMap<String, String>()
                    params["adid"] = adid
                    params["category1"] = "\ucc44\ud305\uc9c0\uc6d0"
                    params["category2"] = "\uccab\uc778\uc0ac\uba54\uc138\uc9c0\ud074\ub9ad"
                    AlbaTracker.getInstance().trackPageUrl("/chat/chat.asp?adid=$adid", params)
                }
                chatViewModel.isInterviewOpen.setValue(false)
                chatViewModel.isKicked.setValue(false)
                sendMessage(binding.titleText.text.toString())
            }

            // Logs the tap, then asks for confirmation; the right-button label depends on whether
            // the signed-in user type is "P".
            R.id.optionsLayout -> {
                AlbaTracker.getInstance().trackPageUrl(
                    "/chat/chat.asp?adid=$adid",
                    HashMap<String, String>().apply {
                        this["category1"] =
                            if (Sign.signedInfo.userType == "P") "\uac1c\uc778\ucc44\ud305\uad00\ub9ac"
                            else "\uae30\uc5c5\ucc44\ud305\uad00\ub9ac"
                        this["category2"] = "\ucc44\ud305\ud31d\uc5c5"
                        this["category3"] = if (Sign.signedInfo.userType == "P") "\uba74\uc811\uac70\uc808" else "\uba74\uc811\uc885\ub8cc"
                    },
                )
                TwoButtonPopUp(
                    this,
                    Triple(
                        R.string.chat_interview_title,
                        R.string.chat_interview_msg,
                        if (Sign.signedInfo.userType == "P") {
                            R.string.chat_interview_close_personal_left_button
                        } else {
                            R.string.chat_interview_close_job_right_button
                        },
                    ),
                ).setListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun onLeftClick() {
                    }

                    // The footer becomes PEND for user type "P" and CEND otherwise before the
                    // close request is sent; if that request fails, fail() shows a toast and
                    // finishes the screen.
                    override fun onRightClick() {
                        setInterviewStatus(
                            if (Sign.signedInfo.userType == "P") "PEND"
                            else "CEND",
                        )
                        requestChatServer.requestChatService(
                            HttpHandlers.ChatCloseInterView::class.java.name,
                            HashMap(),
                            chatViewModel,
                        )
                    }

                    override fun onBackPressed() {
                    }
                })
            }

            // Tapping the contact banner only hides it.
            R.id.contactLayout -> {
                binding.contactLayout.visibility = View.GONE
            }
        }
    }

    /**
     * On finger lift it hides the notice and contact overlays; returning false leaves the touch to
     * the input's own handling.
     */
    private fun handleInputTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (binding.noticeLayout.visibility == View.VISIBLE) {
                binding.noticeLayout.visibility = View.GONE
            }
            if (binding.contactLayout.visibility == View.VISIBLE)
                binding.contactLayout.visibility = View.GONE
        }
        return false
    }

    /**
     * Drops a cancelled message from the list, but only if it is still local (idx below -1), along
     * with its entry in failedMessageList; a null value is ignored.
     */
    private fun observeMessageIdx() {
        try {
            chatViewModel.cancelledMessageIdx.observe(this) { messageIdx ->
                if (messageIdx != null) {
                    DLog.d("TEST", "messageIdx : $messageIdx")
                    for (index in messageList.indices) {
                        // Stops at the first match, so removing inside the loop does not disturb
                        // the iteration.
                        if (messageList[index].type == "message" && messageList[index].idx < -1 && messageList[index].idx == messageIdx) {
                            messageList.remove(messageList[index])
                            break
                        }
                    }

                    for (i in failedMessageList.indices)
                        if (failedMessageList[i].idx == messageIdx) {
                            failedMessageList.remove(failedMessageList[i])
                            break
                        }

                    // A full refresh is used because the removed row's position is not kept.
                    chatListAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Throwable) {
        }
    }

    private fun observeAll() {
        observeChatStatus()
        observeMessageIdx()
    }

    /**
     * Re-applies the input background on every status change: enable 0 gives the grey fill and any
     * other value white, with the same border.
     */
    private fun observeChatStatus() {
        chatViewModel.chatStatus.observe(this) { status ->
            if (status != null) {
                val backColor = if (status.enable == 0) "#f0f2f5" else "#ffffff"
                AppUtils.setPairedCornerBackground(
                    20f,
                    20f,
                    backColor,
                    "#e5e8ec",
                    1f,
                    binding.messageInput,
                )
                // enable 0 means input is closed: the text is cleared, the field is disabled
                // and shown with the grey background, and description explains why.
                if (status.enable == 0) {
                    binding.messageInput.setText("")
                }
                binding.messageInput.isEnabled =
                    status.enable != 0
                binding.messageInput.hint = status.description
            }
        }
    }

    /**
     * Handles failed server responses by their type; a failed send is matched to its local row
     * through the MESSAGE_IDX extra.
     */
    internal fun fail(response: Response) {
        when (response) {
            is ResponseSendMessage -> {
                try {
                    DLog.d("TEST", "reSendMessageFail")
                    val failedMessageIdx = response.getExtraData("MESSAGE_IDX")
                    if (failedMessageIdx != 0) {
                        DLog.d("TEST", "fail failMessageIdx : $failedMessageIdx")
                        // Walks from the newest item back to the oldest and checks every row, so
                        // each row with the failed idx gets the resend marker.
                        var x = messageList.size - 1
                        while (x > -1) {
                            val idx = messageList[x].idx
                            if (failedMessageIdx is Int && idx == failedMessageIdx) {
                                messageList[x].isReSendVisible = true
                                messageList[x].smallSendIconVisible = false
                                // The first failure only records the message and redraws its row
                                // with the resend marker; a second failure of a message already
                                // recorded opens the retry dialog.
                                if (failedMessageList.contains(messageList[x])) {
                                    val failedPosition = x
                                    TwoButtonPopUp(
                                        this,
                                        Triple(
                                            R.string.chat_message_send_fail_title,
                                            R.string.chat_message_send_error,
                                            R.string.retry,
                                        ),
                                    ).setListener(object : TwoButtonPopUp.TwoButtonListener {
                                        override fun onLeftClick() {
                                        }

                                        override fun onRightClick() {
                                            chatViewModel.chatInput.setValue("")
                                            // Clearing chatInput first and then setting the stored
                                            // text makes the retry carry that message's text, and
                                            // reusing the same idx lets the next response find the
                                            // same row.
                                            chatViewModel.chatInput.setValue(messageList[failedPosition].message)
                                            requestChatServer.requestChatService(
                                                HttpHandlers.ChatSendMessage::class.java.name,
                                                mapOf(
                                                    "MESSAGE_IDX" to idx,
                                                ),
                                                chatViewModel,
                                            )
                                        }

                                        override fun onBackPressed() {
                                        }
                                    })
                                } else {
                                    failedMessageList.add(messageList[x])
                                    chatListAdapter.notifyItemChanged(x)
                                }
                            }
                            x--
                        }
                    }
                } catch (e: Throwable) {
                }
            }

            is ResponseMessageList -> {
                // Clears the page guard so scrolling to the top again can retry; the list is left
                // unchanged.
                isTopRequesting = false
                AppToast.showShortToast(this, resources.getString(R.string.network_status_1))
            }

            is ResponseChatRoomInfo -> {
                // Only a failure of the first poll (extra 0) closes the screen; later poll
                // failures are ignored.
                if (response.getExtraData("ROOM_INFO_ONCE") != null) {
                    if (response.getExtraData("ROOM_INFO_ONCE") == 0) {
                        AppToast.showShortToast(
                            this,
                            resources.getString(R.string.network_status_1),
                        )
                        finish()
                    }
                }
            }

            is ResponseCloseInterview -> {
                // The footer was already switched to PEND or CEND before the request, so the
                // screen is closed rather than left in that state.
                AppToast.showShortToast(
                    this,
                    resources.getString(R.string.network_status_1),
                )
                finish()
            }
        }
    }

    /**
     * Applies successful server responses by type; results other than "SUCCESS" are ignored except
     * for sends, which may still update chat status or fall back to fail().
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun success(response: Response) {
        when (response) {
            is ResponseChatRoomInfo -> {
                if (response.result == "SUCCESS") {
                    try {
                        val data = response.data
                        if (data != null) {
                            // Header labels come from the room data on every poll, not only the
                            // first.
                            binding.labelBar.labelText.text = data.otherUser.display
                            binding.infoText.text = data.room.title
                            binding.emptyText.text = (data.room.adid.toString())
                            val otherUserInfo = chatViewModel.otherUserInfo.value
                            // The existing objects are mutated in place and then set again, so
                            // observers such as observeChatStatus run on each poll.
                            chatViewModel.otherUserInfo.setValue(
                                otherUserInfo.apply {
                                    userNo = data.otherUser.userNo
                                    gender = data.otherUser.gender
                                    profileImage = data.otherUser.profileImage
                                    lastReadMessageIdx = data.otherUser.lastReadMessageIdx
                                    nickname = data.otherUser.display
                                },
                            )
                            val chatStatus = chatViewModel.chatStatus.value
                            chatViewModel.chatStatus.setValue(
                                chatStatus.apply {
                                    enable = data.chatStatus.enable
                                    isBadUserOther = data.chatStatus.isBadUserOther
                                    isExpiredRoom = data.chatStatus.isExpiredRoom
                                    isBan = data.chatStatus.isBan
                                    isBanOther = data.chatStatus.isBanOther
                                    isOutOther = data.chatStatus.isOutOther
                                    description = data.chatStatus.description
                                },
                            )
                            val interviewStatus = data.interviewStatus
                            setInterviewStatus(interviewStatus ?: "")
                            val roomInfoOnce =
                                response.getExtraData("ROOM_INFO_ONCE")
                            DLog.d("TEST", "roomInfoOnce : $roomInfoOnce")
                            // The first poll reply replaces adid with the room's value, logs the
                            // screen view and requests the full list with an empty list type.
                            if (roomInfoOnce == 0) {
                                adid = data.room.adid.toString()
                                if (adid.isNotEmpty()) {
                                    val params = HashMap<String, String>()
                                    params["category1"] = "\ucc44\ud305\uc9c0\uc6d0"
                                    params["adid"] = adid
                                    AlbaTracker.getInstance().trackScreen("/chat/chat.asp?adid=$adid", params)
                                }
                                requestChatServer.requestChatService(
                                    HttpHandlers.ChatMessageList::class.java.name,
                                    mapOf(
                                        "GETMESSGES_LIST_TYPE" to "",
                                    ),
                                    chatViewModel,
                                )
                            } else {
                                // Later polls: once the footer reads PEND or CEND, a single
                                // SENT_MESSAGE_LIST refresh is made; idxSend is updated first so
                                // the merge starts after the newest message already shown.
                                val chatUIByRoomType = chatViewModel.chatUiByRoomType.value
                                if (!lastRefreshed && (chatUIByRoomType.footerText == "PEND" || chatUIByRoomType.footerText == "CEND")) {
                                    lastRefreshed = true
                                    updateLastMessageIdx()
                                    DLog.d("TEST", "lastRefresh : " + lastRefreshed + " // status : " + chatUIByRoomType.footerText + " ")
                                    requestChatServer.requestChatService(
                                        HttpHandlers.ChatMessageList::class.java.name,
                                        mapOf(
                                            "GETMESSGES_LIST_TYPE" to "SENT_MESSAGE_LIST",
                                        ),
                                        chatViewModel,
                                    )
                                }
                                val otherUserInfo = chatViewModel.otherUserInfo.value
                                // Own messages up to the other user's lastReadMessageIdx lose their
                                // unread mark. With lastReadMessageIdx 120, a message at 118 with
                                // noReadCount 1 becomes 0.
                                val lastReadMessageIdx = otherUserInfo.lastReadMessageIdx
                                val iterator = messageList.iterator().withIndex()
                                iterator.forEach { (index, item) ->
                                    if (item.type == "message") {
                                        if (item.noReadCount == 1 && item.idx <= lastReadMessageIdx) {
                                            item.noReadCount = 0
                                            chatListAdapter.notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }

            is ResponseSendMessage -> {
                // A confirmed send leaves failedMessageList and moves idxSend up, then a
                // SENT_MESSAGE_LIST refresh replaces the local bubble with the server's copy.
                if (response.result == "SUCCESS") {
                    try {
                        val successMessageIdx = response.getExtraData("MESSAGE_IDX")
                        val idx =
                            if (successMessageIdx is Int) successMessageIdx else 0
                        // An extra that is missing or not an Int becomes 0, and nothing further
                        // happens.
                        if (idx != 0) {
                            for (i in failedMessageList.indices) {
                                if (failedMessageList[i].idx == idx) {
                                    failedMessageList.remove(failedMessageList[i])
                                    break
                                }
                            }
                            updateLastMessageIdx()
                            val data = response.data
                            if (data != null) {
                                // An apply-completion page view is logged only when adid is known
                                // and the server marks this message as an application.
                                if (adid.isNotEmpty() && data.isApply == 1) {
                                    val params = HashMap<String, String>().apply {
                                        this["adid"] = adid
                                        this["category1"] = "\ucc44\ud305\uc9c0\uc6d0"
                                        this["category2"] = "jobinfo_apply_chat"
                                    }
                                    AlbaTracker.getInstance().trackPageUrl(
                                        "/person/applycomplete?adid=$adid",
                                        params,
                                    )
                                }
                                requestChatServer.requestChatService(
                                    HttpHandlers.ChatMessageList::class.java.name,
                                    mapOf(
                                        "GETMESSGES_LIST_TYPE" to "SENT_MESSAGE_LIST",
                                    ),
                                    chatViewModel,
                                )
                            }
                        }
                    } catch (e: Throwable) {
                    }
                } else {
                    try {
                        // A "fail" result with chat status (any letter case) only updates enable
                        // and description, which closes or reopens the input through
                        // observeChatStatus; without status, fail() marks the message for resend.
                        // Other results are ignored.
                        if (response.result.isNotEmpty() && response.result.lowercase() == "fail") {
                            val data = response.data
                            val chatStatus = data?.chatStatus
                            if (chatStatus != null) {
                                val status = chatViewModel.chatStatus.value
                                chatViewModel.chatStatus.setValue(
                                    status.apply {
                                        enable = chatStatus.enable
                                        description = chatStatus.description
                                    },
                                )
                            } else {
                                fail(response)
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }

            is ResponseMessageList -> {
                val data = response.data
                if (response.result == "SUCCESS") {
                    if (data != null) {
                        // The page guard is cleared only when data is present.
                        isTopRequesting = false
                        try {
                            val list = data.messages
                            if (list != null) {
                                val listType =
                                    response.getExtraData("GETMESSGES_LIST_TYPE")
                                        .toString()
                                // Only the initial load, with its empty list type, announces the
                                // unread-count event.
                                if (listType.isEmpty()) {
                                    EventBus.send("kr.co.draralia.webappalba.m.CHAT_MESSAGE_UNREAD_COUNT")
                                }
                                if (sentMessageList.isNotEmpty()) {
                                    sentMessageList.clear()
                                }
                                // Time labels and margins are computed on the list in server
                                // order, and profile visibility on the reversed list;
                                // applyMessageDetails combines all three.
                                val (timeMargins, marginPositions) = chatRepository.buildTimeLabelsAndMargins(list)
                                list.reverse()
                                val profileImgVisible = chatRepository.buildProfileVisibility(list)
                                val chatList =
                                    chatRepository.applyMessageDetails(list, timeMargins, marginPositions, profileImgVisible)

                                // The batch is inserted at indices 0, 1, 2 and so on, so it lands
                                // in front in its own order: messageList [c, d] with chatList [a,
                                // b] becomes [a, b, c, d].
                                if (listType.isEmpty() || listType == "MESSAGES_LIST") {
                                    for ((index, item) in chatList.withIndex()) {
                                        messageList.add(index, item)
                                    }
                                    updateLastMessageIdx()
                                } else if (listType == "SENT_MESSAGE_LIST") {
                                    // sentMessageList was cleared above, so this simply copies the
                                    // batch.
                                    for ((index, item) in chatList.withIndex()) {
                                        sentMessageList.add(index, item)
                                    }
                                }
                                // Recomputed over the whole list: the avatar shows whenever the
                                // sender differs from the previous item, so senders A, A, B give
                                // true, false, true; the first item shows unless its userNo is
                                // empty.
                                var userNo = ""
                                for (message in messageList) {
                                    message.profileImgVisible = userNo != message.userNo
                                    if (message.profileImgVisible) {
                                        message.otherMessageTopMargin = 2f
                                    }
                                    userNo = message.userNo
                                }
                                if (listType == "SENT_MESSAGE_LIST") {
                                    // Removes every local unconfirmed message; confirmed copies
                                    // from the server and the failed ones are added back below.
                                    messageList.removeAll { it.type == "message" && it.idx < -1 }

                                    // If nothing is left, the sent list's header item is placed
                                    // first so the list still starts with it.
                                    if (messageList.isEmpty() && sentMessageList.isNotEmpty()) {
                                        val header =
                                            sentMessageList.firstOrNull { it.type == "header" }
                                        if (header != null) {
                                            messageList.add(header)
                                        }
                                    }

                                    DLog.d("TEST", "preListlastIdx : " + idxSend)

                                    for (message in sentMessageList) {
                                        // && binds tighter than ||, so with idxSend 120 a section
                                        // at 120 is added, a message at 120 is not, and a message
                                        // at 121 is added.
                                        if (message.idx >= idxSend && message.type == "section" || message.idx > idxSend) {
                                            if (message.type == "message") {
                                                message.noReadCount = 1
                                            }
                                            messageList.add(message)
                                        }
                                    }
                                    // Failed local messages always go to the end, after the newest
                                    // server items.
                                    for (message in failedMessageList) {
                                        messageList.add(message)
                                    }
                                    updateLastMessageIdx()
                                    if (messageList.isNotEmpty()) {
                                        messageList.last().bottomMargin = 6f
                                    }
                                    MessagesRefreshAfterSend().clearDuplicateSendTimes(
                                        this.messageList,
                                        this.chatViewModel,
                                    )
                                    chatListAdapter.notifyDataSetChanged()
                                    // Jumps to the newest item only if the view was already at the
                                    // bottom, so a user reading older messages is not moved.
                                    if (!binding.listView.canScrollVertically(1)) {
                                        if (messageList.isNotEmpty()) {
                                            binding.listView.scrollToPosition(messageList.size - 1)
                                        }
                                    } else {
                                        DLog.d("TEST", "bottom not")
                                    }
                                } else {
                                    // Initial load or older page: messageList already holds the
                                    // new items in front, and the first message idx found in the
                                    // raw list is stored in the view model.
                                    val messagesPrePageLoad = MessagesPrePageLoad()
                                    messagesPrePageLoad.updateMessages(list, chatViewModel)
                                    chatViewModel.firstMessageIdx.setValue(messagesPrePageLoad.getFirstMessageIdx())
                                    if (messageList.isNotEmpty()) {
                                        messageList.last().bottomMargin = 6f
                                    }
                                    chatListAdapter.notifyDataSetChanged()
                                    if (scrollToTopRequested) {
                                        // After an older page, position list.size (the count of
                                        // server items loaded) goes to the top, so the item that
                                        // was first before the load stays at the top of the
                                        // screen.
                                        layoutManager?.scrollToPositionWithOffset(list.size, 0)
                                    } else {
                                        if (messageList.isNotEmpty()) {
                                            binding.listView.scrollToPosition(messageList.size - 1)
                                        }
                                    }
                                }
                                // Shown only when there is at least one item in the list.
                                binding.closeButton.visibility =
                                    if (messageList.isEmpty()) View.GONE else View.VISIBLE
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
            }

            is ResponseChatBanWords -> {
                if (response.result == "SUCCESS") {
                    try {
                        val data = response.data
                        if (data != null) {
                            DLog.d("TEST", "banWords : " + data.banWords)
                            // Only the ends are trimmed before splitting on commas: " a,b " gives
                            // ["a", "b"], but "a, b" gives ["a", " b"], keeping the inner space.
                            if (data.banWords.isNotEmpty()) banWords = data
                                .banWords.trim { it <= ' ' }
                                .split(",").toTypedArray()
                        }
                    } catch (e: Throwable) {
                    }
                }
            }

            is ResponseCloseInterview -> {
                if (response.result == "SUCCESS") {
                    DLog.d("TEST", "success")
                }
            }
        }
    }

    /**
     * When another screen broadcasts CHAT_TOP_ACTIVITY, it reads roomIdx from the URL-style data;
     * an empty value finishes the screen, and the list is refreshed with SENT_MESSAGE_LIST.
     */
    inner class ChatReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "CHAT_TOP_ACTIVITY") {
                    try {
                        val data = intent.getStringExtra("CHAT_TOP_ACTIVITY_DATA")
                        DLog.d("TEST", "data : " + data)
                        if (data != null) {
                            val roomIdx = data.getUrlParam(
                                "roomIdx",
                            )
                            if (roomIdx.isEmpty()) {
                                finish()
                            }
                            requestChatServer.requestChatService(
                                HttpHandlers.ChatMessageList::class.java.name,
                                mapOf(
                                    "GETMESSGES_LIST_TYPE" to "SENT_MESSAGE_LIST",
                                ),
                                chatViewModel,
                            )
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so one loaded list serves every instance in the process
         * and stops later onCreate calls from requesting it again.
         */
        private var banWords = arrayOf<String>()
    }

    /**
     * Called first in onCreate; when app notifications are off, it shows the permission dialog
     * with a callback that does nothing.
     */
    private fun checkPushPermission() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            SystemPushDialog().show(this, R.string.chat_notification_permission, ValueCallback<Boolean> {})
        }
    }
}
