/*
 * Bundles an optional email, shipping and billing addresses and a tokenized card together.
 */
package app.payment2

import app.model.address.Address

data class WalletTransaction(
        val email:String?,
        val shippingAddress: Address,
        val billingAddress: Address,
        val tokenizedPaymentCard: TokenizedPaymentCard
)
