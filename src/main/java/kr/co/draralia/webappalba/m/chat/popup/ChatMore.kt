/*
 * Shows a chat room's "more" menu and carries out its block, report and leave actions.
 * onPopUpReady must run first: it stores the activity, dialog and ChatViewModel, copies the room
 * index and type, wires the buttons and starts collectors on the ban and exit result states.
 * onClick confirms the action in a TwoButtonPopUp, then sends a ChatBanUser or ChatExitRoom
 * request through RequestChatServer with the view model. Replies come back only through the
 * collected states, which call success to flip the local block status or to broadcast a reload and
 * finish the activity.
 */
package kr.co.draralia.webappalba.m.chat.popup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kr.co.draralia.webappalba.m.R
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.chat.ChatViewModel
import kr.co.draralia.webappalba.m.chat.RequestChatServer
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.ChatMorePopLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseChatBanUser
import kr.co.draralia.webappalba.m.response.ResponseExitRoom
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Each instance holds the context of one open menu; its fields stay null or empty until
 * onPopUpReady sets them.
 */
class ChatMore: ChatPopUpManager.ChatPopUpListener, View.OnClickListener {
    private var activity : Activity? = null
    private var binding: ChatMorePopLayoutBinding? = null
    private var dialog : Dialog? = null
    private var viewModel : ChatViewModel? = null
    /**
     * Copied from the view model's roomIdx in onPopUpReady; the leave flow writes this copy back
     * to the view model.
     */
    private var roomIdx : Int = 0
    private var roomType: String = ""

    companion object {
        // Collectors started by the most recent menu, replaced when the menu opens again.
        private var collectJob: Job? = null
    }

    override fun onClick(v: View?) {
        // Every click is ignored until onPopUpReady has stored an activity.
        val activity = activity?: return

        when (v?.id) {
            R.id.root_layout,
            -> {
                dismissDialog()
            }

            // block button
            R.id.block,
            -> {
                // The menu is closed before the confirmation pop-up is built.
                dismissDialog()
                DLog.d("TEST", "block")
                val viewModel = this.viewModel?: return
                // Both objects are read when the item is clicked and captured by the listener
                // below, which decides between block and unblock from this chatStatus object's
                // isBan.
                val otherUserInfo = viewModel.otherUserInfo.value
                val chatStatusInfo = viewModel.chatStatus.value
                // An isBan of 0 means "not yet blocked", so the same button either blocks or
                // unblocks. Title, body and right-button colour switch on that value.
                val block =
                    TwoButtonPopUp(
                        activity,
                        Triple(
                            R.string.chat_more_cancel,
                            if (chatStatusInfo.isBan == 0) R.string.chat_block_confirm else R.string.label_confirm,
                            if (chatStatusInfo.isBan == 0) R.string.chat_block_message else R.string.chat_unblock_message
                        ),
                        rightBtnColor = if (chatStatusInfo.isBan == 0) "#ff3b30" else "#2e89e5"
                    )
                block.setListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun onLeftClick() {}

                    override fun onRightClick() {
                        DLog.d("TEST", "chatStatusInfo.isBan : ${chatStatusInfo.isBan}")
                        val activity = this@ChatMore.activity?: return
                        // banUserParams is cleared and refilled on each confirm, and the request
                        // itself is sent with an empty HashMap, so the ban fields travel only
                        // through the view model.
                        val bodyParams = viewModel.banUserParams.value
                        bodyParams.apply {
                            clear()
                            // The room index is sent only when blocking. Unblocking sends an empty
                            // roomIdx.
                            roomIdx = when (chatStatusInfo.isBan == 0) {
                                true -> this@ChatMore.roomIdx.toString()
                                false -> ""
                            }

                            SeedSecurity.getInstance()
                            // target carries the other user's number encrypted with SeedSecurity,
                            // not in plain form.
                            target = SeedSecurity.encrypt(otherUserInfo.userNo.toString())

                            // "Y" marks a block and "N" an unblock, matching the roomIdx choice
                            // above.
                            banYn = when (chatStatusInfo.isBan == 0) {
                                true -> "Y"
                                false -> "N"
                            }
                        }

                        // No reply is handled here; it reaches success through the
                        // chatBanUserState collector started in onPopUpReady.
                        RequestChatServer(activity).requestChatService(
                            HttpHandlers.ChatBanUser::class.java.name,
                            HashMap(),
                            viewModel
                        )
                    }

                    override fun onBackPressed() {}
                })
            }

            // report button
            R.id.first_item_text, -> {
                dismissDialog()
                val viewModel = this.viewModel?: return
                // Opens another pop-up from ChatPopUpFactory with the same activity and view
                // model, passing 2; this menu is already dismissed.
                val chatSearch = ChatPopUpFactory
                chatSearch.show(activity, viewModel, 2)
            }

            // leave room button
            R.id.room_out,
            -> {
                dismissDialog()
                val viewModel = this.viewModel?: return

                val leaveRoom =
                    TwoButtonPopUp(
                        activity,
                        Triple(
                            R.string.chat_more_cancel,
                            R.string.chat_leave_confirm,
                            R.string.chat_leave_message
                        )
                    )
                leaveRoom.setListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun onLeftClick() {}

                    override fun onRightClick() {
                        // roomIdx here is the ChatMore field copied in onPopUpReady.
                        DLog.d("TEST", "roomIdx : $roomIdx")
                        val activity = this@ChatMore.activity?: return
                        // Puts roomIdx back into the view model's roomIdx before the exit request is
                        // sent. That is the same field setData read roomIdx from.
                        viewModel.roomIdx.value = roomIdx
                        // On a SUCCESS reply, the exitRoomState collector calls success, which
                        // broadcasts a reload and finishes the activity.
                        RequestChatServer(activity).requestChatService(
                            HttpHandlers.ChatExitRoom::class.java.name,
                            HashMap(),
                            viewModel
                        )
                    }

                    override fun onBackPressed() {}
                })
            }
        }
    }

    override fun onPopUpReady(
        activity: Activity,
        viewDataBinding: ViewDataBinding,
        viewModel: ViewModel,
        dialog: Dialog
    ) {
        this.activity = activity
        this.dialog = dialog
        // The cast throws if the pop-up was opened with any other ViewModel type.
        this.viewModel = viewModel as ChatViewModel
        // Throws if roomIdx holds null or a non-number, because the cast is unchecked.
        this.roomIdx = (viewModel.roomIdx.value as Number).toInt()
        // A missing room-type UI value leaves roomType empty, which keeps every item visible.
        roomType = (viewModel.chatUiByRoomType.value as ChatViewModel.ChatUIByRoomType?)?.headerText?:""
        DLog.d("TEST", "ChatMore roomType : $roomType")
        val binding = (viewDataBinding as ChatMorePopLayoutBinding)
        this.binding = binding

        activity.let {
            // Block and room-out take the 8f radius in opposite argument positions, and the
            // container takes it in both.
            AppUtils.setPairedCornerBackground(8f, 0f, "#FFFFFF", "#00000000", 0f, binding.block)
            AppUtils.setPairedCornerBackground(0f, 8f, "#FFFFFF", "#00000000", 0f, binding.roomOut)
            AppUtils.setPairedCornerBackground(8f, 8f, "#FFFFFF", "#00000000", 0f, binding.moreContainer)
        }

        binding.block.setOnClickListener(this)
        binding.firstItemText.setOnClickListener(this)
        binding.roomOut.setOnClickListener(this)
        binding.rootLayout.setOnClickListener(this)

        // With roomType "I" only the report item remains; block and leave are hidden.
        if (roomType == "I") {
            binding.block.visibility = View.GONE
            binding.roomOut.visibility = View.GONE
        }

        viewModel.let {
            val chatStatusInfo = viewModel.chatStatus.value
            // The label uses the same isBan == 0 test as the click handler, so the text
            // matches the action the button performs.
            binding.block.text = when (chatStatusInfo.isBan == 0) {
                true -> "차단하기"
                false -> "차단해제하기"
            }

            // collectJob is shared by every instance, so cancelling first stops the collectors of
            // an earlier menu from also handling the same results.
            collectJob?.cancel()
            // The collectors run in viewModelScope, so they keep running after this dialog closes,
            // until the next menu replaces them or the view model is cleared; success then still
            // acts on this instance's activity and dialog.
            collectJob = viewModel.viewModelScope.launch {
                launch {
                    viewModel.chatBanUserState.collectLatest { state ->
                        if (state.isState != -1) {
                            // Setting isState to -1 on the shared state object marks it handled,
                            // so a collector that receives the same object again skips it.
                            state.isState = -1
                            success(state)
                        }
                    }
                }

                launch {
                    viewModel.exitRoomState.collectLatest { state ->
                        if (state.isState != -1) {
                            // Same handle-once marking as the ban collector, applied to leave
                            // results.
                            state.isState = -1
                            success(state)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no dialog was stored or it is already closed.
     */
    private fun dismissDialog() {
        this.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Only a result of exactly "SUCCESS" acts; any other result, and any other Response type, is
     * ignored without feedback.
     */
    private fun success(state: Response) {
        if (state is ResponseExitRoom) {
            val result = state.result
            if (result == "SUCCESS") {
                activity?.let {
                    // The local RELOAD broadcast goes out first, then the stored activity is
                    // finished.
                    Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(it)
                }

                // finish runs only when a dialog was stored, which onPopUpReady does before any
                // request can be sent.
                dialog?.let {
                    activity?.finish()
                }
            }
        } else if (state is ResponseChatBanUser) {
            val result = state.result
            if (result == "SUCCESS") {
                viewModel?.let {
                    val chatStatusInfo = it.chatStatus.value
                    val isBlocking = chatStatusInfo.isBan == 0
                    DLog.d("TEST", "${chatStatusInfo.toString()}.isBan : ${chatStatusInfo.isBan}")
                    // Flips the local block status after the server confirms. For example,
                    // isBan 0 becomes 1 with enable 0, and the next menu then offers
                    // unblocking.
                    when (isBlocking) {
                        true -> {
                            chatStatusInfo.apply {
                                isBan = 1
                                enable = 0
                            }
                        }
                        false -> {
                            chatStatusInfo.apply {
                                isBan = 0
                                enable = 1
                            }
                        }
                    }

                    it.chatStatus.value = chatStatusInfo

                    // The toast reads the already flipped isBan, so blocking shows the blocked
                    // message and unblocking the unblocked one.
                    activity?.let { activity ->
                        AppToast.showShortToast(
                            activity,
                            when (chatStatusInfo.isBan == 1) {
                                true -> "차단 되었습니다."
                                false -> "차단 해제되었습니다."
                            }
                        )
                    }

                }
            }
        }
    }

}
