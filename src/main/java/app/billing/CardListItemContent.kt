/*
 * Draws one payment row for an index. It adds itemScope and index checks to the changed flags,
 * then passes CardListItem the payment at that index, the shared selectedState, and a new
 * SelectCardAction and SelectStateAction bound to that payment. An index outside 0 until
 * payments.size makes payments[index] throw.
 */
package app.billing

import app.cart2.CardInfo2
import androidx.compose.ui.Modifier
import com.eldenex.android.R
import kotlin.jvm.internal.Lambda

class CardListItemContent(
    @JvmField val payments: List<CardInfo2>,
    @JvmField val selectedState: y1.q1_2<CardInfo2?>,
    @JvmField val onSelect: (CardInfo2) -> Unit
) : Lambda<Unit>(4), kz.r_2<h1.c_2, Int, y1.k_2, Int, Unit> {
    override fun f(itemScope: h1.c_2, index: Int, composer: y1.k_2, changed: Int) {
        val dirty = if ((changed and 6) == 0) {
            (if (composer.L(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        val flags = if ((changed and 0x30) == 0) dirty or (if (composer.i(index)) 32 else 16) else dirty
        // Bit 0x80 can only come from changed, because the steps above add only 2, 4, 16 or 32.
        // For example, changed 0 with L true and i false gives 20, and 20 and 0x93 is 16, so the
        // row is drawn.
        if ((flags and 0x93) == 146 && composer.u()) {
            composer.y()
        } else {
            val payment = payments[index]
            composer.M(477105563)
            CardListItem(
                androidx.compose.foundation.layout.f_2.i(
                    Modifier, 0.0f, 0.0f, 0.0f,
                    b1.a1_2.e(R.dimen.dp_8, composer), 7
                ),
                0,
                payment,
                selectedState,
                SelectCardAction(onSelect, payment),
                SelectStateAction(selectedState, payment),
                composer,
                512,
                2
            )
            composer.D()
        }
    }
}
