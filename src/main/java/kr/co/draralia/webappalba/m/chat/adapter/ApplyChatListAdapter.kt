/*
 * Feeds a RecyclerView of chat rows from a list of ResponseMessageList.Message, choosing one of
 * four row layouts from each message's type string and binding it through a matching inner holder.
 * setChatDataList and initialize must both run before the list is laid out, because the data list,
 * context and ChatViewModel are lateinit and reading them earlier throws. initialize also captures
 * the signed-in user number once, and every own-versus-other choice compares message userNo
 * against it. Ordinary message rows read the other user's profile from the view model, fill its
 * copyInfo before opening a popup, and resend failed messages through its fetch call.
 */
package kr.co.draralia.webappalba.m.chat.adapter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.ApplyChatActivity
import kr.co.draralia.webappalba.m.chat.ChatViewModel
import kr.co.draralia.webappalba.m.chat.popup.ChatPopUpFactory
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.ChatDateSectionItemBinding
import kr.co.draralia.webappalba.m.databinding.ChatHeaderSectionItemBinding
import kr.co.draralia.webappalba.m.databinding.ChatListItemBinding
import kr.co.draralia.webappalba.m.databinding.ChatPersionCautionSectionItemBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseMessageList
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.setHtmlText

class ApplyChatListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very list passed to setChatDataList, not a copy; the adapter only reads it and
     * calls no notify method, so the caller must refresh the view after changing it.
     */
    private lateinit var chatDataList:ArrayList<ResponseMessageList.Message>

    /**
     * Filled from the signed-in info in initialize and compared with each message's userNo to pick
     * own-message styling.
     */
    private var currentUserNo = ""
    private lateinit var context: Context
    private lateinit var chatViewModel : ChatViewModel

    fun setChatDataList(value : ArrayList<ResponseMessageList.Message>) {
        this.chatDataList = value
    }

    override fun getItemCount(): Int {
        return chatDataList.size
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate straight
     * from it. header, notice and action share one layout; any unknown type falls to
     * chat_list_item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (chatDataList[position].type) {
            "header" -> R.layout.chat_header_section_item
            "notice" -> R.layout.chat_header_section_item
            "warning" -> R.layout.chat_persion_caution_section_item
            "section" -> R.layout.chat_date_section_item
            "action" -> R.layout.chat_header_section_item
            else -> R.layout.chat_list_item
        }
    }

    fun initialize(context: Context, chatViewModel: ChatViewModel) {

        this.context = context
        this.chatViewModel = chatViewModel

        currentUserNo = Sign.signedInfo.uno

    }

    /**
     * Maps each view type back to its holder; chat_list_item and any other id get a ChatHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.chat_header_section_item -> {
                ChatHeaderOrNoticeHolder(
                    parent.context.inflateBinding(viewType, parent)
                )
            }
            R.layout.chat_date_section_item -> {
                ChatDateHolder(parent.context.inflateBinding(viewType, parent))
            }
            R.layout.chat_persion_caution_section_item -> {
                ChatPersonCautionSectionHolder(parent.context.inflateBinding(viewType, parent))
            }
            else -> {
                ChatHolder(parent.context.inflateBinding(viewType, parent))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when the holder is no longer tied to the adapter or the position lies
        // past the list end.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < chatDataList.size) {
            if (chatDataList.isNotEmpty()) {
                // Any exception thrown while binding is swallowed, leaving the row with whatever
                // it showed before.
                try {
                    val messageData =
                        chatDataList[holder.bindingAdapterPosition]  // RecyclerView의 bindingAdapterPosition 사용
                    // A holder of an unexpected class turns the as? cast into null, so the row
                    // stays unbound instead of throwing.
                    when (messageData.type) {
                        "header" -> (holder as? ChatHeaderOrNoticeHolder)?.bind(messageData)
                        "notice" -> (holder as? ChatHeaderOrNoticeHolder)?.bind(messageData)
                        "section" -> (holder as? ChatDateHolder)?.bind(messageData)
                        "action" -> (holder as? ChatHeaderOrNoticeHolder)?.bind(messageData)
                        "warning" -> (holder as? ChatPersonCautionSectionHolder)?.bind(messageData)
                        else -> (holder as? ChatHolder)?.bind(messageData, position)
                    }
                } catch (ignore: Throwable) { }
            }
        }
    }

    /**
     * Binds one ordinary message bubble and wires its long-click copy popup and its resend
     * actions.
     */
    inner class ChatHolder(private val binding: ChatListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(messageData: ResponseMessageList.Message, position: Int) {

            // Own message: top-left 17, bottom-left 0, both right corners 17. Other user's
            // message: top-left 0, bottom-left 17, right corners 17. Only the left side differs.
            val topRadiusLeft = if (messageData.userNo == currentUserNo) 17f else 0f
            val bottomRadiusLeft = if (messageData.userNo == currentUserNo) 0f else 17f
            val topRadiusRight = 17f
            val bottomRadiusRight = 17f
            val fillColor = if (messageData.userNo == currentUserNo) "#fff230" else "#f0f2f5" // 면 색상
            // The stroke is transparent with zero width, so only the fill color shows.
            AppUtils.setFourCornerBackground(topRadiusLeft, bottomRadiusLeft, topRadiusRight, bottomRadiusRight, fillColor, "#00000000", 0f, binding.message)

            binding.checkImage.visibility = View.GONE
            binding.checkImage.visibility = if(messageData.smallSendIconVisible) View.VISIBLE else View.GONE

            // Reset first so a recycled row never keeps the time shown; it reappears only for an
            // own message whose noReadCount is exactly 1.
            binding.timeText.visibility = View.GONE
            if(messageData.userNo == currentUserNo) {
                if(messageData.noReadCount == 1) {
                    binding.timeText.visibility = View.VISIBLE
                }
            }

            binding.bubbleLayout.visibility = View.GONE
            binding.bubbleLayout.visibility = if(messageData.isReSendVisible) View.VISIBLE else View.GONE

            // Listeners are attached only while the resend bubble shows: the badge asks for
            // confirmation first, while profileImage resends at once.
            if(binding.bubbleLayout.visibility == View.VISIBLE) {

                binding.badgeImage.setOnClickListener {  view: View ->
                    showResendDialog( messageData, view)
                }

                binding.profileImage.setOnClickListener {
                    retrySend(messageData, it)
                }

            }

            binding.message.text = messageData.message
            binding.contentLayout.gravity = if (messageData.userNo == currentUserNo) Gravity.END else Gravity.START

            // Trace: an own message sets GONE here, fails the check below and ends INVISIBLE,
            // keeping its space; another user's message stays VISIBLE only when profileImgVisible
            // is true.
            if (messageData.userNo == currentUserNo) {
                binding.attachFrame.visibility = View.GONE
            } else {
                binding.attachFrame.visibility = View.VISIBLE
            }

            if(binding.attachFrame.visibility == View.VISIBLE && messageData.profileImgVisible) {

                // Uses the view model's single other-user record, not data carried by the message,
                // so every incoming row shows the same profile.
                val senderInfo = chatViewModel.otherUserInfo.value

                // Set the image to either male or female based on gender if the user is personal
                senderInfo.apply {
                    // userType P picks a drawable by gender: M, F, or the default for any other
                    // value.
                    if (messageData.userType == "P") {
                        binding.attachFrame.setBackgroundResource(
                            when (gender) {
                                "M" -> R.drawable.ico_profile_male_5_2_1
                                "F" -> R.drawable.ico_profile_female_5_2_1
                                else -> R.drawable.ico_profile_default_5_2_1
                            }
                        )
                    } else {
                        binding.attachFrame.setBackgroundResource(R.drawable.ico_profile_company_5_2_1)
                        // With an image URL the image loads through Glide; without one the
                        // nickname is shown, split after seven characters, so "ABCDEFGHIJ" becomes
                        // "ABCDEFG", a line break, then "HIJ". A nickname of seven or fewer
                        // characters is shown unchanged, and an empty one leaves the text as it
                        // was.
                        if (profileImage.isNotEmpty()) {
                            binding.mediaImage.visibility = View.VISIBLE
                            binding.unreadText.visibility = View.GONE
                            Glide.with(binding.root.context)
                                .load(Uri.parse(profileImage)) // Convert URL to Uri
                                .into(binding.mediaImage)
                        } else {
                            // No profile image: show the nickname text instead
                            binding.unreadText.visibility = View.VISIBLE
                            binding.mediaImage.visibility = View.GONE

                            // Original string
                            val originalString = nickname

                            // Check if nickname is not empty
                            if (originalString.isNotEmpty()) {
                                // Create a StringBuilder to modify the string
                                val builder = StringBuilder(originalString)

                                // Check if the length is greater than 7
                                if (builder.length > 7) {
                                    // Insert "\n" after the 7th character
                                    builder.insert(7, "\n")
                                }

                                // Set the modified string to the TextView
                                binding.unreadText.text = builder.toString()
                            }
                        }
                    }
                }
            }else {
                // Reached for own messages and for incoming ones with profileImgVisible false;
                // INVISIBLE keeps the frame's width so bubble alignment is unchanged.
                binding.attachFrame.visibility = View.INVISIBLE
            }

            binding.replyLayout.gravity = if (messageData.userNo == currentUserNo) Gravity.END else Gravity.START

            (binding.message.layoutParams as? ConstraintLayout.LayoutParams).let {
                // Margins arrive in dp; the pixel value is truncated by toInt before being written
                // back to the layout params.
                it?.topMargin = DPIUtil.getPxFromDp(messageData.otherMessageTopMargin).toInt()
                binding.message.layoutParams = it
            }

            (binding.contentLayout.layoutParams as? FrameLayout.LayoutParams).let {
                it?.bottomMargin = DPIUtil.getPxFromDp(messageData.bottomMargin).toInt()
                binding.contentLayout.layoutParams = it
            }

            // Cleared before the check so an empty sendDt hides the label and drops text left by a
            // recycled row.
            binding.messageText.text = ""
            if(messageData.sendDt.isNotEmpty()) {
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.text = messageData.sendTime
            }else {
                binding.messageText.visibility = View.GONE
            }

            // Must run on every bind because a recycled row may have been laid out for the other
            // side.
            updateConstraints(binding, messageData.userNo)

            binding.message.setOnLongClickListener { view: View? ->
                DLog.d("TEST","long click")
                // isLoading goes true at once; the popup opens 200 ms later. Returning false
                // leaves the long click unconsumed.
                chatViewModel.isLoading.setValue(true)
                // View가 레이아웃된 후 딜레이를 주고 위치정보 계산
                binding.message.postDelayed({
                    showCopyPopUp(binding, messageData)
                }, 200L)
                false
            }

        }

        /**
         * Captures the bubble's screen position and text into the view model's copyInfo, then
         * opens the popup through ChatPopUpFactory.
         */
        private fun showCopyPopUp(
            binding: ChatListItemBinding,
            messageData: ResponseMessageList.Message
        ) {
            // The result holds the message view's on-screen x and y, in that order, and is stored
            // as anchorPosition.
            val types = binding.message
                .let { v ->
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    intArrayOf(location[0], location[1])  // v의 위치 정보
                }

            (context as? Activity)?.let {

                // Fields are set on the object currently held by copyInfo and the same object is
                // written back, so the popup reads the anchor, text and writerId through the view
                // model.
                val copyInfo =
                    chatViewModel.copyInfo.value.apply {
                        anchorPosition = types
                        copyText = binding.message.text.toString()
                        writerId = messageData.userNo
                    }

                chatViewModel.copyInfo.setValue(copyInfo)

                // Only runs when context is an Activity; otherwise the long click has no visible
                // result beyond isLoading.
                ChatPopUpFactory.show(it, chatViewModel, 0)
            }

        }

        /**
         * Needs context to be an ApplyChatActivity; any other context shows nothing.
         */
        private fun showResendDialog(messageData: ResponseMessageList.Message, view: View) {
            (context as? ApplyChatActivity)?.let {
                val popUp = TwoButtonPopUp(it, Triple(R.string.chat_resend_title, R.string.to_canceled_title, R.string.to_wring_retry_title))
                popUp.setListener(object : TwoButtonPopUp.TwoButtonListener {
                    // Left cancels by posting the message idx to cancelledMessageIdx. Right sends the same
                    // room and text again, tagging the request with MESSAGE_IDX so the result can
                    // be matched to this message.
                    override fun onLeftClick() {
                        chatViewModel.cancelledMessageIdx.setValue(messageData.idx)
                    }

                    override fun onRightClick() {
                        retrySend(messageData, view)
                    }

                    override fun onBackPressed() {}

                })
            }
        }

        /**
         * Resends the stored room and text of a failed message; does nothing unless context is an
         * ApplyChatActivity.
         */
        private fun retrySend(messageData: ResponseMessageList.Message, view: View) {
            (context as? ApplyChatActivity)?.let {
                // HttpParams is cleared before getInstance so the request carries only the fields
                // set below.
                HttpParams.clear()
                val requestParams = HttpParams.getInstance(it, null).apply {
                    roomIdx = messageData.roomIdx.toString()
                    message = messageData.message
                }
                // The extra map travels with the request so the result can be tied to this
                // message's idx.
                chatViewModel.fetch(HttpHandlers.ChatSendMessage::class.java.name, requestParams, mapOf("MESSAGE_IDX" to messageData.idx))
            }
        }

    }


    /**
     * Shows the caution banner only to signed-in users whose type is P; for everyone else the row
     * collapses to nothing.
     */
    inner class ChatPersonCautionSectionHolder(val binding : ChatPersionCautionSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ResponseMessageList.Message) {

            // Hidden first so a recycled row starts from the collapsed state before the user type
            // is checked.
            binding.cautionContainer.visibility = View.GONE

            // 개인/사업자 분기
            if(Sign.signedInfo.userType == "P") {

                binding.cautionContainer.visibility = View.VISIBLE

                AppUtils.setPairedCornerBackground(
                    10f, 10f,
                    "#fef7f7", "#00000000", 0f, binding.cautionContainer
                )
                if(data.message.isNotEmpty()) {
                    // Each literal backslash-n sequence in the text becomes an HTML break, so
                    // "A\nB" renders as two lines.
                    binding.cautionMsg.setHtmlText( data.message.replace("\\n", " <br>") )
                }

                (binding.cautionContainer.layoutParams as? RecyclerView.LayoutParams).let {

                    // Bottom spacing comes from the message's dp value, converted to pixels and
                    // truncated.
                    it?.bottomMargin = DPIUtil.getPxFromDp(data.bottomMargin).toInt()

                    binding.cautionContainer.layoutParams = it
                }

            }else {
                (binding.cautionContainer.layoutParams as? ViewGroup.MarginLayoutParams).let {
                    // Zero width, height and margins make the row take no space in the list; the
                    // container also stays GONE.
                    it?.height = 0
                    it?.width = 0

                    it?.bottomMargin = 0
                    it?.topMargin = 0

                    binding.cautionContainer.layoutParams = it
                }
            }


        }
    }

    /**
     * Shows a date divider; an empty message leaves the text view as it was.
     */
    inner class ChatDateHolder(val binding: ChatDateSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ResponseMessageList.Message) {
            if(data.message.isNotEmpty()) {
                binding.dateText.text = data.message
            }
        }
    }

    /**
     * Used for header, notice and action rows, which share one layout and differ only in top
     * margin.
     */
    inner class ChatHeaderOrNoticeHolder(val binding : ChatHeaderSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ResponseMessageList.Message) {

            // Exceptions here are swallowed, so a failing row keeps its previous content.
            try {
                AppUtils.setPairedCornerBackground(
                    10f, 10f,
                    "#f7f8fa", "#00000000", 0f, binding.headerContainer
                )
                if(data.message.isNotEmpty()) {
                    binding.iconView.visibility = View.VISIBLE
                    // 글자 사이마다 zero-width space를 넣어 어디서든 줄바꿈되도록 함
                    binding.alertMsg.setHtmlText(
                        data.message.split("\\n").joinToString(" <br>") { Regex(".(?!\$)").replace(it, "\$0\u200b") }
                    )
                }

                (binding.headerContainer.layoutParams as? RecyclerView.LayoutParams).let {

                    // Only a header row gets a 10 dp top margin; notice and action rows get 0.
                    it?.topMargin = DPIUtil.getPxFromDp(if(data.type == "header") { 10f } else { 0f }).toInt()
                    it?.bottomMargin = DPIUtil.getPxFromDp(data.bottomMargin).toInt()

                    binding.headerContainer.layoutParams = it
                }

            }catch (ignore: Throwable) { }

        }
    }

    /**
     * Rebuilds the END constraints for a bubble row. Own message: message sits on end_guideline,
     * with replyLayout to its left. Other user: replyLayout sits on end_guideline, with message to
     * its left and attachFrame to the left of message.
     */
    private fun updateConstraints(binding: ChatListItemBinding, userNo: String) {
        val constraintSet = ConstraintSet()
        // Cloning copies the row's current constraints, so the connects below overwrite only the
        // END anchors they name.
        constraintSet.clone(binding.rootLayout) // rootLayout은 ConstraintLayout이어야 합니다.

        // 내 메시지면 message를, 상대방 메시지면 replyLayout을 오른쪽 끝에 맞춤
        constraintSet.connect(
            if (userNo == currentUserNo) binding.message.id else binding.replyLayout.id,
            ConstraintSet.END,
            R.id.end_guideline, ConstraintSet.END
        )

        // 나머지 하나는 위 뷰의 왼쪽에 붙임
        constraintSet.connect(
            if (userNo == currentUserNo) binding.replyLayout.id else binding.message.id,
            ConstraintSet.END,
            if (userNo == currentUserNo) binding.message.id else binding.replyLayout.id,
            ConstraintSet.START
        )

        // attachFrame은 message의 왼쪽에 위치
        constraintSet.connect(
            binding.attachFrame.id,
            ConstraintSet.END,
            binding.message.id,
            ConstraintSet.START
        )

        // Nothing changes on screen until the set is applied back to rootLayout.
        constraintSet.applyTo(binding.rootLayout) // rootLayout에 변경사항 적용
    }

}
