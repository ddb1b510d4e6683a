/*
 * Decides whether to open popup 17 from JobDetailPopUpFactory for a job detail response. Checks
 * run in order: the signed type must be empty or "P", customSettingCount must not be above zero,
 * and the current time must be past a stored time; a failing check returns without changes. Then a
 * JSON record of date and count in shared preferences counts views per day.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import android.app.Activity
import android.text.TextUtils
import com.pelnono.android.library.core.utils.DataUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup.JobDetailPopUpFactory
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref

class DetailNutging(
    private val activity: Activity,
    private val responseJobDetailInfo: ResponseJobDetailInfo,
) {

    internal fun setNutging() {
        val info = responseJobDetailInfo.takeIf {
            Sign.with(activity).loadInfo().signedType.run {
                isEmpty() || this == "P"
            }
        } ?: return
        if (info.customSettingCount > 0) {
            return
        }
        if (System.currentTimeMillis() <= AlbaSharedPref.getPref(activity)
                .getJobDetailCustomSettingPopUpTime("JOBDETAIL_CUSTOMSET_POPUP_WEEK_TIME")
        ) {
            return
        }

        try {
            val currentDate = SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date())
            val result = AlbaSharedPref.getPref(activity).matchPopUpCount.let {
                if (it.isEmpty()) {
                    CustomSetNutgingCheck()
                } else {
                    DataUtils.fromJson(it, CustomSetNutgingCheck::class.java)
                }
            }
            // On the same day or with no saved date, count grows and the popup opens only when it
            // reaches exactly 3, so the third view that day triggers it and later ones do not. A
            // new day resets count to 1.
            if (TextUtils.isEmpty(result.date) || TextUtils.equals(currentDate, result.date)) {
                result.count++
                if (result.count == 3) {
                    JobDetailPopUpFactory.createPopUp(activity, info, 17)
                }
            } else {
                result.count = 1
            }
            result.date = currentDate
            AlbaSharedPref.getPref(activity).matchPopUpCount = DataUtils.toJson(result)
        } catch (ex: Exception) {
        }
    }

    class CustomSetNutgingCheck {
        var date: String = ""
        var count: Int = 0
    }
}
