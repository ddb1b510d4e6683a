/*
 * Shows a short-lived closing notice on a TextView when a posting's recruitment end is less than
 * two days away. createEndMessage gets the remaining time from getRemainingMillis, then either
 * runs a once-per-second countdown under one day or shows a fixed next-day message that fades out.
 * The timer is held in a field so cancelTimer can stop it from outside as well as from its own
 * callbacks.
 */
package kr.co.draralia.webappalba.m.detail.bottom

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.pelnono.android.library.core.utils.UIUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class EndDayMessging {
    private var timer: CountDownTimer? = null
    private fun fadeOut(view: TextView) {
        view.animate()
            .setDuration(300)
            .alphaBy(1.0f)
            .alpha(0.0f)
            .withEndAction { hide(view) }
    }

    private fun hide(view: TextView) {
        view.visibility = View.GONE
    }

    private fun getRemainingMillis(endDay: String): Long {
        try {
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)

            // 현재 시간 끊기 (밀리초 제거)
            val nowStr = sdf.format(Date())
            val now = sdf.parse(nowStr)

            // 아웃풋 대상 시간 파싱
            val target = sdf.parse(endDay)

            // 남은 시간(ms) 계산
            if (target != null && now != null) {
                // Positive while the end is ahead; unparsable input or any exception gives 0.
                return target.time - now.time
            }
        } catch (e: Exception) {
        }
        return 0
    }

    fun createEndMessage(
        activity: Activity,
        view: TextView,
        responseJobDetailInfo: ResponseJobDetailInfo
    ) {
        // 59초를 추가한 뒤 계산한다.
        val millis = getRemainingMillis(responseJobDetailInfo.recruitendyyyymmdd + "59")
        // Past, unparsable or exactly-now end times show nothing and leave the view's visibility
        // unchanged.
        if (millis <= 0) return
        // Whole days left: 30 hours (108,000,000 ms) gives 1 and the next-day text, 5 hours gives
        // 0 and the countdown, 50 hours gives 2, hides the view and matches no branch.
        val daysDiff = millis / (24 * 60 * 60 * 1000)
        view.visibility = if (daysDiff <= 1) View.VISIBLE else View.GONE
        when (daysDiff) {
            0L -> timer = object : CountDownTimer(abs(millis), 1000) {
                private var tickCount = 0
                override fun onTick(millisUntilFinished: Long) {
                    // For 3,723,000 ms left this prints 01:02:03.
                    val hours = (millisUntilFinished / (1000 * 60 * 60)) % 24
                    val minutes = (millisUntilFinished / (1000 * 60)) % 60
                    val seconds = (millisUntilFinished / 1000) % 60
                    val endTicker =
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    val str = activity.getString(R.string.close_job_manager_count_down, endTicker)
                    UIUtil.setHtmlText(view, str)
                    // The first tick arrives on start, so the sixth tick, about five seconds in,
                    // stops the timer and fades the notice out.
                    if (tickCount == 5) {
                        tickCount = 0
                        cancelTimer()
                        view.animate()
                            .setDuration(300)
                            .alphaBy(1.0f)
                            .alpha(0.0f)
                            .withEndAction { hide(view) }
                    }
                    tickCount++
                }

                override fun onFinish() {
                    cancelTimer()
                }
            }.also { it.start() }

            1L -> UIUtil.setHtmlText(
                view,
                activity.getString(
                    R.string.close_job_manager,
                    "내일마감"
                )
            ).run {
                // The next-day notice stays for the 4000 ms animation before fadeOut hides it.
                view.animate()
                    .setDuration(4000)
                    .alphaBy(1.0f).withEndAction {
                        fadeOut(view)
                    }
            }
        }
    }


    /**
     * Does nothing when no timer is running; otherwise cancels it, ignoring errors, and clears the
     * field so later calls do nothing.
     */
    fun cancelTimer() {
        timer?.let {
            try {
                it.cancel()
            } catch (_: Exception) {
            }
            timer = null
        }
    }
}
