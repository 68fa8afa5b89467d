/*
 * Wraps a failure to get clipped offers in a named error event.
 */
package rewards.history

import analytics2.ErrorEvent

data class FetchClippedOffersError(
    val throwable: Throwable
) : ErrorEvent(
    name = "rewards_get_clipped_offers",
    error = throwable
)
