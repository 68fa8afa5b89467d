/*
 * Calling this object sets selectedState.value to the captured card, replacing whatever it held.
 * CardListItemContent pairs one with each SelectCardAction.
 */
package app.billing

import androidx.compose.runtime.MutableState
import app.cart2.CardInfo2
import kotlin.jvm.internal.Lambda

class SelectStateAction(
    @JvmField val selectedState: MutableState<CardInfo2?>,
    @JvmField val card: CardInfo2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        selectedState.value = card
    }
}
