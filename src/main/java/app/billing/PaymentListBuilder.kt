/*
 * Builds both per-index lambdas over the same payments list and passes them to scope.a with
 * payments.size. Because both read payments[index], only indices 0 until size are valid.
 */
package app.billing

import app.cart2.CardInfo2
import kotlin.jvm.internal.Lambda

/**
 * Converts the list of payment methods into lazy list items.
 */
class PaymentListBuilder(
    @JvmField val payments: List<CardInfo2>,
    @JvmField val selectedState: y1.q1_2<CardInfo2?>,
    @JvmField val onSelect: (CardInfo2) -> Unit
) : Lambda<Unit>(1), (h1.d0_2) -> Unit {
    override fun invoke(scope: h1.d0_2) {
        val payments = this.payments
        val size = payments.size
        val contentType = PaymentContentType(payments)
        val itemContent = CardListItemContent(payments, selectedState, onSelect)
        g2.b_2.a
        scope.a(size, null, contentType, g2.a_2(-1091073711, itemContent, true))
    }
}
