/*
 * Shows a deadline notice on a TextView when a posting's recruitment end is near. createEndMessage
 * measures the time left with endDay. It then either runs a once-a-second countdown or shows a
 * fixed message that fades out. countDownTimer holds the running timer so that
 * destoryCountDownTimer can stop it, whether called from outside or from the timer's own
 * callbacks.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.pelnono.android.library.core.utils.UiUtilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class EndDayMessging {

    private var countDownTimer : CountDownTimer? = null

    fun createEndMessage(
        activity: Activity,
        view: TextView,
        responseJobDetailInfo: ResponseJobDetailInfo
    ) {
        val dao = endDay("${responseJobDetailInfo.recruitendyyyymmdd}59")
        if (dao > 0) {
            // Counts whole days left, truncated: 90,000,000 ms gives 1 and 3,600,000 ms gives 0.
            // The notice is hidden only when more than one day is left.
            val diff = dao / 1000 / 60 / 60 / 24
            view.visibility = if (diff > 1) View.GONE else View.VISIBLE

            when (diff) {
                0L -> {
                    val di = Math.abs(dao)
                    // Counts down the remaining time once a second; with 3,599,000 ms left, a tick
                    // shows 00:59:59.
                    countDownTimer = object : CountDownTimer(di, COUNT_DOWN_INTERVAL.toLong()) {
                        var count = 0
                        override fun onTick(millisUntilFinished: Long) {
                            val hour = ((millisUntilFinished / (1000 * 60 * 60)) % 24)
                            val minutes = ((millisUntilFinished / (1000 * 60)) % 60)
                            val seconds = ((millisUntilFinished / 1000) % 60)
                            val s = String.format("%02d:%02d:%02d", hour, minutes, seconds)
                            UiUtilities.setHtmlText(
                                view,
                                activity.getString(R.string.jobdetail_end_job_message2, s)
                            )

                            // count is checked before it is incremented, so the sixth tick cancels
                            // the timer and fades the view out.
                            if (count == 5) {
                                count = 0
                                destoryCountDownTimer()
                                view.animate().setDuration(300).alphaBy(1f).alpha(0f)
                                    .withEndAction {
                                        view.visibility = View.GONE
                                    }
                            }
                            count++
                        }

                        override fun onFinish() {
                            destoryCountDownTimer()
                        }
                    }
                    countDownTimer?.start()
                }
                1L -> {
                    UiUtilities.setHtmlText(
                        view,
                        activity.getString(R.string.jobdetail_end_job_message1, "내일마감")
                    )
                    // Runs a 4000 ms alpha animation first, then a 300 ms fade to 0 that ends by
                    // hiding the view.
                    view.animate().setDuration(2000 * 2).alphaBy(1f).withEndAction {
                        view.animate().setDuration(300).alphaBy(1f).alpha(0f)
                            .withEndAction {
                                view.visibility = View.GONE
                            }
                    }
                }
                else -> {}
            }
        }

    }

    fun destoryCountDownTimer(){
        if(countDownTimer != null){
            try {
                countDownTimer?.cancel()
            } catch (e: Exception) {
            }
            countDownTimer = null
        }
    }

    /**
     * Returns the milliseconds from now to the given end, with now cut to whole seconds by
     * formatting and reparsing. It returns 0 when parsing fails, so createEndMessage treats a bad
     * date the same as an expired one.
     */
    private fun endDay(end: String): Long {
        var dao = 0L
        try {
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
            val date = sdf.parse(sdf.format(Date()))
            val endDate = sdf.parse(end)

            if (date != null && endDate != null) {
                dao = (endDate.time - date.time)
            }
        } catch (e: Exception) {
        }
        return dao
    }

    companion object{
        private const val COUNT_DOWN_INTERVAL = 1000
    }
}
