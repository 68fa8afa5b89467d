package app.cart.compose

import androidx.compose.runtime.MutableState
import app.message.CardStatus
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Clears the card status five seconds after one is set.
 */
suspend fun ClearPaymentErrorEffect(errorState: MutableState<CardStatus?>) {
    // A null status returns at once; otherwise the value is cleared after five seconds unless the
    // coroutine is cancelled first.
    if (errorState.value != null) { delay(5.seconds); errorState.value = null }
}
