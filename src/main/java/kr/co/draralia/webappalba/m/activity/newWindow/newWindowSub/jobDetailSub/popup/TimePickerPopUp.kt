/*
 * Shows an hour picker from 08:00 to 20:00 in a dialog and reports a changed hour through
 * TimeSetListener. setData stores the activity, dialog and ApplyPopUpManager, styles the panel,
 * starts its opening animation and configures the NumberPicker. currentSetTime must come after
 * setData, because before it the picker is null and the call only records the hour. Confirming and
 * cancelling both start the closing animation, but only a confirmed, different hour reaches the
 * listener.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils

class TimePickerPopUp : ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener {

    private var numberPickerContainer : LinearLayout? = null
    private var activity : Activity? = null
    private var applyPopUpManager : ApplyPopUpManager? = null
    private var dialog : Dialog? = null
    private  var numberPicker : NumberPicker? = null
    private  var timeSetListener : TimeSetListener? = null
    private  var currentHour = 0

    fun setTimeListener(timeSetListener: TimeSetListener) {
        this.timeSetListener = timeSetListener
    }

    override fun setData(
        activity: Activity?,
        v: View?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?,
        applyPopUpManager: ApplyPopUpManager?
    ) {
        // Any exception here ends setup without notice, leaving later steps such as the picker
        // configuration undone.
        try {
            this.activity = activity
            this.applyPopUpManager = applyPopUpManager
            this.dialog = dialog

            numberPickerContainer = v?.findViewById<LinearLayout>(R.id.number_picker_container)
            numberPickerContainer?.let {
                AppUtils.setMaterialShapeDrawable(it.context, 16F, 16F, "#ffffff", "#00000000", 0F, it)
                // Taps on the panel itself reach onClick, which ignores this id, so they do
                // nothing.
                it.setOnClickListener(this@TimePickerPopUp)
                applyPopUpManager?.setApplyAnimation(it, 200, 1F, 0F, false, dialog)
            }

            v?.findViewById<ConstraintLayout>(R.id.ok_container)?.let {
                AppUtils.setMaterialShapeDrawable(it.context, 0F, 16F, "#ffffff", "#00000000", 0F, it)
            }
            v?.findViewById<TextView>(R.id.cancel)?.setOnClickListener(this)
            v?.findViewById<TextView>(R.id.ok)?.setOnClickListener(this)

            numberPicker = v?.findViewById(R.id.number_picker)

            numberPicker?.let {
                it.wrapSelectorWheel = false

                // The 13 labels match values 8 to 20 one to one: value 8 shows 08:00 and value 20
                // shows 20:00. With wrapping off, the wheel stops at both ends.
                it.minValue = 8
                it.maxValue = 20
                it.displayedValues = arrayOf("08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00")

            }
        } catch(e:Exception) { }

    }

    fun getTimePickerContainer () = numberPickerContainer
    /**
     * Records the baseline hour that onClick compares against. With wrapping off, NumberPicker
     * clamps an out-of-range time such as 22 to 20, while currentHour still holds 22.
     */
    fun currentSetTime(time: Int) {
        currentHour = time
        numberPicker?.value = time
    }

    override fun onClick(v: View?) {
        v?.let {
            if(v.id == R.id.ok || v.id  == R.id.cancel) {
                if(it.id == R.id.ok) {
                    numberPicker?.let {
                        // Only a changed hour is reported: with a baseline of 10, picking 14 calls
                        // setTime(14), while leaving 10 calls nothing.
                        if(currentHour != it.value) {
                            timeSetListener?.setTime(it.value)
                        }
                    }

                }
                try {
                    // Runs for both OK and cancel, passing 200, 0F to 4F and true.
                    applyPopUpManager?.setApplyAnimation(numberPickerContainer, 200, 0F, 4F, true, dialog)
                } catch(e:Exception) {}
            }
        }
    }


    interface TimeSetListener {
        fun setTime(time : Int)
    }

}
