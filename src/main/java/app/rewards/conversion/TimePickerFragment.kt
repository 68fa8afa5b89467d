/*
 * Opens a 12-hour holo-light RoundedTimePickerDialog that starts at the time held in calendar. The
 * chosen time goes to the target fragment, which must implement OnTimeSetListener.
 */
package app.rewards.conversion

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import dialogfragments.BasePickerDialogFragment
import java.util.Calendar

/**
 * A [DialogFragment] which displays a [RoundedTimePickerDialog], a [TimePickerDialog] subclass.
 */
class TimePickerFragment : BasePickerDialogFragment() {

    /**
     * Callers may set this before the dialog is shown; when it is null, the current time is used.
     */
    var calendar: Calendar? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        try {
            val listener = targetFragment as OnTimeSetListener?
            if (calendar == null) calendar = Calendar.getInstance()
            val hour = calendar!![Calendar.HOUR_OF_DAY]
            val minute = calendar!![Calendar.MINUTE]
            return RoundedTimePickerDialog(requireActivity(), AlertDialog.THEME_HOLO_LIGHT, listener!!, hour, minute, false)
        } catch (e: ClassCastException) {
            // Rethrows a failed listener cast with a message stating what the calling fragment
            // must implement.
            throw ClassCastException("Calling Fragment must implement TimePickerDialog.OnTimeSetListener")
        }
    }

    companion object {
        /** The fragment tag the pickers' hosts show it under. */
        const val TAG = "TimePickerFragment"
        const val DEFAULT_VALUE = 0
    }
}
