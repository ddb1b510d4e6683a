/*
 * Shows a bottom sheet listing the posting's phone numbers. A tap on a number records the call as
 * an apply, may show a follow-up popup, then opens the dialer. `bind` keeps the job detail, builds
 * one inflated row per number into `buttonLayout` and slides `bottomApplyContainer` up; a tap on
 * the container slides it down. Each row calls the companion's `dialPhone` with this popup, which
 * both the tracker and `isAlreadyApplied` use. `isAlreadyApplied` checks a code against the
 * comma-separated `appliedcd` of the stored detail.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailBottomCallNumberLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailCallApplyLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.DwTracker
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.inflateBinding

class PhoneCallPopUp : DetailPopUpManager(), View.OnClickListener {

    private var jobDetail: ResponseJobDetailInfo? = null
    private var binding: DetailCallApplyLayoutBinding? = null

    override fun getContainer(): ViewGroup? = binding?.bottomApplyContainer

    override fun bind(
        activity: Activity?,
        viewDataBinding: ViewDataBinding?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?
    ) {
        try {
            binding = viewDataBinding as? DetailCallApplyLayoutBinding
            binding?.bottomApplyContainer?.setOnClickListener(this)

            setDialog(dialog)

            data?.let { detail ->
                jobDetail = detail
                // Holds at most two numbers, `htel` first, then `tel`, and only when `telyn` is
                // exactly "Y". With `telyn` "N" the list is empty: no rows are added, yet the
                // sheet still slides in. Equal `htel` and `tel` give two identical rows.
                val phoneList = mutableListOf<String>()
                if (!TextUtils.isEmpty(detail.htel) && TextUtils.equals("Y", detail.telyn)) {
                    phoneList.add(detail.htel)
                }
                if (!TextUtils.isEmpty(detail.tel) && TextUtils.equals("Y", detail.telyn)) {
                    phoneList.add(detail.tel)
                }

                // Rows are inflated only when an activity was passed; without one the sheet opens
                // with no numbers.
                phoneList.forEach { number ->
                    activity?.let { activity ->
                        val binding = inflateBinding(
                            context = activity,
                            layoutId = R.layout.detail_bottom_call_number_layout,
                            parent = null
                        ) as DetailBottomCallNumberLayoutBinding

                        // `this` here is the popup, so `dialPhone` later reads this popup's
                        // `jobDetail` through `isAlreadyApplied`.
                        binding.rootLayout.setOnClickListener {
                            dialPhone(
                                activity = activity,
                                info = detail,
                                data = this,
                                phone = number,
                            )
                        }
                        binding.numberText.text = number
                        // Inside this block `binding` is the row; `this.binding` is the popup's
                        // own layout, which receives the row.
                        this.binding?.buttonLayout?.addView(binding.root)
                    }
                }

                // The sheet enters with Y values 1f to 0f, and `onClick` closes it with the
                // mirrored 0f to 1f; keep the two pairs matched.
                this.binding?.bottomApplyContainer?.let { container ->
                    setApplyAnimation(
                        view = container,
                        durationMillis = 200L,
                        fromYValue = 1f,
                        toYValue = 0f,
                        isClose = false,
                    )
                }
            }
        } catch (ignore: Throwable) {
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only bottom_apply_container, the sheet bind listens to, closes it; any other id does
            // nothing.
            R.id.bottom_apply_container -> {
                binding?.bottomApplyContainer?.let { container ->
                    setApplyAnimation(
                        view = container,
                        durationMillis = 200L,
                        fromYValue = 0f,
                        toYValue = 1f,
                        isClose = true,
                    )
                }
            }

            else -> {
            }
        }
    }

    private fun success(response: Response) {
        if (response is ResponseSimpleApply) {
            // 요청이 성공되었을때
            if (response.result == 1) {
                val noticeCd =
                    response.getExtraData("APPLY_FREE_POPUP") as? String
                        ?: ""
                jobDetail?.let { jobDetail ->
                    if (!TextUtils.isEmpty(noticeCd)) {
                        if (TextUtils.isEmpty(jobDetail.appliedcd)) {
                            jobDetail.appliedcd =
                                jobDetail.appliedcd + noticeCd
                        } else if (!isAlreadyApplied(noticeCd)) {
                            jobDetail.appliedcd =
                                jobDetail.appliedcd + "," + noticeCd
                        }
                    }
                }
            }
        }
    }

    private fun fail(response: Response) {
        if (response is ResponseSimpleApply) {
            DLog.d("TEST", "response :$response")
        }
    }

    /**
     * Trims `appliedcd`, splits it on commas, drops trailing empty pieces and compares each piece
     * with its spaces removed. Example: " A, CALL ,B" splits into "A", " CALL ", "B"; the second
     * piece becomes "CALL", so the check returns true. An empty `appliedcd` leaves no pieces and
     * returns false.
     */
    private fun isAlreadyApplied(applyedCD: String): Boolean {
        // Before `bind` has stored a detail, no code counts as applied.
        val jobDetail = jobDetail ?: return false

        val appliedcd = jobDetail.appliedcd.trim()
        val arr = appliedcd.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (tcd in arr) {
            if (TextUtils.equals(applyedCD, tcd.replace(" ", ""))) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Called from each number row; `data` is the popup that owns the row. The method sends
         * every tracking event, may show a popup and stop, and otherwise ends by opening the
         * dialer with `phone`.
         */
        private fun dialPhone(
            activity: Activity,
            info: ResponseJobDetailInfo,
            data: PhoneCallPopUp,
            phone: String
        ) {
            // These four tracking calls run before any check, so every tap is counted, including
            // taps that end at the logged-out popup below.
            ExternalSolutionTracker.sendToAllTrackers(
                context = activity,
                action = "jobinfo_apply_call",
                data = info.adLinkData,
            )

            AlbaTracker.getInstance().sendJobAction(
                "jobinfo_apply_call",
                info.adLinkData
            )

            DwTracker.sendApplyTracking(
                HttpHandlers.PhoneCallDwStaticsDataLoader::class.java,
                "CALL",
                info,
                data
            )

            Analytics.logEvent(
                "jobinfo_apply_call",
                "call"
            )

            val now = System.currentTimeMillis()
            // Read from the same shared preferences used elsewhere for popup times; the logged-out
            // popup shows only once the current time has passed this value.
            val remindSimpleApplyPopUpTime =
                AlbaSharedPref.getInstance(activity)
                    .getLong("SIMPLE_APPLY_CALL_POPUP_TIME")

            val isLoggedIn = Sign.signedInfo.isLoggedIn
            val userDiv = Sign.signedInfo.userType
            // Example: a logged-out user whose stored time is earlier than now sees popup 8, and
            // the dialer is not opened on that tap. A logged-in user, or one whose stored time is
            // still ahead, goes on.
            if (!isLoggedIn && now > remindSimpleApplyPopUpTime) {
                DetailPopUpFactory.showPopUp(
                    activity,
                    info,
                    8
                )
                return
            }

            // Only users of type "P" get the extra apply tracking and the check; every other user
            // goes straight to the dialer.
            if (TextUtils.equals("P", userDiv)) {
                DwTracker.sendApplyTracking(
                    HttpHandlers.SimpleApplyProcDataLoader::class.java,
                    "CALL",
                    info,
                    data
                )

                com.pelnono.android.library.core.utils.DLog.d(
                    "TEST",
                    " isApplyCheck : " + data.isAlreadyApplied("CALL")
                )

                val isApplyCheck = data.isAlreadyApplied("CALL")
                // Popup 13 appears only when "CALL" is not yet in `appliedcd`, and the dialer
                // still opens right after it.
                if (!isApplyCheck) {
                    DetailPopUpFactory.showPopUp(
                        activity, info,
                        13
                    )
                }
            }

            val uri = "tel:$phone"
            // `ACTION_DIAL` opens the dialer with the number filled in and does not place the call
            // itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
            // If no app handles the dial intent, the exception is caught and the tap ends without
            // any message.
            try {
                activity.startActivity(intent)
            } catch (ignore: Exception) {
            }
        }
    }
}
