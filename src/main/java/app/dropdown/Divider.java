/*
 * Composition helpers: one resolves a dimension to dp and emits a column spacer from it, the other
 * writes four booleans to a composer.
 */
package app.dropdown;

import app.core3.DimenResolver;

import runtime.ComposerImpl;

import app.support.ColumnSpacer;

public final class Divider {
    public static void composeWithPadding(int i, ComposerImpl composer, androidx.compose.ui.e_2.a_2 element, ComposerImpl composer2) {
        // The dimension is resolved through composer, but the spacer is emitted through composer2.
        ColumnSpacer.emit(androidx.compose.foundation.layout.g_2.k(element, DimenResolver.dimenToDp(i, composer)), composer2);
    }

    public static void applyFlags(ComposerImpl composer, boolean z, boolean z2, boolean z3, boolean z4) {
        composer.writeFlag(z);
        composer.writeFlag(z2);
        composer.writeFlag(z3);
        // Flags are written in argument order, z first and z4 last.
        composer.writeFlag(z4);
    }
}
