/*
 * Builds request parameters for an apply-tracking call and starts it through HttpHandler with the
 * loader class given as target. Parameters go into the shared HttpRepParams instance, which is
 * cleared first. For the phone-call loader, the request sends the encrypted user id or a fixed
 * fallback plus the recommendation flag. Other loaders send the signed-in user's encrypted id as
 * ruserid, plus the posting's userid, title, company name and memo. Each call also adds the
 * posting id, apply channel and menu code, and passes the callback object on.
 */
package kr.co.draralia.webappalba.m.tracker

import android.os.Bundle
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.net.HttpRepParams
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

object DwTracker {
    @JvmStatic
    fun sendApplyTracking(
        target: Class<*>,
        applyChannel: String,
        responseJobDetailInfo: ResponseJobDetailInfo,
        any: Any
    ) {
        HttpRepParams.clear()
        val repParams = HttpRepParams.getInstance(Bundle())
        // An empty uid is not encrypted and yields "".
        val encryptedUserId: CharSequence = Sign.signedInfo.uid
            .takeIf { it.isNotEmpty() }
            ?.let { SeedSecurity.getInstance().encrypt(it) } ?: ""
        // The branch is chosen by the class's simple name, so renaming the loader class changes
        // which parameters are sent.
        if (target.simpleName == "PhoneCallDwStaticsDataLoader") {
            // The fixed literal replaces the user id when no encrypted id is available.
            DataUtil.putParam(repParams, "userid", encryptedUserId.ifEmpty { "GybWlyhGTYL1dvZ1oYYDpw==" })
            DataUtil.putParam(repParams, "recomyn", responseJobDetailInfo.recomyn)
        } else {
            DataUtil.putParam(repParams, "ruserid", encryptedUserId)
            DataUtil.putParam(repParams, "userid", responseJobDetailInfo.cuseridenc.ifEmpty { "" })
            DataUtil.putParam(repParams, "title", responseJobDetailInfo.title)          // 공고명
            DataUtil.putParam(repParams, "workcomnm", responseJobDetailInfo.comNmOrg)   // 업체명
            DataUtil.putParam(repParams, "memo", responseJobDetailInfo.memo)
            DLog.debug("TEST", "responseJobDetailInfo.memo : ${responseJobDetailInfo.memo}")
        }
        DataUtil.putParam(repParams, "adid", responseJobDetailInfo.adid)                // 공고번호
        DataUtil.putParam(repParams, "apply_channel", applyChannel)                     // 지원채널
        DataUtil.putParam(repParams, "listmenucd", responseJobDetailInfo.listmenucd)
        // The provider is keyed by the fully qualified name of target.
        with(HttpProvider(target.name, repParams)) {
            if (target.simpleName == "SimpleApplyProcDataLoader") {
                // Only the simple-apply loader gets the apply channel as an extra.
                putExtra("APPLY_FREE_POPUP", applyChannel)
            }
            // The caller-supplied object is passed through as the request callback.
            setCallback(any)
            HttpHandler.getInstance().start(this)
        }
    }
}
