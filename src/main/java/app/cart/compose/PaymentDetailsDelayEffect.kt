package app.cart.compose

import t1.e4_2

/**
 * Suspends only until b() on the given e4_2 returns.
 */
suspend fun PaymentDetailsDelayEffect(
    service: e4_2,
) {
    service.b()
}
