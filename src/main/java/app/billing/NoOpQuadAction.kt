/*
 * A do-nothing callback with the same four parameters as the payment submit handler, usable as its
 * default when a caller passes none.
 */
package app.billing

import app.model.address.Address
import app.cart2.SelectedPaymentMethod
import app.payment2.PaymentCard

internal object NoOpQuadAction : (Address, Boolean, SelectedPaymentMethod?, PaymentCard) -> Unit {
    override fun invoke(p1: Address, p2: Boolean, p3: SelectedPaymentMethod?, p4: PaymentCard) = Unit
}
