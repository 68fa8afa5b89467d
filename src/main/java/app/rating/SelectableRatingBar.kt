/*
 * showSelectableRating resolves its defaults and calls showDualBar with fraction 1.0 when selected
 * and 0.0 otherwise. The modifier is wrapped by androidx.compose.foundation.selection.a_2.b with
 * selected and the action. showDualBar resolves its own defaults and emits p6_2.a whose content is
 * a DualBarContent of the resolved values. Both functions pack per-argument flags into 3-bit slots
 * of defaultsHandled and do not run the body when every slot reads unchanged and u() is true. Both
 * also store a restart on scope.d.
 */
package app.rating

import b1.a1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import e0.y_2
import t1.p6_2
import y1.k_2
fun showSelectableRating(
    modifier: androidx.compose.ui.e_2?,
    width: Float,
    color: Long,
    altColor: Long,
    selected: Boolean,
    onClick: (() -> Unit)?,
    composer: k_2,
    changed: Int,
    defaults: Int
) {
    var defaultsHandled: Int = changed
    val composerImpl = composer.r(946542071)
    val modifierDefault: Int = defaults and 0x1
    var currentModifier: androidx.compose.ui.e_2? = modifier
    var currentWidth: Float = width
    var currentColor: Long = color
    var currentAltColor: Long = altColor
    if (modifierDefault != 0) {
        defaultsHandled = changed or 0x6
    } else if (changed and 0xe == 0) {
        defaultsHandled = (if (composerImpl.L(modifier)) 0x4 else 0x2) or changed
    }
    // Width, color and altColor are compared only when not defaulted. A defaulted one always gets
    // its slot's low value: 0x10, 0x80 or 0x400.
    if (changed and 0x70 == 0) {
        defaultsHandled = if (defaults and 0x2 == 0 && composerImpl.g(width)) {
            defaultsHandled or 0x20
        } else {
            defaultsHandled or 0x10
        }
    }
    if (changed and 0x380 == 0) {
        defaultsHandled = if (defaults and 0x4 == 0 && composerImpl.j(color)) {
            defaultsHandled or 0x100
        } else {
            defaultsHandled or 0x80
        }
    }
    if (changed and 0x1c00 == 0) {
        defaultsHandled = defaultsHandled or if (defaults and 0x8 == 0 && composerImpl.j(altColor)) 0x800 else 0x400
    }
    if (defaults and 0x10 != 0) {
        defaultsHandled = defaultsHandled or 0x6000
    } else if (changed and 0xe000 == 0) {
        defaultsHandled = defaultsHandled or if (composerImpl.c(selected)) 0x4000 else 0x2000
    }
    val onClickDefault: Int = defaults and 0x20
    var action: (() -> Unit)? = onClick
    if (onClickDefault != 0) {
        defaultsHandled = defaultsHandled or 0x30000
    } else if (changed and 0x70000 == 0) {
        defaultsHandled = defaultsHandled or if (composerImpl.m(onClick)) 0x20000 else 0x10000
    }
    // Six slots here: 74898 is 0x12492, the low bit of each slot from 0x2 up to 0x10000. The check
    // passes only when every slot holds its low bit without its high bit.
    if (defaultsHandled and 0x5b6db == 74898 && composerImpl.u()) {
        composerImpl.y()
    } else {
        composerImpl.v0()
        // In both branches, the slot bits of each defaulted width, color or altColor are cleared.
        // showDualBar then sees 0 in those slots and compares the values itself.
        if (changed and 0x1 != 0 && !composerImpl.g0()) {
            composerImpl.y()
            if (defaults and 0x2 != 0) {
                defaultsHandled = defaultsHandled and 0x70.inv()
            }
            if (defaults and 0x4 != 0) {
                defaultsHandled = defaultsHandled and 0x380.inv()
            }
            if (defaults and 0x8 != 0) {
                defaultsHandled = defaultsHandled and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e_2.a_2.b
            }
            if (defaults and 0x2 != 0) {
                // Defaults: width is dimen dp_40, color is field b and altColor field j of
                // c3.e_2.p(composerImpl), and onClick is EmptyUnitAction.
                currentWidth = a1_2.e(R.dimen.dp_40, composerImpl)
                defaultsHandled = defaultsHandled and 0x70.inv()
            }
            if (defaults and 0x4 != 0) {
                currentColor = c3.e_2.p(composerImpl).b
                defaultsHandled = defaultsHandled and 0x380.inv()
            }
            if (defaults and 0x8 != 0) {
                currentAltColor = c3.e_2.p(composerImpl).j
                defaultsHandled = defaultsHandled and 0x1c00.inv()
            }
            if (onClickDefault != 0) {
                action = EmptyUnitAction
            }
        }
        composerImpl.Y()
        // Width, color and altColor occupy slots 0x70, 0x380 and 0x1c00 in both functions, so
        // those slots pass through unshifted. The modifier and fraction slots go as 0, and
        // defaults as 0, so showDualBar compares them and uses every passed value.
        showDualBar(
            if (selected) 1.0 else 0.0,
            currentWidth,
            defaultsHandled and 0x70 or (defaultsHandled and 0x380) or (defaultsHandled and 0x1c00),
            0,
            currentColor,
            currentAltColor,
            composerImpl,
            androidx.compose.foundation.selection.a_2.b(currentModifier, selected, null, action, 0x6)
        )
    }
    val scope = composerImpl.b0()
    if (scope != null) {
        // The restart passes the resolved values with the original defaults. Because it adds bit
        // 0x1, the bit-0x1 branch keeps those values whenever g0() is false.
        val restartModifier = currentModifier
        val restartWidth: Float = currentWidth
        val restartColor: Long = currentColor
        val restartAltColor: Long = currentAltColor
        val restartAction = action
        scope.d = { restartComposer: k_2, _: Int ->
            showSelectableRating(
                restartModifier,
                restartWidth,
                restartColor,
                restartAltColor,
                selected,
                restartAction,
                restartComposer,
                y_2.h(changed or 0x1),
                defaults
            )
        }
    }
}

/**
 * Resolves defaults: modifier, width from dimen dp_20, and fields b and j of c3.e_2.p for color
 * and altColor. It then emits p6_2.a with DualBarContent as content. Unlike showSelectableRating,
 * it leaves the slot bits of defaulted values set.
 */
fun showDualBar(
    fraction: Double,
    width: Float,
    changed: Int,
    defaults: Int,
    color: Long,
    altColor: Long,
    composer: k_2,
    modifier: androidx.compose.ui.e_2?
) {
    val composerImpl = composer.r(-950391132)
    val modifierDefault: Int = defaults and 0x1
    var defaultsHandled: Int
    var currentModifier: androidx.compose.ui.e_2? = modifier
    var currentWidth: Float = width
    var currentColor: Long = color
    var currentAltColor: Long = altColor
    if (modifierDefault != 0) {
        defaultsHandled = changed or 0x6
    } else if (changed and 0xe == 0) {
        defaultsHandled = (if (composerImpl.L(modifier)) 0x4 else 0x2) or changed
    } else {
        defaultsHandled = changed
    }
    if (changed and 0x70 == 0) {
        defaultsHandled = if (defaults and 0x2 == 0 && composerImpl.g(width)) {
            defaultsHandled or 0x20
        } else {
            defaultsHandled or 0x10
        }
    }
    if (changed and 0x380 == 0) {
        defaultsHandled = if (defaults and 0x4 == 0 && composerImpl.j(color)) {
            defaultsHandled or 0x100
        } else {
            defaultsHandled or 0x80
        }
    }
    if (changed and 0x1c00 == 0) {
        defaultsHandled = if (defaults and 0x8 == 0 && composerImpl.j(altColor)) {
            defaultsHandled or 0x800
        } else {
            defaultsHandled or 0x400
        }
    }
    if (defaults and 0x10 != 0) {
        defaultsHandled = defaultsHandled or 0x6000
    } else if (changed and 0xe000 == 0) {
        // fraction sits in slot 0xe000 and is compared as a Double through Q. Defaults bit 0x10
        // marks it 0x6000, and no default value is computed for it below.
        defaultsHandled = defaultsHandled or if (composerImpl.Q(fraction)) 0x4000 else 0x2000
    }
    // This is the same five-slot test as in showReviewCount: 9362 needs each slot's low bit, no
    // high bit, and bit 0x1 clear.
    if (defaultsHandled and 0xb6db == 9362 && composerImpl.u()) {
        composerImpl.y()
    } else {
        composerImpl.v0()
        if (changed and 0x1 != 0 && !composerImpl.g0()) {
            composerImpl.y()
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e_2.a_2.b
            }
            if (defaults and 0x2 != 0) {
                currentWidth = a1_2.e(R.dimen.dp_20, composerImpl)
            }
            if (defaults and 0x4 != 0) {
                currentColor = c3.e_2.p(composerImpl).b
            }
            if (defaults and 0x8 != 0) {
                currentAltColor = c3.e_2.p(composerImpl).j
            }
        }
        composerImpl.Y()
        // The outer modifier applies g_2.g with currentWidth, n8_2.x with ku.a_2.a_5, then
        // q3.o_2.a with true and EmptySemantics. The same currentWidth also sizes both
        // DualBarContent layers.
        p6_2.a(
            q3.o_2.a(
                n8_2.x(androidx.compose.foundation.layout.g_2.g(currentModifier, currentWidth), ku.a_2.a_5),
                true, EmptySemantics
            ),
            null, 0L, 0L, null, 0.0f,
            g2.b_2.c(1316491488, DualBarContent(currentWidth, currentAltColor, fraction, currentColor), composerImpl),
            composerImpl, 1572864, 62
        )
    }
    val scope = composerImpl.b0()
    if (scope != null) {
        // The saved scope replays this call with the resolved modifier, width and colors, but with
        // the original changed and defaults.
        scope.d = DualBarUpdateScope(fraction, currentWidth, changed, defaults, currentColor, currentAltColor, currentModifier)
    }
}
