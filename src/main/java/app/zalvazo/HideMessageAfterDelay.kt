/*
 * Suspends for three seconds, then hides the message by clearing isShowing and reports the
 * opportunity to onDismiss.
 */
package app.zalvazo

import androidx.compose.runtime.MutableState
import app.pharmacy2.CareOpportunity
import kotlinx.coroutines.delay

internal suspend fun hideMessageAfterDelay(
    isShowing: MutableState<Boolean>,
    onDismiss: (CareOpportunity) -> Unit,
    opportunity: CareOpportunity
) {
    delay(3000)
    isShowing.value = false
    onDismiss(opportunity)
}
