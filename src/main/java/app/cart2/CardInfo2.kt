/*
 * Saved card record with payment method code, hashes, billing Address, and default and last-used
 * flags.
 */
package app.cart2

import com.eldenex.feature.cart.domain.model.Details

data class CardInfo2(
    val details: Details,
    val paymentMethodCode: String,
    val publicHash: String,
    val isDefault: Boolean,
    val hash: String,
    val billingAddress: Address,
    val isLastUsed: Boolean,
    val lastUsedTimeStamp: String,
)
