/*
 * Chooses the bottom-bar manager for a job detail screen and the layout its bind expects, keyed by
 * signed type and by whether the viewer owns the posting.
 */
package kr.co.draralia.webappalba.m.detail.bottom

import com.pelnono.android.library.core.security.SeedSecurity
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class DetailBottomFactory {


    fun createButton(
        signedType: String,
        responseJobDetailInfo: ResponseJobDetailInfo
    ): Pair<BottomBtnManager, Int> {
        return if (signedType == "C" || signedType == "B") {

            SeedSecurity.getInstance()
            val id =
                SeedSecurity.decrypt(responseJobDetailInfo.cuseridenc)
            // Owner check: the decrypted cuseridenc must equal the signed-in uid for BizBtn.
            if (Sign.signedInfo.uid == id) {
                BizBtn() to R.layout.detail_bottom_apply_company_layout
            } else {
                OtherBizBtn() to R.layout.detail_bottom_apply_company_layout
            }

        } else {
            PersonBtn() to R.layout.detail_bottom_apply_person_layout
        }
    }
}
