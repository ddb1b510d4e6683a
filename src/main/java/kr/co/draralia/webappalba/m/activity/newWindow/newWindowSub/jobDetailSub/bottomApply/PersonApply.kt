/*
 * Drives the apply bar shown to individual users on a job posting. setData must run first. It
 * stores the activity and the response, registers this object as the click listener on the phone,
 * chat and common apply views, and updates their visibility. onClick then routes each click either
 * to a popup from JobDetailPopUpFactory or to the chat screen.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import java.util.Locale

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup.JobDetailPopUpFactory
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.equalWithCase

class PersonApply : BottomApplyManager.BottomApplyDataListener , View.OnClickListener {

    private var activity: Activity? = null

    //전화걸기 & 채팅 지원
    private var phoneCall   : View? = null
    private var chatApply   : View? = null
    /**
     * Time of the last accepted chat click, used to ignore chat clicks less than 1000 ms apart.
     */
    private var lastClickTime = 0L
    private var responseJobDetailInfo : ResponseJobDetailInfo? = null

    override fun setData(activity: Activity?, v: View?, data: ResponseJobDetailInfo?) {
        // runCatching discards any exception; views that are not found stay null, and the ?. calls
        // below skip them.
        runCatching {
            this.activity = activity
            phoneCall   = v?.findViewById<LinearLayout>(R.id.phone_call)?.also { it.setOnClickListener(this) }
            chatApply   = v?.findViewById<LinearLayout>(R.id.chat_apply)?.also { it.setOnClickListener(this) }
            (v?.findViewById<LinearLayout>(R.id.bottom_common_apply_container))?.setOnClickListener(this)

            responseJobDetailInfo = data
            data?.apply{
                updateBottomUI(this)
            }
        }
    }

    private fun updateBottomUI(detail : ResponseJobDetailInfo){
        runCatching {
            val applyCode = detail.applycd
            // Shows the chat button only if the comma-separated applycd contains the exact entry
            // 13. This step never hides the button, so otherwise its layout default applies.
            if(applyCode.isNullOrEmpty().not()){
                val list = applyCode.split(",")
                val size = list.size

                for (i in 0 until size) {
                    if (list[i] == "13") {
                        chatApply?.apply {
                            visibility = View.VISIBLE
                        }
                        break
                    }
                }
            }
            phoneCall?.apply {
                visibility = if(equalWithCase("Y", detail.telyn)) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored until setData has supplied both an activity and a response.
        val activity = this.activity ?: return
        val responseJobDetailInfo = this.responseJobDetailInfo ?: return
        when (v?.id) {
            R.id.phone_call -> {
                val signed = Sign.with(activity).loadInfo().isSigned()
                val currentTimeMillis = System.currentTimeMillis()
                // A signed-out user whose stored popup time is already in the past gets popup type
                // 8; everyone else gets type 1.
                val simpleApplyPopUpTime = AlbaSharedPref.getPref(activity).getSimpleApplyPopUpTime("SIMPLE_APPLY_CALL_POPUP_TIME")
                JobDetailPopUpFactory.createPopUp(activity,responseJobDetailInfo,
                    if( signed.not() && ( currentTimeMillis > simpleApplyPopUpTime) ){
                        8
                    }else{
                        1
                    }
                )
            }
            R.id.chat_apply -> {
                // Debounce: a second click 400 ms after the last accepted one returns here, with
                // no tracking and no launch.
                if(System.currentTimeMillis() - lastClickTime < 1000){
                    return
                }
                lastClickTime = System.currentTimeMillis()
                AlbaTracker.getInstance().sendApplyEvent("jobinfo_apply_chat", responseJobDetailInfo.adLinkData)
                Analytics.sendFA("jobinfo_apply_chat", "chat")
                val launch = Intent( activity , ChatBridgeActivity::class.java )
                // The extra key is URL in upper case, and its value is a chat address built from
                // the posting's adid.
                launch.putExtra("url".uppercase(Locale.ROOT),"app://chat/chat.asp?adid="+responseJobDetailInfo.adid)
                activity.startActivity(launch)
            }
            R.id.bottom_common_apply_container -> {
                JobDetailPopUpFactory.createPopUp(activity,responseJobDetailInfo, 0)
            }
            else -> {
            }
        }
    }
}
