/*
 * Holds one lambda, wrapped in g2.a_2 under key -18583086, that shows the
 * pin_connect_button_dismiss string; ConnectionErrorContent passes it as its button content.
 */
package app.connection

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.android.R
import g1.v0_2
import s2.e0_2
import app.supply.i0_2
import t1.o7_2
import app.interop.u6_2
import x3.e_2
import y1.k_2

object ConnectionErrorComposables {
    val dismissButtonLambda: g2.a_2 = g2.a_2(-18583086, { _: v0_2, composer: k_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.y()
        } else {
            o7_2.b(
                u6_2.B(R.string.pin_connect_button_dismiss, composer), null, 0L, 0L, null, null, e_2.z,
                0L, null, null, 0L, 0, false, 0, 0, null, i0_2(e0_2.f, k6_2.w(24), null, null, null, 4194300),
                composer, 0, 1572864, 65470
            )
        }
    }, false)
}
