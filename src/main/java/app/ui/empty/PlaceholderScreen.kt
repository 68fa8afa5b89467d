/*
 * Emits one node, through composed.t, then composed.z or composed.C, then three u3_2.a calls, that
 * holds in order: painter with the image_not_available string, a dp_16 p1_2.e, title with dp_22
 * and x3.o_2.H, another dp_16 p1_2.e, text with dp_14, a df.a_2.c built from dp_16, and, only for
 * a non-null retry, a do_.q_2.a button whose lambda calls retry. EmptyResultsContent calls it
 * without retry and RetryErrorScreen with one.
 */
package app.ui.empty

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import b1.a1_2
import c1.h0_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2
import com.eldenex.android.R
import t1.o7_2
import app.interop.u6_2
import y1.u3_2

object PlaceholderScreen {
    @JvmStatic
    fun showPlaceholder(
        painter: x2.b_2,
        title: String,
        text: String,
        button: Int?,
        retry: (() -> Unit)?,
        composer: y1.k_2,
        changed: Int,
    ) {
        val composed = composer.r(-1855181303)
        val companion = androidx.compose.ui.e_2.a_2.b
        val modifier =
            f_2.e(
                g_2.b(
                    g_2.c(
                        companion,
                        1.0f,
                    ),
                    1.0f,
                ),
                a1_2.e(R.dimen.dp_16, composed),
            )
        val measurePolicy =
            g1.p_2.a(
                g1.c_2.e,
                l2.b_2.a_2.n,
                composed,
                0x36,
            )
        // i from composed.P is read before the node opens; a1.c_2.b later runs when composed.O is
        // true or composed.f() differs from it.
        val i = composed.P
        val localMap = composed.T()
        val e = androidx.compose.ui.c_2.c(composed, modifier)
        val fact = j3.g_2.a_2.b_4
        // The column node can only be emitted into the UI applier
        if (composed.a is y1.e_2<*>) {
            composed.t()
            if (composed.O) {
                composed.z(fact)
            } else {
                composed.C()
            }
            u3_2.a(composed, measurePolicy, j3.g_2.a_2.f_4)
            u3_2.a(composed, localMap, j3.g_2.a_2.e_4)
            val block = j3.g_2.a_2.i
            if (composed.O || (composed.f() != i)) {
                a1.c_2.b(i, composed, i, block)
            }
            u3_2.a(composed, e, j3.g_2.a_2.c_4)
            c1.f1_2.a(
                painter,
                u6_2.B(R.string.image_not_available, composed),
                null,
                null,
                null,
                0.0f,
                null,
                composed,
                8,
                124,
            )
            p1_2.e(R.dimen.dp_16, composed, companion, composed)
            // The title flags take (changed shr 3 and 14) or 0x30000; RetryErrorScreen's changed =
            // 0x4008 gives (0x801 and 14) = 0, so 0x30000.
            o7_2.b(
                title,
                null,
                0L,
                h0_2.h(R.dimen.dp_22, composed, 0),
                null,
                x3.o_2.H,
                null,
                0L,
                null,
                d4.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composed,
                changed shr 3 and 14 or 0x30000,
                0,
                130518,
            )
            p1_2.e(R.dimen.dp_16, composed, companion, composed)
            // The text flags shift by 6 instead: 0x4008 gives 0x100, and 0x100 and 14 = 0.
            o7_2.b(
                text,
                null,
                0L,
                h0_2.h(R.dimen.dp_14, composed, 0),
                null,
                null,
                null,
                0L,
                null,
                d4.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composed,
                changed shr 6 and 14,
                0,
                130550,
            )
            df.a_2.c(
                g_2.d(
                    companion,
                    a1_2.e(R.dimen.dp_16, composed),
                ),
                composed,
            )
            composed.M(674718052)
            // The action button is shown only when a retry callback is given
            if (retry != null) {
                val modifier1 =
                    g_2.d(
                        g_2.o(
                            companion,
                            a1_2.e(R.dimen.dp_204, composed),
                        ),
                        a1_2.e(R.dimen.dp_55, composed),
                    )
                // A null button falls back to R.string.retry; button has no effect when retry is
                // null, because this whole block is skipped.
                val button1 =
                    do_.r_2(
                        button ?: R.string.retry,
                        null,
                        6,
                    )
                composed.M(674725570)
                // changed1 is 1 when (changed and 0x6000) is 16384, or when (changed and 0xe000)
                // xor 0x6000 exceeds 16384 and composed.L(retry) holds: 0x4008 gives 1 outright,
                // 0x2008 gives 0, and 8 leaves it to composed.L(retry). A 1, or composed.f() equal
                // to y1.k_2.a_2.a, makes a new lambda.
                val changed1 =
                    if ((((changed and 0xe000) xor 0x6000) > 16384 && composed.L(retry)) ||
                        (changed and 0x6000) == 16384
                    ) {
                        1
                    } else {
                        0
                    }
                var remembered = composed.f()
                if (changed1 != 0 || remembered == y1.k_2.a_2.a) {
                    remembered = { retry.invoke() }
                    composed.F(remembered)
                }
                composed.X(false)
                do_.q_2.a(modifier1, false, button1, null, null, remembered as () -> Unit, composed, 0, 26)
            }
            // This composed.X(false) runs whether or not retry is null, so composed.M(674718052)
            // always has its matching call.
            composed.X(false)
            composed.X(true)
            // A non-null composed.b0() result gets a lambda calling showPlaceholder with the same
            // arguments and with bit 0 of changed set, e.g. 0x4008 becomes e0.y_2.h(0x4009).
            composed.b0()?.let {
                it.d = { c: y1.k_2, _: Int ->
                    showPlaceholder(
                        painter,
                        title,
                        text,
                        button,
                        retry,
                        c,
                        e0.y_2.h(changed or 1),
                    )
                }
            }
        } else {
            // When composed.a is not a y1.e_2, n8_2.K() runs and a NullPointerException is thrown,
            // so none of the content and not the composed.b0() step runs.
            n8_2.K()
            throw NullPointerException()
        }
    }
}
