/*
 * Holds one composable lambda, wrapped by g2.a_2, that passes the edit string and the value
 * c1.h0_2.h reads from dp_16 to t1.o7_2.b. It draws unless changed and 0x51 equals 0x10 and
 * composer.u() returns true.
 */
package app.billing

import com.eldenex.android.R

object TextButtonComposables {
    init {
        g2.b_2.a
    }

    /** Composable lambda rendering the edit button label in the theme color. */
    @JvmField
    val EditButtonLambda = g2.a_2(-711154997, { _: g1.v0_2, composer: y1.k_2, changed: Int ->
        if ((changed and 0x51) != 0x10 || !composer.u()) {
            val text = wf.u6_2.B(R.string.edit, composer)
            val fontSize = c1.h0_2.h(R.dimen.dp_16, composer, 0)
            t1.o7_2.b(
                text, null, c3.e_2.p(composer).a, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131058
            )
        } else {
            composer.y()
        }
    }, false)
}
