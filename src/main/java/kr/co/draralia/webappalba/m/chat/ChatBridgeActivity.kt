/*
 * Acts as a short-lived bridge screen between a URL and the chat screen. It reads a URL extra and
 * checks the sign-in state and user type. It then either asks the chat server to create a room for
 * an ad id, or opens ApplyChatActivity directly with a room index taken from the URL. Server
 * replies arrive through three view-model flows collected in collectResponses, and success routes
 * each reply type, sometimes through a popup that starts a join or unban request. The fields url,
 * roomIdx, adId and roomType are written in onCreate and success and read when the chat screen is
 * opened.
 */
package kr.co.draralia.webappalba.m.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.ActivityApplyChatBridgeBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseChatBanUser
import kr.co.draralia.webappalba.m.response.ResponseCreateRoom
import kr.co.draralia.webappalba.m.response.ResponseJoinRoom
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class ChatBridgeActivity : ScBaseActivity<ActivityApplyChatBridgeBinding>(R.layout.activity_apply_chat_bridge) {

    companion object

    private var url = ""
    private var roomIdx = ""
    private var adId = ""
    private var roomType = ""

    private val chatViewModel by viewModels<ChatViewModel>()
    private val requestServer by lazy { RequestChatServer(this) }


    // Returns true when the activity has already been finished and onCreate should stop.
    private fun validateIntent(): Boolean {
        // The extra key is the uppercased text "URL"; a missing extra becomes an empty string and
        // the activity finishes at once.
        url = intent.getStringExtra("url".uppercase()) ?: ""
        if (url.isEmpty()) { finish(); return true }

        if (!Sign.signedInfo.isLoggedIn) {
            // A signed-out user gets the url handed to runScriptOnActivity with LOGIN_NATIVE, and
            // this screen closes instead of continuing.
            runScriptOnActivity("", url, "LOGIN_NATIVE")
            finish()
            return true
        }

        val loginType = Sign.signedInfo.userType

        // Type B is always turned away, while type C is turned away only for URLs starting with
        // "adid=", so C with "roomIdx=5" passes.
        if((url.startsWith("adid=") && loginType == "C") || loginType == "B"){
            val message = getString(R.string.str_enterprise)
            AppToast.showShortToast(this, message)
            finish()
            return true
        }

        return false
    }

    /**
     * Each flow is collected in its own child coroutine of lifecycleScope, so all three listen at
     * once; isState -1 is ignored and 1 means success. A failed create-room reply finishes
     * directly, while the other two go through fail.
     */
    private fun collectResponses() {
        lifecycleScope.launch {
            launch {
                getViewModel().createRoomState.collectLatest { response ->
                    when (response.isState) {
                        -1 -> Unit
                        1 -> success(response)
                        else -> finish()
                    }
                }
            }

            launch {
                getViewModel().joinRoomState.collectLatest { response ->
                    when (response.isState) {
                        -1 -> Unit
                        1 -> success(response)
                        else -> fail(response)
                    }
                }
            }

            launch {
                getViewModel().chatBanUserState.collectLatest { response ->
                    when (response.isState) {
                        -1 -> Unit
                        1 -> success(response)
                        else -> fail(response)
                    }
                }
            }

        }
    }

    private fun fail(response: Response) {
        DLog.d("TEST", "Error")
        finish()
    }

    private fun success(response: Response) {

        when (response) {
            is ResponseCreateRoom -> {
                val resultMessage: String = response.resultMessage

                // Any result other than SUCCESS shows the server message as a toast and ends the
                // flow.
                if (response.result != "SUCCESS") {
                    AppToast.showShortToast(this, resultMessage)
                    finish()
                    return
                }

                response.data?.let { room ->
                    roomIdx = room.roomIdx.toString()
                    // An empty message or ALREADY_EXIST means the room can be used; any other
                    // message goes to the notice popup below.
                    if (resultMessage.isEmpty() ||
                        resultMessage == ("ALREADY_EXIST")
                    ) {
                        // A P user whose room is marked isOutYn "Y" must confirm before rejoining;
                        // No closes the screen.
                        if (Sign.signedInfo.userType == "P" && room.isOutYn == "Y") {
                            TwoButtonPopUp(this, Triple(R.string.text_popup_title, R.string.text_yes, R.string.text_no)).setListener(object : TwoButtonPopUp.TwoButtonListener {
                                override fun onLeftClick() {
                                    finish()
                                }

                                override fun onRightClick() {
                                    // The join request gets only an empty map and the view model,
                                    // so the room index is stored on the view model first;
                                    // parseInt requires roomIdx to be numeric text.
                                    getViewModel().roomIdx.setValue(Integer.parseInt(roomIdx))

                                    getServer().requestChatService(HttpHandlers.ChatJoinRoom::class.java.name, HashMap(), getViewModel())
                                }

                                override fun onBackPressed() {}
                            })
                        } else {
                            navigateToApplyChat()
                        }

                    } else {
                        // CONFIRM_00 gets the popup title and every other message gets the notice
                        // title, with room.message as the body.
                        val titleId = when (resultMessage) {
                            "CONFIRM_00" -> R.string.text_popup_title
                            else -> R.string.text_notice
                        }

                        TwoButtonPopUp(this, Triple(titleId, R.string.text_yes, 1), room.message).setListener(object : TwoButtonPopUp.TwoButtonListener {
                            override fun onLeftClick() {
                                finish()
                            }

                            override fun onRightClick() {
                                // ALERT only closes the screen. CONFIRM_00 sends a ban request
                                // with banYn "N" for room.cUserNo. For any other message the right
                                // button does nothing here.
                                if (resultMessage == "ALERT") {
                                    finish()
                                } else if (resultMessage == "CONFIRM_00") {
                                    (getViewModel().banUserParams.value).apply {
                                        clear()
                                        roomIdx = ""
                                        target = room.cUserNo
                                        banYn = "N"
                                    }

                                    getServer().requestChatService(HttpHandlers.ChatBanUser::class.java.name, HashMap(), getViewModel())
                                }
                            }

                            override fun onBackPressed() {}
                        })
                    }
                }
            }

            is ResponseChatBanUser -> {
                // After a successful unban with a known ad id, room creation is requested again,
                // so the reply comes back through the ResponseCreateRoom branch.
                if (response.result == "SUCCESS") {
                    if(adId.isNotEmpty()){
                        (getViewModel().createRoomParams.value).apply {
                            clear()
                            adid = adId
                        }
                        getServer().requestChatService(HttpHandlers.ChatCreateRoom::class.java.name, HashMap(), getViewModel())
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }

            is ResponseJoinRoom -> {
                // A successful join opens the chat using the roomIdx saved from the create-room
                // reply.
                if (response.result == "SUCCESS") {
                    navigateToApplyChat()
                } else {
                    finish()
                }
            }

            else -> Unit
        }
    }

    private fun navigateToApplyChat() {
        // roomIdx must be non-empty numeric text, because it is converted with toInt for the
        // extra.
        if (roomIdx.isEmpty()) {
            finish()
            return
        }

        val intent = Intent(this, ApplyChatActivity::class.java).apply {
            putExtra("roomIdx", roomIdx.toInt())
            putExtra("roomType", roomType)
            if (adId.isNotEmpty()) putExtra("adid", adId)
            // CLEAR_TOP reuses an existing ApplyChatActivity in the task and drops the activities
            // above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // true means validateIntent already called finish, so no request may be started.
        if (validateIntent()) return

        adId = url.getUrlParam("adid")
        roomType = url.getUrlParam("roomType")

        DLog.d("TEST", "adid : $adId /// roomType : $roomType")

        // With an ad id the room is created on the server first. Without one, for example a url of
        // "roomIdx=12", the chat opens at once with room 12.
        if(adId.isNotEmpty()) {

            getViewModel().createRoomParams.value.apply {
                clear()
                adid = adId
            }
            getServer().requestChatService(HttpHandlers.ChatCreateRoom::class.java.name, HashMap(), getViewModel())

        } else {

            roomIdx = url.getUrlParam("roomIdx")
            navigateToApplyChat()

        }

        // The collectors start after the first request is sent; replies are handled only through
        // these flows.
        collectResponses()
    }

    private fun getViewModel(): ChatViewModel = chatViewModel
    private fun getServer(): RequestChatServer = requestServer
    override fun startPendingTransition() = Pair(-1, -1)
    override fun finishPendingTransition() = Pair(-1, -1)

}
