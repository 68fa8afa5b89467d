/*
 * Chooses among three outcomes by argument: a non-null error leads to a t1.n0_2.c call with
 * LoadMoreComposables.loadMoreLambda and a lambda that calls retry; otherwise a true loading emits
 * one node, through the same composed.t, composed.z or composed.C and u3_2.a steps
 * PlaceholderScreen uses, holding a t1.z4_2.a call; with neither, nothing is emitted. Each branch
 * opens with composed.M under its own key and ends with composed.X(false).
 */
package app.ui.empty

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import b1.a1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import y1.u3_2
object LoadMoreSection {
    @JvmStatic
    fun loadMoreContent(
        error: p6.a0_2.a_2?,
        loading: Boolean,
        retry: () -> Unit,
        composer: y1.k_2,
        changed: Int,
    ) {
        val composed = composer.r(281463039)
        val companion = androidx.compose.ui.e_2.a_2.b
        // error is tested first, so a non-null error with loading true takes this path and the
        // loading node is never built.
        if (error != null) {
            composed.M(-665650086)
            val modifier =
                g_2.c(
                    f_2.i(
                        companion,
                        0.0f,
                        a1_2.e(R.dimen.dp_16, composed),
                        0.0f,
                        a1_2.e(R.dimen.dp_16, composed),
                        5,
                    ),
                    1.0f,
                )
            val colors = t1.l0_2.a(s2.e0_2.j, 0L, 0L, composed, 6, 14)
            composed.M(-575650105)
            // Re-create the click handler only when the retry callback changed
            val changedRetry =
                if ((((changed and 0x380) xor 0x180) <= 256 || !composed.L(retry)) && (changed and 0x180) != 256) {
                    0
                } else {
                    1
                }
            // For changedRetry above, changed = 0x100 yields 1 whatever composed.L returns,
            // because (changed and 0x180) is 256; changed = 0 yields 1 only when composed.L(retry)
            // is true. A 1, or composed.f() equal to y1.k_2.a_2.a, makes a new lambda that is
            // handed to composed.F.
            var onClick = composed.f()
            if (changedRetry != 0 || onClick == y1.k_2.a_2.a) {
                onClick = { retry.invoke() }
                composed.F(onClick)
            }
            composed.X(false)
            t1.n0_2.c(
                onClick as () -> Unit,
                modifier,
                false,
                null,
                colors,
                LoadMoreComposables.loadMoreLambda,
                composed,
                805306368,
                380,
            )
            composed.X(false)
        } else {
            if (loading) {
                composed.M(-664957980)
                val modifier =
                    f_2.i(
                        companion,
                        0.0f,
                        a1_2.e(R.dimen.dp_16, composed),
                        0.0f,
                        a1_2.e(R.dimen.dp_16, composed),
                        5,
                    )
                val measurePolicy = g1.i.e(l2.b_2.a_2.a, false)
                val i = composed.P
                val localMap = composed.T()
                val e = androidx.compose.ui.c_2.c(composed, modifier)
                val factory = j3.g_2.a_2.b_4
                // The box node can only be emitted into the UI applier
                if (composed.a is y1.e_2<*>) {
                    composed.t()
                    if (composed.O) {
                        composed.z(factory)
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
                    t1.z4_2.a(0.0f, 0, 0, 29, c3.e_2.p(composed).c, 0L, composed, null)
                    composed.X(true)
                    composed.X(false)
                } else {
                    // If composed.a is not a y1.e_2, n8_2.K() runs and a NullPointerException is
                    // thrown, so neither the node nor the composed.b0() step is reached.
                    n8_2.K()
                    throw NullPointerException()
                }
            } else {
                composed.M(-664642586)
                composed.X(false)
            }
        }
        // A non-null composed.b0() result gets a lambda calling loadMoreContent with the same
        // error, loading and retry and with bit 0 of changed set, e.g. 0x100 becomes
        // e0.y_2.h(0x101).
        composed.b0()?.let {
            it.d = { c: y1.k_2, _: Int ->
                loadMoreContent(error, loading, retry, c, e0.y_2.h(changed or 1))
            }
        }
    }
}
