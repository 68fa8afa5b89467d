/*
 * Waits two seconds, then clears isShowing to hide the message.
 */
package app.zalvazo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetFlagAfterDelay(isShowing: MutableState<Boolean>) {
    delay(2000)
    isShowing.value = false
}
