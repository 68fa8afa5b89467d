package app.rewards.conversion

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/**
 * Subclass of [TimePickerDialog] which snaps the minutes to a multiple of [INTERVAL]
 * (15 minutes).
 */

class RoundedTimePickerDialog(context: Context?,
                              theme: Int,
                              listener: TimePickerDialog.OnTimeSetListener?,
                              hourOfDay: Int,
                              minute: Int,
                              is24HourView: Boolean) : TimePickerDialog(context,
    theme,
    listener,
    hourOfDay,
    minute,
    is24HourView)
{

    private var suppressChange = false

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        if (suppressChange) return

        // For example minute 31 gives 1 past the 30 interval, so it moves to 45; minute 38 gives 8
        // and rounds down to 30.
        val minutesPastInterval = minute % INTERVAL

        val adjustedMinute = when {
            minutesPastInterval != 0 -> {
                // One minute past an interval start moves on to the next interval; anything else rounds down.
                val add = if (minute == minute - minutesPastInterval + 1) INTERVAL else 0
                var newTime = minute + add - minutesPastInterval
                // Stepping past 45 would give 60, which is not a valid minute, so it wraps to 0
                // without changing the hour.
                if (newTime == 60) newTime = 0
                // Setting currentMinute calls onTimeChanged again; the flag makes that nested call
                // return at once.
                suppressChange = true
                view.currentMinute = newTime
                suppressChange = false
                newTime
            }
            else -> minute
        }

        super.onTimeChanged(view, hourOfDay, adjustedMinute)
    }

    companion object {
        private const val INTERVAL = 15
    }
}
