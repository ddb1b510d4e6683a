/*
 * Shows a CalendarView bounded by the min and max dates in the shared WebSubDateViewModel params,
 * and returns the user's pick to the hosting activity. On view creation it finishes the activity
 * if either bound is empty. Otherwise it sets the bounds and the initial date, then attaches the
 * change listener. A pick writes a yyyy-MM-dd string into params.selDate, wraps the params JSON
 * together with onload in an "options" extra, sets RESULT_OK and finishes.
 */
package kr.co.draralia.webappalba.m.date

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CalendarView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentCalendarLayoutBinding
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.webkit.WebSubDateViewModel
import kr.co.draralia.webappalba.m.webkit.WebSubPopSaveViewModel

class CalendarFragment(private val dateModel: WebSubDateViewModel) :
    BindingBaseFragment<FragmentCalendarLayoutBinding>(R.layout.fragment_calendar_layout) {


    private val calendar: Calendar = Calendar.getInstance()
    private var selectedDate: String = ""

    /**
     * Parses yyyy-MM-dd into epoch milliseconds and returns 0 for an empty or unparseable string.
     * A non-empty input is also stored in selectedDate, even if parsing then fails.
     */
    private fun parseDateMillis(day: String): Long {
        return try {
            if (day.isEmpty()) 0
            else {
                selectedDate = day
                val chDate = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
                chDate.parse(day)?.time ?: 0
            }
        } catch (e: Exception) {
            0
        }
    }

    private fun updateCalendarDate() {
        // Starts on the previously selected date when there is one, otherwise on the minimum date.
        val date = parseDateMillis(if (dateModel.params.selDate.isEmpty()) dateModel.params.minDate else dateModel.params.selDate)
        binding.calendarView.date = date
    }

    private fun registerDateListener() {
        binding.calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            onDateSelected(view, year, month, dayOfMonth)
        }
    }

    private fun onDateSelected(
        view: CalendarView?,
        selectedYear: Int,
        mMonth: Int,
        dayOfMonth: Int,
    ) {
        DLog.d("TEST", "year : $selectedYear // month : $mMonth // dayOfMonth : $dayOfMonth")
        // CalendarView passes the month zero-based, so it is stored as is and only incremented for
        // formatting: month 0 with day 5 formats as yyyy-01-05.
        calendar.set(selectedYear, mMonth, dayOfMonth)
        val format = "%04d-%02d-%02d"
        (activity as? DateTimeSubPopActivity)?.clearDim()
        val date = String.format(
            format,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        )
        // Changes the shared params object in place, the same instance the activity's fragment
        // factory passed in.
        dateModel.params.selDate = date
        val data =
            WebSubPopSaveViewModel(DataUtil.toJson(dateModel.params), dateModel.onload)
        val returnIntent = Intent()
        // The same "options" key the activity reads its input from carries the result back.
        returnIntent.putExtra("options", data.toJsonSafe())
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bounds are required. finish() does not return from this method, so it returns
        // explicitly and the setup below is skipped.
        if (dateModel.params.minDate
                .isEmpty() || dateModel.params.maxDate.isEmpty()
        ) {
            activity?.finish()
            return
        }

        binding.calendarView.apply {
            setDateTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Medium)
            minDate = parseDateMillis(dateModel.params.minDate)
            maxDate = parseDateMillis(dateModel.params.maxDate)
        }
        updateCalendarDate()
        // Posting with zero delay attaches the listener only after this setup pass has finished,
        // once the bounds and initial date are in place.
        binding.calendarView.postDelayed({ registerDateListener() }, 0)

    }

}
