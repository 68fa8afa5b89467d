/*
 * Draws an outer column that holds an inner column, and the inner column holds a heading from the
 * product_details string and then the description text. The change mask built at the start decides
 * whether the body runs. When it does, two column nodes are opened in turn and both are closed at
 * the end. Change bits for the colour and the description are passed on to the heading call and
 * the DescriptionText call. A restart lambda is then registered that calls this function again
 * with the resolved colour.
 */
package app.productdetails2

import b1.a1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import s2.b1_2
import t1.o7_2
import text.DescriptionText
import app.interop.u6_2
import y1.u3_2
/**
 * Product description block: a "product details" heading above the [description] text,
 * in compiled composable form. [changed] and [defaults] are the Compose change and
 * default-argument bit masks; with bit 2 of [defaults] set, the theme's text colour
 * replaces [textColor].
 */
fun DescriptionSection(description: String, textColor: Long, composer: y1.k_2, changed: Int, defaults: Int) {
    var color = textColor
    val impl = composer.r(-1233874918)
    var dirty: Int
    // Bits 1-3 (0xe) hold the description's slot. A defaulted description gets 6. Otherwise,
    // unless the caller already filled the slot, impl.L chooses between 4 and 2.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or (if (impl.L(description)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        // Bits 4-6 (0x70) hold the colour's slot. A defaulted colour (defaults bit 2) always gets
        // 16, and impl.j is not asked.
        dirty = dirty or (if ((defaults and 2) == 0 && impl.j(color)) 32 else 16)
    }
    // Mask 0x5b keeps bit 0 and the low and high bit of each slot, so 18 needs bit 0 clear and
    // both slots at value 1 or 3. Example: with defaults 1, changed 0 and impl.j false, dirty is 6
    // or 16 = 22, and 22 and 0x5b = 18.
    if ((dirty and 0x5b) == 18 && impl.u()) {
        impl.y()
    } else {
        impl.v0()
        if ((changed and 1) != 0 && !impl.g0()) {
            impl.y()
            if ((defaults and 2) != 0) {
                // When bit 0 of changed is set, the defaulted colour is not read again. Its slot
                // is still cleared, so the heading receives no colour change bits.
                dirty = dirty and 0x70.inv()
            }
        } else if ((defaults and 2) != 0) {
            color = c3.e_2.p(impl).b
            dirty = dirty and 0x70.inv()
        }
        impl.Y()
        val modifierCompanion = androidx.compose.ui.e_2.a_2.b
        val outerModifier = androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.layout.g_2.b(
                androidx.compose.foundation.a_2.b(modifierCompanion, c3.e_2.p(impl).a(), b1_2.a), 1.0f
            ),
            a1_2.e(R.dimen.dp_14, impl)
        )
        val arrangement = g1.c_2.c
        val alignment = l2.b_2.a_2.m

        // Outer column node
        val outerPolicy = g1.p_2.a(arrangement, alignment, impl, 0)
        val outerKeyHash = impl.P
        val outerLocalMap = impl.T()
        val outerMaterialized = androidx.compose.ui.c_2.c(impl, outerModifier)
        val nodeConstructor = j3.g_2.a_2.b_4
        val applier = impl.a
        // Each node needs impl.a to be a y1.e_2. Otherwise n8_2.K() is called and a
        // NullPointerException is thrown before the node is opened.
        if (applier !is y1.e_2<*>) {
            n8_2.K()
            throw NullPointerException()
        }
        impl.t()
        if (impl.O) {
            impl.z(nodeConstructor)
        } else {
            impl.C()
        }
        val setMeasurePolicy = j3.g_2.a_2.f_4
        u3_2.a(impl, outerPolicy, setMeasurePolicy)
        val setLocalMap = j3.g_2.a_2.e_4
        u3_2.a(impl, outerLocalMap, setLocalMap)
        val setKeyHash = j3.g_2.a_2.i
        // The key hash is written only on the impl.O path, or when the value from impl.f() differs
        // from it.
        if (impl.O || impl.f() != outerKeyHash) {
            a1.c_2.b(outerKeyHash, impl, outerKeyHash, setKeyHash)
        }
        val setModifier = j3.g_2.a_2.c_4
        u3_2.a(impl, outerMaterialized, setModifier)

        // Inner, vertically scrolling column node
        val innerModifier = androidx.compose.foundation.layout.g_2.c(
            b1.n_2.F(modifierCompanion, b1.n_2.A(impl, 0, 1)),
            1.0f
        )
        val innerPolicy = g1.p_2.a(arrangement, alignment, impl, 0)
        val innerKeyHash = impl.P
        val innerLocalMap = impl.T()
        val innerMaterialized = androidx.compose.ui.c_2.c(impl, innerModifier)
        if (applier !is y1.e_2<*>) {
            n8_2.K()
            throw NullPointerException()
        }
        impl.t()
        if (impl.O) {
            impl.z(nodeConstructor)
        } else {
            impl.C()
        }
        u3_2.a(impl, innerPolicy, setMeasurePolicy)
        u3_2.a(impl, innerLocalMap, setLocalMap)
        if (impl.O || impl.f() != innerKeyHash) {
            a1.c_2.b(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        u3_2.a(impl, innerMaterialized, setModifier)

        // The heading and the description each build the same dp_10/dp_12 chain with a 1.0f
        // fraction. Changing the spacing of one means changing both.
        val headingModifier = androidx.compose.foundation.layout.g_2.c(
            androidx.compose.foundation.layout.f_2.f(
                modifierCompanion, a1_2.e(R.dimen.dp_10, impl), a1_2.e(R.dimen.dp_12, impl)
            ),
            1.0f
        )
        // Shifting dirty left by 3 moves the colour slot (0x70) into 0x380, which is the slot of
        // the third argument, where color is passed. 0x30000 is added as a fixed value.
        o7_2.b(
            u6_2.B(R.string.product_details, impl), headingModifier, color,
            c1.h0_2.h(R.dimen.dp_32, impl, 0), null, x3.o_2.H, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, impl, ((dirty shl 3) and 0x380) or 0x30000, 0, 131024
        )
        // Only the description slot (dirty and 0xe) is passed on, because description is
        // DescriptionText's first argument.
        DescriptionText(
            description,
            androidx.compose.foundation.layout.g_2.c(
                androidx.compose.foundation.layout.f_2.f(
                    modifierCompanion, a1_2.e(R.dimen.dp_10, impl), a1_2.e(R.dimen.dp_12, impl)
                ),
                1.0f
            ),
            0L, impl, dirty and 0xe, 4
        )
        // The two closes match the two impl.t() openings: the inner column is closed first, then
        // the outer one.
        impl.X(true)
        impl.X(true)
    }
    val scope = impl.b0()
    if (scope != null) {
        val finalColor = color
        // The lambda passes the resolved colour and sets bit 0 of changed. The defaults mask is
        // passed unchanged.
        scope.d = { restartComposer: y1.k_2, _: Int ->
            DescriptionSection(description, finalColor, restartComposer, e0.y_2.h(changed or 1), defaults)
        }
    }
}
