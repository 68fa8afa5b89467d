package app.cart.compose

import t1.e4_2

/**
 * Suspends for as long as c() on the given e4_2 does.
 */
suspend fun PaymentDetailsSaveEffect(
    repository: e4_2,
) {
    repository.c()
}
