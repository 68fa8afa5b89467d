/*
 * Calling this object passes the captured card to onSelect. CardListItemContent builds one for
 * each drawn row.
 */
package app.billing

import app.cart2.CardInfo2
import kotlin.jvm.internal.Lambda

class SelectCardAction(
    @JvmField val onSelect: (CardInfo2) -> Unit,
    @JvmField val card: CardInfo2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onSelect(card)
    }
}
