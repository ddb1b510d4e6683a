/*
 * Shows and handles the apply bar at the bottom of a job detail screen. bind stores the activity
 * and job info, makes this object the click listener for three areas, and sets which areas are
 * visible from the job's apply codes and telyn flag. onClick reads the stored activity and job
 * info, so clicks that arrive before bind do nothing. The a and b areas open popups through
 * DetailPopUpFactory. The bottom area logs tracking events and opens ChatBridgeActivity, at most
 * once per second.
 */
package kr.co.draralia.webappalba.m.detail.bottom

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyPersonLayoutBinding
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.matchesText
import java.util.Locale

class PersonBtn : BottomBtnManager(), View.OnClickListener {

    /**
     * All three fields stay null until bind runs. onClick returns early while activity or jobInfo
     * is null.
     */
    private var binding: DetailBottomApplyPersonLayoutBinding?=null
    private var activity:Activity?=null
    private var jobInfo: ResponseJobDetailInfo? = null

    override fun bind(
        activity: Activity, viewDataBinding: ViewDataBinding, data: ResponseJobDetailInfo
    ) {
        try {
            DLog.d("TEST", "PersonBtn")
            // If the binding is some other type, this stays null, so no listeners or visibility
            // are set, but jobInfo is still stored below.
            binding = viewDataBinding as? DetailBottomApplyPersonLayoutBinding
            this.activity = activity
            binding?.run {
                // 클릭
                bottomApplyLayout.setOnClickListener(this@PersonBtn)
                aAreaLayout.setOnClickListener(this@PersonBtn)
                bAreaLayout.setOnClickListener(this@PersonBtn)
            }
            jobInfo = data
            updateApplyViews(data)

        } catch (throwable: Throwable) {
        }
    }

    /**
     * aAreaLayout is only ever set to VISIBLE here, so when code 13 is absent it keeps its layout
     * default.
     */
    private fun updateApplyViews(jobInfo: ResponseJobDetailInfo) {
        try {
            if (!TextUtils.isEmpty(jobInfo.applycd)) {
                DLog.d("TEST", "applycd : ${jobInfo.applycd}")
                // Codes are split on commas without trimming, so "01,13" matches on "13" but "01,
                // 13" gives " 13", which does not match.
                val applyCodeArray = jobInfo.applycd.split(",");
                DLog.d("TEST", "applyCodeArray.size  : ${applyCodeArray.size}")
                for (code in applyCodeArray) {
                    // 간편지원
                    if (code == "13") {
                        binding?.aAreaLayout?.visibility = View.VISIBLE
                        break
                    }
                }
            }
            // 전화 가능 여부(telyn)에 따라 하단 푸터 표시
            binding?.bottomApplyLayout?.visibility =
                if ("Y".matchesText(jobInfo.telyn))View.VISIBLE else View.GONE

        } catch (throwable: Throwable) {
        }
    }

    /**
     * Only the bottom_apply_layout branch reads or writes this timestamp.
     */
    private var lastClickTime: Long = 0L
    override fun onClick(v: View?) {
        val activity = activity ?: return
        val jobInfo = jobInfo ?: return
        when(v?.id){
            R.id.a_area_layout->{
                // 간편지원
                DetailPopUpFactory.showPopUp(activity, jobInfo, 0)
            }
            R.id.b_area_layout->{
                // 비회원이고 저장된 팝업 시간이 지났으면 8, 그 외에는 1
                val isMember = Sign.getInstance(activity).signedInfo.isLoggedIn
                val now = System.currentTimeMillis()
                val popTime = AlbaSharedPref.getInstance(activity).getLong("SIMPLE_APPLY_CALL_POPUP_TIME")
                // For example, a non-member with now=1000 and popTime=2000 gets 1, and with
                // popTime=500 gets 8. A member always gets 1.
                val loginCd = if(isMember || now <= popTime) 1 else 8
                DetailPopUpFactory.showPopUp(activity, jobInfo,loginCd)
            }
            R.id.bottom_apply_layout->{
                // A second tap 600 ms after the last accepted one is ignored. A tap 1000 ms or
                // more later passes and resets the timestamp.
                if(System.currentTimeMillis() - lastClickTime >= 1000L) {
                    lastClickTime = System.currentTimeMillis()
                    // 트랙커
                    AlbaTracker.getInstance().sendJobAction("jobinfo_apply_chat",jobInfo.adLinkData)
                    Analytics.logEvent("jobinfo_apply_chat","chat")
                    ExternalSolutionTracker.sendToAllTrackers(activity,"jobinfo_apply_chat",jobInfo.adLinkData)
                    activity?.startActivity(Intent(activity, ChatBridgeActivity::class.java).apply {
                        // 채팅 공고 아이디 추가 (앱)
                        val chatUrl = "app://chat/chat.asp?adid=${jobInfo.adid}"
                        // The extra key is "URL", the upper-cased form of "url".
                        putExtra("url".uppercase(Locale.ROOT), chatUrl)
                    })
                }
            }
        }
    }
}
