/*
 * Only the composer comes from the caller. The other six CardList arguments come from the stored
 * fields, and only changed is altered before the call.
 */
package app.billing

import app.cart2.CardInfo2
import kotlin.jvm.internal.Lambda

/**
 * Recomposes the card list with the arguments it was first called with.
 */
class CardListRestart(
    @JvmField val payments: List<CardInfo2>,
    @JvmField val selectedState: y1.q1_2<CardInfo2?>,
    @JvmField val onSelect: (CardInfo2) -> Unit,
    @JvmField val addPaymentButton: (g1.s_2, y1.k_2, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (y1.k_2, Int) -> Unit {
    override fun invoke(composer: y1.k_2, changedFlags: Int) {
        // changed or 1 always sets the lowest bit before e0.y_2.h gets it: 0 becomes 1, 6 becomes
        // 7, and 7 stays 7.
        CardList(payments, selectedState, onSelect, addPaymentButton, composer, e0.y_2.h(changed or 1), defaults)
    }
}
