package app.rewards.conversion

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Date

/**
 * The [DialogFragment] which displays the current date picker widget.
 */
class DatePickerFragment : DialogFragment() {
    private var listener: OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is only taken from the target fragment; without one the dialog still shows
        // but reports no date.
        if (targetFragment is OnDateSetListener) {
            listener = targetFragment as OnDateSetListener
        }
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val det = DatePickerDialog(requireActivity(), listener, year, month, day).apply {
            // Dates after now cannot be picked.
            datePicker.maxDate = Date().time
            // Click the picker's first touchable view when the dialog is built.
            datePicker.touchables[0].performClick()
        }

        return det
    }

    companion object {
        const val TAG = "DatePickerFragment"

        /** A picker that reports the chosen date to [target], which must be an OnDateSetListener. */
        @Suppress("DEPRECATION")
        fun newInstance(target: Fragment): DatePickerFragment =
            DatePickerFragment().apply { setTargetFragment(target, 0) }
    }
}
