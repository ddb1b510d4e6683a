/*
 * Decides whether to show a custom-setting popup on the job detail screen by counting how many
 * times a user views job details on one day. It only counts views when the user type is empty or
 * "P", the job has no custom settings, and the current time is past the stored week timestamp. The
 * count and its date are stored in shared preferences as JSON. On each view, the count goes up for
 * the same day or resets on a new day, and the record is always written back.
 */
package kr.co.draralia.webappalba.m.detail.common

import android.app.Activity
import android.text.TextUtils
import com.pelnono.android.library.core.utils.DataUtil
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref

class DetailNutging(
    private val activity: Activity,
    private val responseJobDetailInfo: ResponseJobDetailInfo
) {


    fun checkCustomSetPopup() {
        if ((Sign.getInstance(activity).signedInfo.userType.isEmpty() ||
                    Sign.getInstance(activity).signedInfo.userType == "P") &&
            responseJobDetailInfo.customSettingCount <= 0 &&
            System.currentTimeMillis() > AlbaSharedPref.getInstance(activity)
            .getLongByKey("JOBDETAIL_CUSTOMSET_POPUP_WEEK_TIME")
        ) {
            // Any failure, such as bad stored JSON or a preference error, is swallowed. When that
            // happens the popup is skipped and the count is not saved.
            runCatching {
                val df = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
                val nowDay: String = df.format(Date())
                val savedInfo = AlbaSharedPref.getInstance(activity).getNutgingPopupOnedayCount()
                // An empty saved string means no record yet, so counting starts from zero with an
                // empty date.
                val nutgingInfo = if (savedInfo.isEmpty()) CustomSetNutgingCheck()
                else DataUtil.fromJson(savedInfo, CustomSetNutgingCheck::class.java) as CustomSetNutgingCheck
                // Count views per day; the popup shows on the third view of the same day
                if (TextUtils.isEmpty(nutgingInfo.date) || TextUtils.equals(
                        nowDay,
                        nutgingInfo.date
                    )
                ) {
                    // Trace: the first view of a day takes the count from 0 to 1, the second to 2,
                    // and the third to 3, which shows the popup. A fourth view goes to 4 and shows
                    // nothing more that day.
                    nutgingInfo.count++
                    if (nutgingInfo.count == 3) {
                        DetailPopUpFactory.showPopUp(activity, responseJobDetailInfo, 17)
                    }
                } else {
                    // A new day counts the current view as the first one.
                    nutgingInfo.count = 1
                }

                // The date is stamped with today on both branches, so the next call compares
                // against this view.
                nutgingInfo.date = nowDay
                AlbaSharedPref.getInstance(activity)
                    .setNutgingPopupOnedayCount(DataUtil.toJson(nutgingInfo))

            }
        }
    }

    /**
     * Record kept as JSON in preferences. Its defaults of 0 and "" stand for no earlier record.
     */
    class CustomSetNutgingCheck {
        @SerializedName("count")
        var count: Int = 0

        @SerializedName("date")
        var date: String = ""
    }
}
