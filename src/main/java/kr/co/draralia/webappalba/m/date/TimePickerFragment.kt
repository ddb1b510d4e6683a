/*
 * Shows a TimePicker whose minute spinner moves in steps of minuteInterval. It does this by
 * finding the platform's inner minute NumberPicker and replacing its range and labels. The change
 * listener turns the spinner index back into minutes and only logs the result.
 */
package kr.co.draralia.webappalba.m.date

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TimePicker
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentTimpickerLayoutBinding
import kr.co.draralia.webappalba.m.webkit.WebSubDateViewModel

class TimePickerFragment(private val dateModel: WebSubDateViewModel) :
    BindingBaseFragment<FragmentTimpickerLayoutBinding>(R.layout.fragment_timpicker_layout) {

    private var minuteInterval = 5

    /**
     * With an interval of 5 this yields twelve labels, 0 through 55.
     */
    private fun buildMinuteValues(timeInterval: Int): Array<String> {
        val minuteList = ArrayList<String>()
        for (minuteCount in 0 until 60 step timeInterval) {
            minuteList.add(minuteCount.toString())
        }
        return minuteList.toTypedArray()
    }

    private fun onTimeChanged(
        timePicker: TimePicker,
        hour: Int,
        minuteIndex: Int,
    ) {
        // The minute argument is the spinner index, not minutes: index 3 at interval 5 gives 15.
        val minute = minuteIndex * minuteInterval
        DLog.d("TEST", "$hour /// $minute")
    }

    companion object

    private fun setupMinutePicker(timeInterval: Int) {
        try {
            val mSystem = Resources.getSystem()
            // Looks up the platform id of the inner minute spinner. If no such view is found, the
            // non-null assertion throws and the exception is only printed.
            val mSystemId = mSystem.getIdentifier("minute", "id", "android")
            val mStep = binding.timePicker.findViewById<NumberPicker>(mSystemId)!!
                mStep.minValue = 0
                // The index range matches the label count: 60 / 5 - 1 = 11, so indices 0 to 11 map
                // to the twelve labels.
                mStep.maxValue =  (60 / timeInterval) - 1
                mStep.displayedValues = buildMinuteValues(timeInterval)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timePicker.setOnTimeChangedListener(::onTimeChanged)
        setupMinutePicker(minuteInterval)
    }
}
