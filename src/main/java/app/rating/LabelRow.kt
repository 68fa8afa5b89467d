/*
 * Emits one layout node, built from g1.s0_2.a with g1.c_2.g and l2.b_2.a_2.k. Its children are a
 * text of label, styled from dimen dp_16, and a full-width showRatingSelector that receives the
 * click action. Each argument gets a 3-bit slot in defaultsHandled: label 0xe, onClick 0x70. The
 * slots decide whether the body runs, and onClick's slot is forwarded to showRatingSelector.
 */
package app.rating

import b1.a1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import e0.y_2
import t1.o7_2
import y1.k_2
import y1.u3_2
fun showLabel(
    label: String,
    onClick: ((Int) -> Unit)?,
    composer: k_2,
    changed: Int,
    defaults: Int
) {
    var defaultsHandled: Int = changed
    val composerImpl = composer.r(-789664774)
    // Defaults bit 0x1 puts 0x6 in the label slot. Otherwise, and only if the caller left the slot
    // at 0, composerImpl.L(label) gives 0x4 when true and 0x2 when false.
    if (defaults and 0x1 != 0) {
        defaultsHandled = changed or 0x6
    } else if (changed and 0xe == 0) {
        defaultsHandled = (if (composerImpl.L(label)) 0x4 else 0x2) or changed
    }
    val onClickDefault: Int = defaults and 0x2
    var action: ((Int) -> Unit)? = onClick
    // onClick follows the same rule in slot 0x70: 0x30 when defaults bit 0x2 is set, otherwise
    // 0x20 or 0x10 from composerImpl.m(onClick).
    if (onClickDefault != 0) {
        defaultsHandled = defaultsHandled or 0x30
    } else if (changed and 0x70 == 0) {
        defaultsHandled = defaultsHandled or if (composerImpl.m(onClick)) 0x20 else 0x10
    }
    // Mask 0x5b reads bits 0x1, 0x2, 0x8, 0x10 and 0x40. The test passes for a label slot of 0x2
    // or 0x6 together with an onClick slot of 0x10 or 0x30. For example, changed 0 with L and m
    // both false gives 0x12.
    if (defaultsHandled and 0x5b == 0x12 && composerImpl.u()) {
        composerImpl.y()
    } else {
        // The default action is substituted only when the body runs, so a restart after a skipped
        // body passes the caller's onClick on.
        if (onClickDefault != 0) {
            action = EmptyIntAction
        }
        val companion = androidx.compose.ui.e_2.a_2.b
        val rowModifier = androidx.compose.foundation.layout.g_2.c(companion, 1.0f)
        val verticalAlignment = l2.b_2.a_2.k
        val measurePolicy = g1.s0_2.a(g1.c_2.g, verticalAlignment, composerImpl, 54)
        val compoundKey: Int = composerImpl.P
        val locals = composerImpl.T()
        val materializedModifier = androidx.compose.ui.c_2.c(composerImpl, rowModifier)
        val nodeFactory = j3.g_2.a_2.b_4
        if (composerImpl.a !is y1.e_2<*>) {
            n8_2.K()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.z(nodeFactory)
        } else {
            composerImpl.C()
        }
        u3_2.a(composerImpl, measurePolicy, j3.g_2.a_2.f_4)
        u3_2.a(composerImpl, locals, j3.g_2.a_2.e_4)
        val setCompoundKey = j3.g_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compoundKey) {
            a1.c_2.b(compoundKey, composerImpl, compoundKey, setCompoundKey)
        }
        u3_2.a(composerImpl, materializedModifier, j3.g_2.a_2.c_4)
        o7_2.b(
            s3.c0_2.a(label, z3.b_2.a_2.a()), null, 0L, 0L, null,
            null, null, 0L, null, null,
            0L, 0, false, 0, 0,
            null, ao.a_2.a(c1.h0_2.h(R.dimen.dp_16, composerImpl, 0), null, composerImpl, 0x5),
            composerImpl, 0, 0, 65534
        )
        // Shifting by 9 moves onClick's slot from 0x70 to 0xe000. That matches the 3-bit slot of
        // showRatingSelector's fifth argument, action.
        showRatingSelector(
            androidx.compose.foundation.layout.f_2.i(
                androidx.compose.foundation.layout.g_2.c(companion, 1.0f), 0.0f,
                a1_2.e(R.dimen.dp_20, composerImpl), 0.0f,
                a1_2.e(R.dimen.dp_20, composerImpl), 0x5
            ),
            0.0f, 0L, 0L, action, composerImpl,
            defaultsHandled shl 9 and 0xe000, 14
        )
        composerImpl.X(true)
    }
    val scope = composerImpl.b0()
    if (scope != null) {
        val restartAction = action
        // The restart adds bit 0x1 to the original changed through y_2.h and reuses the original
        // defaults.
        scope.d = { restartComposer: k_2, _: Int ->
            val restartChanged: Int = y_2.h(changed or 0x1)
            showLabel(
                label,
                restartAction,
                restartComposer,
                restartChanged,
                defaults
            )
        }
    }
}
