/*
 * Exposes one g2.a_2 lambda that passes the ic_credit_card drawable, an empty string, a modifier
 * sized from the dp_27 and dp_17 dimensions, and a value from f0_2.a_2.a to f1_2.a.
 */
package app.textfield

import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import b1.a1_2
import c1.f1_2
import c3.e_2
import com.eldenex.android.R
import o3.d_2
import s2.f0_2
import y1.k_2

object CreditCardIcons {

    @JvmField
    val creditCardIcon: g2.a_2 = g2.a_2(1527381120, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val iconModifier = g_2.d(
                g_2.o(Modifier, a1_2.e(R.dimen.dp_27, composer)),
                a1_2.e(R.dimen.dp_17, composer)
            )
            f1_2.a(
                d_2.a(R.drawable.ic_credit_card, composer, 0),
                "",
                iconModifier,
                null,
                null,
                0f,
                f0_2.a_2.a(5, e_2.p(composer).b),
                composer,
                56,
                56
            )
        }
    }, false)
}
