/*
 * Turns a confirmed picker selection in milliseconds into MM/dd/yyyy text, writes it to the shared
 * text state and passes it to the callback; a null selection changes nothing.
 */
package app.stepper

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateMillisToText(
    private val textState: MutableState<String>,
    private val onDateSelected: (String) -> Unit
) : (Long?) -> Unit {

    override fun invoke(millis: Long?) {
        millis?.let {

            // Shift the UTC picker value to the same wall-clock time in the local zone
            val inputFormat = "yyy/MM/dd HH:mm:ss"
            val zFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
            zFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Without this shift, midnight UTC read in a UTC−5 zone is 19:00 of the previous day,
            // and the output day would be one too early.
            val actualTime = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(zFormat.format(Date(it)))

            val outputMask = "MM/dd/yyyy"
            val output = android.text.format.DateFormat.format(outputMask, actualTime)
            val outputText = output.toString()

            textState.value = outputText

            onDateSelected(outputText)
        }
    }
}
