/*
 * Supplies a button's content: when invoked, it either skips or emits the localized continue label
 * through o7_2.b, styled by TextDefaults.textStyle.
 */
package app.auth

import ao.TextDefaults
import c1.h0_2
import c3.e_2
import com.eldenex.android.R
import g1.v0_2
import kz.q_2
import lz.m_2
import t1.o7_2
import app.interop.u6_2
import wy.c0_2
import x3.o_2
import y1.k_2

class ContinueButtonContent(arity: Int) : m_2(arity), q_2<v0_2, k_2, Int, c0_2> {
    companion object {
        /**
         * Shared instance with arity 3, matching invoke's three parameters; ButtonStyles wraps it.
         */
        val instance = ContinueButtonContent(3)
    }

    override fun invoke(scope: v0_2, composer: k_2, changed: Int): c0_2 {
        // Skip recomposition when the inputs are unchanged and the composer allows skipping
        if ((changed.and(0x51) == 16) && composer.u()) {
            // The skipping path only calls composer.y and draws no text.
            composer.y()
        } else {
            // Only the label, style and composer are given values; other arguments are null, zero
            // or false.
            o7_2.b(
                u6_2.B(
                    R.string.continue_label,
                    composer,
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextDefaults.textStyle(
                    3,
                    0,
                    e_2.p(composer).e,
                    h0_2.h(
                        R.dimen.dp_16,
                        composer,
                        0,
                    ),
                    composer,
                    o_2.G,
                ),
                composer,
                0,
                0,
                65534,
            )
        }
        // Both branches return c0_2.a.
        return c0_2.a
    }
}
