/*
 * Discounted only when logged in and applied rewards are non-zero.
 */
package app.checkout.mapper

import app.cart2.Cart
fun Cart.hasDiscount(isLoggedIn: Boolean) = run {
    if (isLoggedIn.not()) return@run false
        rewards?.applied?.amount?.let { it != 0f } ?: false
}
