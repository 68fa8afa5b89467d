/*
 * Flips the shared expanded flag first, then forwards the date to the callback, as a reusable date
 * function object.
 */
package app.points

import androidx.compose.runtime.MutableState
import java.util.Date

internal class DateExpandToggle(
    private val expandedState: MutableState<Boolean>,
    private val onDateSelected: (Date) -> Unit
) : (Date) -> Unit {
    override fun invoke(expireDate: Date) {
        expandedState.value = !expandedState.value
        onDateSelected(expireDate)
    }
}
