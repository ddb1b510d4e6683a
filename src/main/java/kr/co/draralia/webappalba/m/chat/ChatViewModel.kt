/*
 * Holds the chat screen's state: LiveData fields for UI values and request parameters, plus one
 * read-only StateFlow per server response type. Each StateFlow is backed by a private
 * MutableStateFlow seeded with a default response. fetch starts a request through
 * ServerApiDataSource in viewModelScope and passes this ViewModel along. success and fail set a
 * response's isState to 1 or 0 and publish it to the flow that matches its class. The class also
 * implements SignService by forwarding each member to the injected signService.
 */
package kr.co.draralia.webappalba.m.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelnono.android.library.core.response.Response

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseChatBanUser
import kr.co.draralia.webappalba.m.response.ResponseChatBanWords
import kr.co.draralia.webappalba.m.response.ResponseChatRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseCloseInterview
import kr.co.draralia.webappalba.m.response.ResponseCreateRoom
import kr.co.draralia.webappalba.m.response.ResponseExitRoom
import kr.co.draralia.webappalba.m.response.ResponseJoinRoom
import kr.co.draralia.webappalba.m.response.ResponseMessageList
import kr.co.draralia.webappalba.m.response.ResponseSendMessage
import kr.co.draralia.webappalba.m.sign.SignService

/**
 * Hilt builds this with both dependencies injected; viewModelScope and the flows below live until
 * the ViewModel is cleared.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val signService: SignService,
    private val serverApiDataSource: ServerApiDataSource,
) : ViewModel(), SignService {
    /**
     * Each NonNullMutableLiveData starts from a non-null default, so observers get a value before
     * anything is set. Defaults such as CopyInfo() can be built here because inner classes need an
     * enclosing ChatViewModel.
     */
    val copyInfo = NonNullMutableLiveData<CopyInfo>(CopyInfo())
    val isLoading = NonNullMutableLiveData(false)
    val otherUserInfo = NonNullMutableLiveData(OtherUserInfo())
    val roomIdx = NonNullMutableLiveData(0)
    val chatStatus = NonNullMutableLiveData(ChatStatus())
    val cancelledMessageIdx = NonNullMutableLiveData(0)
    val isInterviewOpen = NonNullMutableLiveData(false)
    val isKicked = NonNullMutableLiveData(false)
    val isExitRequested = NonNullMutableLiveData(false)
    val firstMessageIdx = NonNullMutableLiveData(0)
    /**
     * Declared var, unlike the others, so the LiveData object itself can be swapped; observers
     * stay attached to whichever instance they subscribed to.
     */
    var chatInput = NonNullMutableLiveData("")
    val createRoomParams = NonNullMutableLiveData(ChatCreateRoomParams())
    val banUserParams = NonNullMutableLiveData(BanUserParams())
    val chatUiByRoomType = NonNullMutableLiveData(ChatUIByRoomType())

    /** The signed-in member's type ("P": a person), which the chat layout's close button reads. */
    val stateFlow: StateFlow<String> = signService.signedInfoFlow.map { it.userType }
        .stateIn(viewModelScope, SharingStarted.Eagerly, signService.signedInfoFlow.value.userType)
    /**
     * Holds the sign state read once at construction; nothing here makes it follow later
     * signStateFlow emissions.
     */
    var signStateLiveData = MutableLiveData(signService.signStateFlow.value)

    /**
     * Same pattern for every response below: the private mutable flow is written only by success
     * and fail, and the public read-only view starts from a default instance.
     */
    private val _chatRoomInfoState = MutableStateFlow<ResponseChatRoomInfo>(ResponseChatRoomInfo())
    val chatRoomInfoState: StateFlow<ResponseChatRoomInfo> = _chatRoomInfoState

    private val _banWordsState = MutableStateFlow<ResponseChatBanWords>(ResponseChatBanWords())
    val banWordsState: StateFlow<ResponseChatBanWords> = _banWordsState

    private val _createRoomState = MutableStateFlow<ResponseCreateRoom>(ResponseCreateRoom())
    val createRoomState: StateFlow<ResponseCreateRoom> = _createRoomState

    private val _joinRoomState = MutableStateFlow<ResponseJoinRoom>(ResponseJoinRoom())
    val joinRoomState: StateFlow<ResponseJoinRoom> = _joinRoomState

    private val _messageListState = MutableStateFlow<ResponseMessageList>(ResponseMessageList())
    val messageListState: StateFlow<ResponseMessageList> = _messageListState

    private val _sendMessageState = MutableStateFlow<ResponseSendMessage>(ResponseSendMessage())
    val sendMessageState: StateFlow<ResponseSendMessage> = _sendMessageState

    private val _chatBanUserState = MutableStateFlow<ResponseChatBanUser>(ResponseChatBanUser())
    val chatBanUserState: StateFlow<ResponseChatBanUser> = _chatBanUserState

    private val _closeInterviewState = MutableStateFlow<ResponseCloseInterview>(ResponseCloseInterview())
    val closeInterviewState: StateFlow<ResponseCloseInterview> = _closeInterviewState

    private val _exitRoomState = MutableStateFlow<ResponseExitRoom>(ResponseExitRoom())
    val exitRoomState: StateFlow<ResponseExitRoom> = _exitRoomState

    /**
     * Returns immediately; the request runs in viewModelScope and is cancelled if the ViewModel is
     * cleared. extras defaults to an empty map.
     */
    fun fetch(
        serviceName: String,
        httpParams: Any,
        extras: Map<String, Any> = emptyMap()
    ) {
        viewModelScope.launch {
            serverApiDataSource.send(
                serviceName,
                httpParams,
                this@ChatViewModel,
                extras
            )
        }
    }

    /**
     * On success, this function prepares the response data to be sent to the flow outlet.
     * */
    private fun success(response: Response) {
        // Checks response classes in order and publishes to the first match. A Response of none of
        // these classes is dropped. StateFlow skips a value equal to its current one, so a
        // response that equals the previous one may not reach collectors.
        with(response) {
            if (this is ResponseCreateRoom) {
                this.isState = 1
                _createRoomState.value = this
                return
            }

            if (this is ResponseChatRoomInfo) {
                this.isState = 1
                _chatRoomInfoState.value = this
                return
            }

            if (this is ResponseMessageList) {
                this.isState = 1
                _messageListState.value = this
                return
            }

            if (this is ResponseSendMessage) {
                this.isState = 1
                _sendMessageState.value = this
                return
            }

            if (this is ResponseChatBanWords) {
                this.isState = 1
                _banWordsState.value = this
                return
            }

            if (this is ResponseJoinRoom) {
                this.isState = 1
                _joinRoomState.value = this
                return
            }

            if (this is ResponseChatBanUser) {
                this.isState = 1
                _chatBanUserState.value = this
                return
            }

            if (this is ResponseCloseInterview) {
                this.isState = 1
                _closeInterviewState.value = this
                return
            }

            if (this is ResponseExitRoom) {
                this.isState = 1
                _exitRoomState.value = this
                return
            }

        }
    }

    /**
     * If the process fails for any reason, this function prepares the response data to be sent to the flow outlet.
     * */
    private fun fail(response: Response) {
        // Mirror of success with isState 0, using the same class order and the same flows, so
        // collectors tell the outcome apart by isState.
        with(response) {
            if (this is ResponseCreateRoom) {
                this.isState = 0
                _createRoomState.value = this
                return
            }

            if (this is ResponseChatRoomInfo) {
                this.isState = 0
                _chatRoomInfoState.value = this
                return
            }

            if (this is ResponseMessageList) {
                this.isState = 0
                _messageListState.value = this
                return
            }

            if (this is ResponseSendMessage) {
                this.isState = 0
                _sendMessageState.value = this
                return
            }

            if (this is ResponseChatBanWords) {
                this.isState = 0
                _banWordsState.value = this
                return
            }

            if (this is ResponseJoinRoom) {
                this.isState = 0
                _joinRoomState.value = this
                return
            }

            if (this is ResponseChatBanUser) {
                this.isState = 0
                _chatBanUserState.value = this
                return
            }

            if (this is ResponseCloseInterview) {
                this.isState = 0
                _closeInterviewState.value = this
                return
            }

            if (this is ResponseExitRoom) {
                this.isState = 0
                _exitRoomState.value = this
                return
            }
        }
    }

    /**
     * 채팅방 생성에 필요한 파라미터
     * */
    inner class ChatCreateRoomParams {
        /**
         * Empty until set; clear() puts it back to this initial value.
         */
        var adid: String = ""
        /**
         * 채팅방 생성에 필요한 파라미터 초기화
         * */
        fun clear() {
            adid = ""
        }
    }

    /**
     * 사용자 차단에 필요한 파라미터
     * */
    inner class BanUserParams {
        /**
         * roomIdx is held as text here, unlike the Int roomIdx LiveData above; clear() empties all
         * three fields.
         */
        var banYn: String = ""
        var target: String = ""
        var roomIdx = ""
        /**
         * 사용자 차단에 필요한 파라미터 초기화
         * */
        fun clear() {
            banYn = ""
            target = ""
            roomIdx = ""
        }
    }

    /**
     * Inner, so each instance holds a reference to the enclosing ChatViewModel. anchorPosition is
     * two ints, both 0 until set.
     */
    inner class CopyInfo {
        var copyText = ""
        /**
         * Being var, the array can be replaced whole as well as written element by element.
         */
        var anchorPosition = IntArray(2)
        var writerId = ""
    }

    /**
     * 채팅방 유형별 UI 표시용 데이터
     */
    inner class ChatUIByRoomType {
        /**
         * Both texts stay empty until set.
         */
        var headerText: String = ""
        var footerText: String = ""
    }

    /**
     * A default instance reports enable 1 with every flag at 0.
     */
    inner class ChatStatus {
        var isBadUserOther  = 0
        var isExpiredRoom = 0
        var isBan = 0
        var isBanOther = 0
        var isOutOther = 0
        var enable = 1
        var description = ""
    }

    inner class OtherUserInfo {
        /**
         * Numbers start at 0 and texts empty until filled in.
         */
        var userNo = 0
        var lastReadMessageIdx = 0
        var gender = ""
        var profileImage = ""
        var nickname = ""
    }

    /**
     * The flow getters return the injected service's flows on each access, so collectors see the
     * service's own state.
     */
    override val signStateFlow
        get() = signService.signStateFlow

    /**
     * Each member from here down forwards straight to signService and adds no logic of its own.
     */
    override fun isSignInRequired(): Boolean = signService.isSignInRequired()

    override fun forceToSignInWeb() {
        signService.forceToSignInWeb()
    }

    override val isLoggedIn: Boolean
        get() = signService.isLoggedIn

    override val signedInfoFlow
        get() = signService.signedInfoFlow

    override fun refreshSignInfo() {
        signService.refreshSignInfo()
    }

    override fun clearSignInfo() {
        signService.clearSignInfo()
    }

    /**
     * Suspends in the caller's coroutine and returns the service's Result unchanged.
     */
    override suspend fun fetchBrandList(): Result<Any> = signService.fetchBrandList()

    override suspend fun fetchChatListInfo(): Result<Any> = signService.fetchChatListInfo()
}
