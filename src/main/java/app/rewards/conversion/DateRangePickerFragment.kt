/*
 * Shows a date picker whose first selectable day is today and whose last is 30 days ahead, ending
 * at 23:59. The chosen date goes to the target fragment when that fragment implements
 * OnDateSetListener.
 */
package app.rewards.conversion

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import dialogfragments.BasePickerDialogFragment
import java.util.Calendar

/**
 * The [DialogFragment] which displays a date picker limited to today and the next 30 days.
 */
class DateRangePickerFragment : BasePickerDialogFragment() {
    private var listener: OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (targetFragment is OnDateSetListener) {
            listener = targetFragment as OnDateSetListener
        }
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val det = DatePickerDialog(requireActivity(), listener, year, month, day).apply {
            // Subtracting one second puts the minimum just before now, so today stays selectable.
            datePicker.minDate = System.currentTimeMillis() - 1000
            val newDate = Calendar.getInstance()
            // A lenient Calendar rolls an overflowing day into the next month; for example, day 20
            // plus 30 in a 30-day month becomes day 20 of the following month.
            newDate.apply {
                set(Calendar.DAY_OF_MONTH, day + 30)
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
            }
            datePicker.maxDate = newDate.timeInMillis
        }
        return det
    }

    companion object {
        /** The fragment tag the pickers' hosts show it under. */
        const val TAG = "DateRangePickerFragment"
        const val DEFAULT_VALUE = 0
    }
}
