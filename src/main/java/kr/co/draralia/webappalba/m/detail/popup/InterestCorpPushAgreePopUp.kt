/*
 * Shows a bottom sheet that offers a push-notification opt-in, and records a time stamp in shared
 * preferences each time it is bound. `bind` stores the dialog, activity and binding, writes the
 * next local midnight under "INTEREST_PUSH_AGREE_POPUP_TIME", hooks three views to `onClick` and
 * slides `bottomLayout` in. A click on any of those views slides the sheet out. Only a click on
 * `switchLayout` also resolves `PushService` through the Hilt entry point, saves "concernbiz_stat"
 * as "Y" inside the activity's `lifecycleScope` and shows a toast when the server confirms.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import java.util.Calendar
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailInterestPushAgreementLayoutBinding
import kr.co.draralia.webappalba.m.push.PushService
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.widget.AppToast

class InterestCorpPushAgreePopUp : DetailPopUpManager(), View.OnClickListener {

    private var activity: Activity? = null
    private var binding: DetailInterestPushAgreementLayoutBinding? = null
    /**
     * Stays null until the first `switchLayout` click, which fills it from the entry point; no
     * other method reads it.
     */
    private var pushService: PushService? = null

    override fun getContainer(): ViewGroup? = binding?.bottomLayout

    override fun bind(
        activity: Activity?,
        viewDataBinding: ViewDataBinding?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?,
    ) {
        try {
            setDialog(dialog)
            this.activity = activity
            // If the given binding is another type, `binding` stays null and every later
            // `binding?.` call does nothing, so no listener is set and no animation runs.
            binding = viewDataBinding as? DetailInterestPushAgreementLayoutBinding
            // The time is written as soon as the sheet is bound, before the user clicks anything,
            // so simply showing the sheet stores the next midnight.
            activity?.let {
                AlbaSharedPref.getInstance(it).setLongTime(
                    "INTEREST_PUSH_AGREE_POPUP_TIME",
                    getTomorrowMidnightMillis(),
                )
            }
            binding?.switchLayout?.setOnClickListener(this)
            binding?.messageText?.setOnClickListener(this)
            binding?.topLayout?.setOnClickListener(this)
            // The sheet enters with Y values 2f to 0f, and `onClick` closes it with the mirrored
            // 0f to 2f; change both pairs together.
            binding?.bottomLayout?.let {
                setApplyAnimation(
                    view = it,
                    durationMillis = 200L,
                    fromYValue = 2f,
                    toYValue = 0f,
                    isClose = false,
                )
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Builds the next local midnight by setting the date to today + 1 and zeroing hour, minute,
     * second and millisecond. The default lenient `Calendar` rolls an overflowing day into the
     * next month: on Jan 31 the day becomes 32 and normalises to Feb 1 00:00:00.000.
     */
    private fun getTomorrowMidnightMillis(): Long {
        val today = Calendar.getInstance()
        val day = today.get(Calendar.DATE)
        today.set(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            day + 1,
            0, 0, 0
        )
        today.set(Calendar.MILLISECOND, 0)
        return today.timeInMillis
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // These ids (subtitle is messageText's) close the container; only switchLayout also
            // saves the setting.
            R.id.switchLayout, R.id.topLayout, R.id.subtitle -> {
                binding?.bottomLayout?.let {
                    setApplyAnimation(
                        view = it,
                        durationMillis = 200L,
                        fromYValue = 0f,
                        toYValue = 2f,
                        isClose = true,
                    )
                }
                // The sheet has already started closing here, so saving the setting runs alongside
                // the close animation; the toast uses the clicked view's context.
                if (view != null && view.id == R.id.switchLayout) {
                    (activity as? AppCompatActivity)?.lifecycleScope?.launch {
                        val entryPoint = EntryPointAccessors.fromApplication(view.context, InterestCorpPushAgreePopUpEntryPoint::class.java)
                        pushService = entryPoint.getPushService()

                        // When no `PushService` comes back, the coroutine returns without saving
                        // and without a toast.
                        val result = pushService?.saveSetting("concernbiz_stat", "Y") ?: return@launch
                        // `&&` short-circuits, so `getOrThrow` runs only on a successful `Result`
                        // and cannot throw here; a failure or a non-yes server result just skips
                        // the toast.
                        val isSuccess = result.isSuccess && result.getOrThrow().result.isYes()
                        if (isSuccess) {
                            AppToast.showShortToast(view.context, view.context.getString(R.string.push_agree_message))
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
