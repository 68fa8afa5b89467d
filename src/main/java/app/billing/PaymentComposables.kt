/*
 * Holds three composable lambdas wrapped by g2.a_2, each with its own integer key and false as the
 * last argument. The two scoped ones take (g1.s_2, y1.k_2, Int) and have an empty drawing branch.
 * AddPaymentRowLambda takes (y1.k_2, Int) and emits, in order, a plus icon, the
 * add_a_new_payment_method text and an arrow icon, with a df.a_2.c call before and after the text.
 */
package app.billing

import androidx.compose.ui.Modifier
import com.eldenex.android.R

object PaymentComposables {
    init {
        g2.b_2.a
    }

    /**
     * Composable lambda for an empty scoped content block.
     */
    @JvmField
    val EmptyScopeContentLambda = g2.a_2(300425953, { _: g1.s_2, composer: y1.k_2, changed: Int ->
        if ((changed and 0x51) != 0x10 || !composer.u()) {
        } else {
            // Because the drawing branch is empty, the body has an effect only when changed and
            // 0x51 equals 0x10 and composer.u() is true, for example with changed 0x10. In that
            // case composer.y() runs.
            composer.y()
        }
    }, false)

    /**
     * Second composable lambda for an empty scoped content block.
     */
    @JvmField
    val EmptyScopeContentAltLambda = g2.a_2(2093134011, { _: g1.s_2, composer: y1.k_2, changed: Int ->
        if ((changed and 0x51) != 0x10 || !composer.u()) {
        } else {
            composer.y()
        }
    }, false)

    /**
     * Composable lambda rendering the "add a new payment method" row.
     */
    @JvmField
    val AddPaymentRowLambda = g2.a_2(-411702539, { composer: y1.k_2, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.u()) {
            // This test masks with 0xb and compares to 2, unlike the 0x51 test of the scoped
            // lambdas. With changed 2, composer.u() decides; with changed 0 or 3, the row is
            // always drawn.
            val rowModifier = androidx.compose.foundation.layout.f_2.f(
                Modifier,
                b1.a1_2.e(R.dimen.dp_16, composer),
                b1.a1_2.e(R.dimen.dp_12, composer)
            )
            val alignment = l2.b_2.a_2.k
            val measurePolicy = g1.s0_2.a(g1.c_2.a, alignment, composer, 48)
            val compositeKeyHash = composer.G()
            val localMap = composer.B()
            val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            val factory = j3.g_2.a_2.b_4
            if (composer.w() !is y1.e_2) {
                com.google.android.gms.internal.measurement.n8_2.K()
            }
            composer.t()
            // factory reaches the composer only through composer.z, and only on passes where
            // composer.o() is true. On other passes composer.C() is called instead.
            if (composer.o()) {
                composer.z(factory)
            } else {
                composer.C()
            }
            y1.u3_2.a(composer, measurePolicy, j3.g_2.a_2.f_4)
            y1.u3_2.a(composer, localMap, j3.g_2.a_2.e_4)
            val setKeyHash = j3.g_2.a_2.i
            // n1.a_2.b gets the hash when composer.o() is true or composer.f() differs from
            // compositeKeyHash. On a pass where o() is false and f() already equals it, the call
            // is skipped.
            if (composer.o() || composer.f() != compositeKeyHash) {
                n1.a_2.b(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            y1.u3_2.a(composer, materialized, j3.g_2.a_2.c_4)
            val rowScope = g1.w0_2.a
            // The plus icon passes a value built from c3.e_2.p(composer).a, which is the same
            // value EditButtonLambda passes to t1.o7_2.b. The arrow icon below passes null in that
            // position.
            c1.f1_2.a(
                o3.d_2.a(R.drawable.ic_plus_sign, composer, 0),
                "PlusAddPayment",
                androidx.compose.foundation.layout.g_2.k(Modifier, b1.a1_2.e(R.dimen.dp_32, composer)),
                null,
                null,
                0.0f,
                s2.f0_2.a_2.a(5, c3.e_2.p(composer).a),
                composer,
                56,
                56
            )
            df.a_2.c(androidx.compose.foundation.layout.g_2.o(Modifier, b1.a1_2.e(R.dimen.dp_8, composer)), composer)
            t1.o7_2.b(
                wf.u6_2.B(R.string.add_a_new_payment_method, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null,
                s3.i0_2(
                    0L, c1.h0_2.h(R.dimen.dp_16, composer, 0), x3.o_2.B, null, 0L, 0L, null, null,
                    0, 0L, 16777209
                ),
                composer, 0, 0, 65534
            )
            // This second df.a_2.c call takes rowScope.a(Modifier, 1.0f, true), whereas the first
            // one, before the text, takes a dp_8-based modifier.
            df.a_2.c(rowScope.a(Modifier, 1.0f, true), composer)
            c1.f1_2.a(
                o3.d_2.a(R.drawable.ic_keyboard_arrow_right_24, composer, 0),
                "AddNewPayment",
                androidx.compose.foundation.layout.g_2.k(Modifier, b1.a1_2.e(R.dimen.dp_24, composer)),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
            composer.K()
        } else {
            composer.y()
        }
    }, false)
}
