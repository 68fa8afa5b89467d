/*
 * Draws PaymentIcon with a modifier built from the dp_16 and dp_8 dimensions and then passed with
 * a click action to androidx.compose.foundation.b_2.c. The click action is a ForwardClickAction,
 * so a click runs onAddClick.
 */
package app.billing

import androidx.compose.ui.Modifier
import com.eldenex.android.R
import kotlin.jvm.internal.Lambda

class AddPaymentButtonContent(@JvmField val onAddClick: () -> Unit) : Lambda<Unit>(3), (g1.s_2, y1.k_2, Int) -> Unit {
    override fun invoke(scope: g1.s_2, composer: y1.k_2, changed: Int) {
        // Worked case: changed 0x10 masked with 0x51 stays 0x10, so composer.u() decides between
        // drawing and composer.y(). Changed 0x11 or 0 always draws.
        if ((changed and 0x51) != 0x10 || !composer.u()) {
            val modifier = androidx.compose.foundation.layout.f_2.f(
                Modifier,
                b1.a1_2.e(R.dimen.dp_16, composer),
                b1.a1_2.e(R.dimen.dp_8, composer)
            )
            composer.M(2063713450)
            val onAddClick = this.onAddClick
            val changedAction = composer.L(onAddClick)
            var action = composer.f()
            // A new ForwardClickAction is made only when composer.L(onAddClick) is true or
            // composer.f() returned the y1.k_2.a_2.a object. Otherwise the object f() returned is
            // used as is, and the cast below throws ClassCastException if it is not a () -> Unit.
            if (changedAction || action === y1.k_2.a_2.a) {
                action = ForwardClickAction(onAddClick)
                composer.F(action)
            }
            val click = action as () -> Unit
            composer.D()
            val clickModifier = androidx.compose.foundation.b_2.c(modifier, false, null, click, 7)
            PaymentIcon(clickModifier, composer, 0, 0)
        } else {
            composer.y()
        }
    }
}
