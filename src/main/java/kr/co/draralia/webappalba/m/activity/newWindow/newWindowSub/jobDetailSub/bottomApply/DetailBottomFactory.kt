/*
 * Picks the bottom apply bar variant for a job posting, returning the listener that fills it
 * together with the layout resource it uses.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply

import android.app.Activity

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class DetailBottomFactory {
    fun createBottom(
        activity : Activity,
        signedType : String,
        responseJobDetailInfo : ResponseJobDetailInfo
    ) : Pair<BottomApplyManager.BottomApplyDataListener, Int>{
        return when{
            (signedType == "C") || (signedType == "B") -> {
                // For company-type accounts, a signed-in account equal to the posting's cuserid
                // gets CompanyJobModify; any other account gets OtherCompanyJob with the same
                // layout.
                if( Sign.with(activity).loadInfo().signedAccount == responseJobDetailInfo.cuserid){
                    Pair(CompanyJobModify(), R.layout.jobdetail_bottom_apply_company_layout)
                }else{
                    Pair(OtherCompanyJob(), R.layout.jobdetail_bottom_apply_company_layout)
                }
            }
            else -> Pair(PersonApply() , R.layout.detail_bottom_apply_person_layout)
        }
    }
}
