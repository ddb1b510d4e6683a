/*
 * Shows a time picker offering whole hours from 8 to 20 and reports the chosen hour through
 * TimeSetListener. bind sets rounded backgrounds, plays an opening animation and configures the
 * picker. In onClick, minute_text confirms and hour_text cancels, and both play a closing
 * animation.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailPickerTimeLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils

class TimePickerPopUp : DetailPopUpManager(), View.OnClickListener {
    private var binding: DetailPickerTimeLayoutBinding? = null
    /**
     * The hour compared against on confirm; onTimeSet is skipped when the picked value equals it.
     */
    private var selectedTime = 0
    /**
     * The caller must set this before confirming, otherwise a confirm only closes the popup.
     */
    var listener: TimeSetListener? = null

    override fun getContainer(): ViewGroup? =
        if (null != binding) binding!!.pickerLayout else null

    override fun bind(
        activity: Activity?,
        viewBinding: ViewDataBinding?,
        jobDetailInfo: ResponseJobDetailInfo?,
        d: Dialog?
    ) {
        // Setup exceptions are swallowed, and a binding of another type leaves the popup without
        // any views set up.
        runCatching {
            binding = viewBinding as? DetailPickerTimeLayoutBinding
            setDialog(d)
            if (null != binding) {
                val container = binding!!.pickerLayout
                AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#00000000", 0f, container)
                container.setOnClickListener(this)
                setApplyAnimation(container, 200, 1.0f, 0.0f, false)
                val title = binding!!.titleLayout
                AppUtils.setPairedCornerBackground(0f, 16f, "#ffffff", "#00000000", 0f, title)
                binding!!.hourText.setOnClickListener(this)
                binding!!.minuteText.setOnClickListener(this)
                val timePicker = binding!!.numberPicker
                // Values are hours, and displayedValues maps them by position: value 8 shows 08:00
                // and value 14 shows 14:00. The array needs maxValue - minValue + 1 = 13 entries.
                timePicker.minValue = 8
                timePicker.maxValue = 20
                // The wheel stops at 8 and 20 instead of wrapping from 20 back to 8.
                timePicker.wrapSelectorWheel = false
                timePicker.displayedValues = arrayOf(
                    "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
                    "16:00", "17:00", "18:00", "19:00", "20:00"
                )
            }
        }
    }

    override fun onClick(view: View?) {
        val viewId = if (null != view) view.id else null
        // Only minute_text (confirm) and hour_text (cancel) continue. Any other click returns
        // here, including the container.
        if (null == viewId || viewId != R.id.minute_text) {
            if (null != viewId && viewId == R.id.hour_text) {
            } else return
        }
        // Confirm passes picker.value, the raw hour (for example 14 for 14:00), not the displayed
        // string.
        if (null != viewId && viewId == R.id.minute_text) {
            if (null != binding) {
                val picker = binding!!.numberPicker
                if (null != picker && selectedTime != picker.value && null != listener) {
                    listener!!.onTimeSet(picker.value)
                }
            }
        }
        // Both confirm and cancel reach this closing animation; this method does not dismiss the
        // dialog itself.
        runCatching {
            if (null != binding) {
                val container = binding!!.pickerLayout
                setApplyAnimation(container, 200, 0.0f, 4.0f, true)
            }
        }
    }

    interface TimeSetListener {
        fun onTimeSet(hour: Int)
    }
}
