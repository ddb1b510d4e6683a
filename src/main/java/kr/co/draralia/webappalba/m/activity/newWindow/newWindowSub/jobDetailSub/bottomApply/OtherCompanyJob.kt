/*
 * Fills the company bottom bar for a company account viewing a posting it does not own. The bar
 * gets one button with a layout weight of 100 that opens a job management page through postScript;
 * data is not read.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.postScript

class OtherCompanyJob : BottomApplyManager.BottomApplyDataListener {

    /**
     * Does nothing unless both activity and v are non-null and v contains
     * company_bottom_container. Each call appends another item without clearing the container.
     */
    override fun setData(activity: Activity?, v: View?, data: ResponseJobDetailInfo?) {
        if( (activity != null) && (v != null) ){
            val companyBottomContainer = v.findViewById<LinearLayout>(R.id.company_bottom_container)
            if(companyBottomContainer != null){
                // Inflated with attachToRoot false so the item can be styled before addView
                // attaches it.
                val inflate = LayoutInflater.from(activity).inflate(R.layout.jobdetail_bottom_apply_company_item_layout,companyBottomContainer,false)

                inflate.findViewById<LinearLayout>(R.id.btn_container)?.apply {
                    layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                        weight = 100f
                    }
                    setBackgroundResource(R.drawable.jobdetail_apply_radius3)
                    setOnClickListener {
                        postScript(activity,"공고관리","/biz/JobMgrList.asp","NEW_WINDOW")
                    }
                }

                inflate.findViewById<TextView>(R.id.btn_text)?.apply {
                    text = "공고관리"
                    setTextColor( Color.parseColor("#ffffff") )
                }
                companyBottomContainer.addView(inflate)
            }
        }
    }
}
