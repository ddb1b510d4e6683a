/*
 * Shows a popup telling the user that re-registration is limited, with a notice built from badinfo
 * and the reason text from badcomplain. bind stores the dialog and binding, fills and styles the
 * views, wires the close badge and plays the enter animation. Tapping the badge plays the exit
 * animation on the same root layout that getContainer returns.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailReregJobLimitLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils

/**
 *
 * 재등록 제한 팝업
 */
class FreeJobLReRegLimitPopUp : DetailPopUpManager(), View.OnClickListener {

    private var binding: DetailReregJobLimitLayoutBinding? = null

    override fun getContainer(): ViewGroup? {
        return binding?.rootLayout
    }

    override fun bind(
        activity: Activity?,
        viewDataBinding: ViewDataBinding?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?
    ) {
        // Any Throwable thrown during setup is logged, and the popup can be left partly bound.
        try {
            this.setDialog(dialog)
            this.binding =  viewDataBinding as? DetailReregJobLimitLayoutBinding
            this.binding?.let {
                // The notice and both backgrounds are set only when activity is non-null.
                activity?.let { act ->
                    // 안내 문구
                    UIUtil.setHtmlText(it.noticeText, act.resources.getString(R.string.free_job_rereg_limit_userid, data?.badinfo))
                    // 팝업 배경
                    AppUtils.setPairedCornerBackground(8F, 8F, "#ffffff","#00000000",0f,
                        it.rootLayout)
                    val infoLayout = it.infoLayout
                    AppUtils.setPairedCornerBackground(0F, 0F, "#ffffff","#ffdddddd",1f,
                        infoLayout)
                }
                it.badgeFrame.setOnClickListener(this) // 닫기 버튼

                // Hidden only when badcomplain is an empty string; when it or data is null the
                // comparison is false, so the info box stays visible.
                it.infoLayout.visibility = if(data?.badcomplain?.isEmpty() == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // 제한 사유 표시 영역
                it.countText.text = data?.badcomplain

                // 애니메이션 스타트
                val constraintLayout = it.rootLayout
                setApplyAnimation(constraintLayout, 200, 2f, 0f, false)
            }
        } catch (e: Throwable){
            Log.e("FreeJobLReRegLimitPopUp", "Failed to bind popup", e)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.badge_frame -> { // 닫기
                binding?.let {
                    val constraintLayout = it.rootLayout
                    // Same animation as in bind with the 2f and 0f values swapped and true as the
                    // last argument.
                    setApplyAnimation(constraintLayout, 200, 0f, 2f, true)
                }
            }
        }
    }

}
