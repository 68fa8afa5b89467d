/*
 * Flips a section's expanded flag, then always forwards the tapped capture date, on both expand
 * and collapse.
 */
package feature.rewards.ui

import java.util.Date

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>,
    private val onDateChanged: (Date) -> Unit,
) : (Date) -> Unit {
    override fun invoke(captureDate: Date) {
        expanded.value = !expanded.value
        onDateChanged(captureDate)
    }
}
