/*
 * Draws one image for a payment method. The drawable is
 * CardType.fromType(details.type).frontResource, so the picture follows the stored card type. Its
 * modifier is nested from the dp_60, dp_40 and dp_4 dimensions.
 */
package app.billing

import app.cart2.CardInfo2
import app.ui2.CardType
import androidx.compose.ui.Modifier
import com.eldenex.android.R
import kotlin.jvm.internal.Lambda

class PaypalLogoContent(@JvmField val paymentMethod: CardInfo2) : Lambda<Unit>(2), (y1.k_2, Int) -> Unit {
    override fun invoke(composer: y1.k_2, changed: Int) {
        // Changed 2 masked with 0xb equals 2, so composer.u() decides. Changed 0 or 3 always draws
        // the image.
        if ((changed and 0xb) != 2 || !composer.u()) {
            val type = paymentMethod.details.type
            val icon = CardType.fromType(type).frontResource
            c1.f1_2.a(
                o3.d_2.a(icon, composer, 0),
                "PaypalImage",
                androidx.compose.foundation.layout.f_2.e(
                    androidx.compose.foundation.layout.g_2.d(
                        androidx.compose.foundation.layout.g_2.o(Modifier, b1.a1_2.e(R.dimen.dp_60, composer)),
                        b1.a1_2.e(R.dimen.dp_40, composer)
                    ),
                    b1.a1_2.e(R.dimen.dp_4, composer)
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
        } else {
            composer.y()
        }
    }
}
