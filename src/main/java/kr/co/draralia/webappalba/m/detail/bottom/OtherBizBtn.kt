/*
 * Fills the company bottom bar for a viewer who does not own the posting with one full-width
 * job-management button. bind inflates the item layout into leftLayout, gives it weight 100, the
 * _on_2 background and white text, and wires its click to openJobManager.
 */
package kr.co.draralia.webappalba.m.detail.bottom

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyCompanyLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailBottomBizBtnItemLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

class OtherBizBtn : BottomBtnManager() {
    private var applyBinding: DetailBottomApplyCompanyLayoutBinding? = null

    private fun openJobManager(activity: Activity, it: View) {
        // Opens the relative job-management list path in a new window through runScriptOnActivity;
        // the clicked view is not used.
        activity.runScriptOnActivity("공고관리", "/biz/JobMgrList.asp", "NEW_WINDOW")
    }

    override fun bind(
        activity: Activity,
        viewDataBinding: ViewDataBinding,
        data: ResponseJobDetailInfo
    ) {
        // Exceptions during binding are swallowed, so a failure leaves the bar without its button.
        try {
            this.applyBinding = viewDataBinding as? DetailBottomApplyCompanyLayoutBinding
            // Any binding other than the company layout leaves nothing added.
            if (applyBinding == null) return
            val buttonBinding: DetailBottomBizBtnItemLayoutBinding =
                activity.inflateBinding(
                    R.layout.detail_bottom_biz_btn_item_layout,
                    applyBinding!!.leftLayout
                )
            val v = buttonBinding.buttonLayout
            val lp = v.layoutParams as? LinearLayout.LayoutParams
            lp?.weight = 100f
            v.layoutParams = lp
            v.setBackgroundResource(R.drawable.bottom_bg_bt_applybtn_on_2)
            v.setOnClickListener { it -> openJobManager(activity, it) }
            buttonBinding.buttonText.text = "공고관리"
            buttonBinding.buttonText.setTextColor(Color.parseColor("#ffffff"))
            applyBinding!!.leftLayout.addView(buttonBinding.root)
        } catch (_: Throwable) {
        }

    }
}
