/*
 * Emits a layout node holding, in order: showRatingStars for rating, a df.a_2.c call, a clickable
 * box sized from dimen dp_48 with the formatted review count, and a second df.a_2.c call.
 * Arguments use 3-bit slots of defaultsHandled (modifier 0xe, rating 0x70, reviewCount 0x380,
 * colors 0x1c00, onClick 0xe000), and defaults bits 0x1 to 0x10 mark them as defaulted in the same
 * order. The click lambda is cached under key 1992197629, and the restart on scope.d replays the
 * call with the resolved modifier, colors and action.
 */
package app.rating

import b1.a1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import e0.y_2
import t1.o7_2
import app.interop.u6_2
import y1.k_2
import y1.u3_2
fun showReviewCount(
    modifier: androidx.compose.ui.e_2?,
    rating: Double,
    reviewCount: Int,
    colors: RatingsAndReviewsColors?,
    onClick: (() -> Unit)?,
    composer: k_2,
    changed: Int,
    defaults: Int
) {
    var defaultsHandled: Int = changed
    val composerImpl = composer.r(-1624261200)
    val modifierDefault: Int = defaults and 0x1
    var currentModifier: androidx.compose.ui.e_2? = modifier
    if (modifierDefault != 0) {
        defaultsHandled = changed or 0x6
    } else if (changed and 0xe == 0) {
        defaultsHandled = (if (composerImpl.L(modifier)) 0x4 else 0x2) or changed
    }
    if (defaults and 0x2 != 0) {
        defaultsHandled = defaultsHandled or 0x30
    } else if (changed and 0x70 == 0) {
        defaultsHandled = defaultsHandled or if (composerImpl.Q(rating)) 0x20 else 0x10
    }
    if (defaults and 0x4 != 0) {
        defaultsHandled = defaultsHandled or 0x180
    } else if (changed and 0x380 == 0) {
        defaultsHandled = defaultsHandled or if (composerImpl.i(reviewCount)) 0x100 else 0x80
    }
    var currentColors: RatingsAndReviewsColors? = colors
    // A defaulted colors always gets 0x400 with no comparison; only a passed value goes through
    // composerImpl.L.
    if (changed and 0x1c00 == 0) {
        defaultsHandled = defaultsHandled or if (defaults and 0x8 == 0) {
            if (composerImpl.L(colors)) 0x800 else 0x400
        } else 0x400
    }
    val onClickDefault: Int = defaults and 0x10
    var action: (() -> Unit)? = onClick
    if (onClickDefault != 0) {
        defaultsHandled = defaultsHandled or 0x6000
    } else if (changed and 0xe000 == 0) {
        defaultsHandled = defaultsHandled or if (composerImpl.m(onClick)) 0x4000 else 0x2000
    }
    // 0xb6db reads bit 0x1 plus the lowest and highest bit of each of the five slots. 9362 is
    // 0x2492, which is 0x2, 0x10, 0x80, 0x400 and 0x2000 together. The test therefore passes only
    // when every slot has its low bit set, no slot has its high bit set, and bit 0x1 is clear.
    if (defaultsHandled and 0xb6db == 9362 && composerImpl.u()) {
        composerImpl.y()
    } else {
        composerImpl.v0()
        val companion = androidx.compose.ui.e_2.a_2.b
        // With bit 0x1 of changed set and g0() false, every passed value is kept as received, even
        // when its defaults bit is set; only the colors slot bits are cleared.
        if (changed and 0x1 != 0 && !composerImpl.g0()) {
            composerImpl.y()
            if (defaults and 0x8 != 0) {
                defaultsHandled = defaultsHandled and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            if (defaults and 0x8 != 0) {
                // Default colors read fields b, j, b and a of c3.e_2.p(composerImpl), in the
                // constructor's argument order, calling p once per field.
                currentColors = RatingsAndReviewsColors(
                    c3.e_2.p(composerImpl).b,
                    c3.e_2.p(composerImpl).j,
                    c3.e_2.p(composerImpl).b,
                    c3.e_2.p(composerImpl).a
                )
                defaultsHandled = defaultsHandled and 0x1c00.inv()
            }
            if (onClickDefault != 0) {
                action = EmptyAction
            }
        }
        composerImpl.Y()
        val verticalAlignment = l2.b_2.a_2.k
        val horizontalArrangement = g1.c_2.a
        // For every modifier slot value the result is 0x30. For example, slot 0x6 gives (0x6 or
        // 0x180) shr 3 = 0x30. The 0x70 and 0xe masks below keep that 0x30 and drop the 0x1 that
        // bit 0x8 could add.
        val measureFlags: Int = (defaultsHandled and 0xe or 0x180) shr 3
        val rowMeasurePolicy = g1.s0_2.a(
            horizontalArrangement, verticalAlignment, composerImpl,
            measureFlags and 0x70 or (measureFlags and 0xe)
        )
        val rowCompoundKey: Int = composerImpl.P
        val rowLocals = composerImpl.T()
        val rowModifier = androidx.compose.ui.c_2.c(composerImpl, currentModifier)
        val nodeFactory = j3.g_2.a_2.b_4
        val applier = composerImpl.a
        // The node is created only if the applier is a y1.e_2; otherwise n8_2.K() runs and a
        // NullPointerException is thrown. After t(), z(nodeFactory) runs when O is true and C()
        // runs otherwise. Then measure policy, locals, compound key and modifier are set in that
        // order.
        if (applier !is y1.e_2<*>) {
            n8_2.K()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.z(nodeFactory)
        } else {
            composerImpl.C()
        }
        val setMeasurePolicy = j3.g_2.a_2.f_4
        u3_2.a(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        val setLocals = j3.g_2.a_2.e_4
        u3_2.a(composerImpl, rowLocals, setLocals)
        val setCompoundKey = j3.g_2.a_2.i
        if (composerImpl.O || composerImpl.f() != rowCompoundKey) {
            a1.c_2.b(rowCompoundKey, composerImpl, rowCompoundKey, setCompoundKey)
        }
        val setModifier = j3.g_2.a_2.c_4
        u3_2.a(composerImpl, rowModifier, setModifier)
        val rowScope = g1.w0_2.a
        // showRatingStars receives null as its first argument with defaults 0x1. Rating's flags
        // stay unshifted in slot 0x70, because rating is the second argument in both calls.
        showRatingStars(
            null, rating, currentColors!!.fillColor, currentColors.backgroundColor, currentColors.borderColor,
            composerImpl, defaultsHandled and 0x70, 0x1
        )
        df.a_2.c(androidx.compose.foundation.layout.f_2.e(companion, a1_2.e(R.dimen.dp_2, composerImpl)), composerImpl)
        val alignedModifier = rowScope.b(companion, verticalAlignment)
        composerImpl.M(1992197629)
        // Only 0x4000 counts as changed. A defaulted onClick (0x6000) or an unchanged one (0x2000)
        // reuses the cached handler, unless f() returns k_2.a_2.a.
        val onClickChanged: Boolean = defaultsHandled and 0xe000 == 0x4000
        var clickHandler: Any? = composerImpl.f()
        if (onClickChanged || clickHandler === k_2.a_2.a) {
            val currentAction = action
            val handler: () -> Unit = { currentAction!!.invoke() }
            clickHandler = handler
            composerImpl.F(handler)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = clickHandler as () -> Unit
        composerImpl.X(false)
        val boxModifier = androidx.compose.foundation.layout.g_2.n(
            androidx.compose.foundation.b_2.c(alignedModifier, false, null, clickAction, 0x7),
            a1_2.e(R.dimen.dp_48, composerImpl),
            a1_2.e(R.dimen.dp_48, composerImpl), 0.0f, 12
        )
        val boxMeasurePolicy = g1.i.e(l2.b_2.a_2.a, false)
        val boxCompoundKey: Int = composerImpl.P
        val boxLocals = composerImpl.T()
        val materializedBoxModifier = androidx.compose.ui.c_2.c(composerImpl, boxModifier)
        if (applier !is y1.e_2<*>) {
            n8_2.K()
            throw NullPointerException()
        }
        composerImpl.t()
        if (composerImpl.O) {
            composerImpl.z(nodeFactory)
        } else {
            composerImpl.C()
        }
        u3_2.a(composerImpl, boxMeasurePolicy, setMeasurePolicy)
        u3_2.a(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.f() != boxCompoundKey) {
            a1.c_2.b(boxCompoundKey, composerImpl, boxCompoundKey, setCompoundKey)
        }
        u3_2.a(composerImpl, materializedBoxModifier, setModifier)
        val textModifier = androidx.compose.foundation.layout.c_2.a.a(companion, l2.b_2.a_2.e)
        // The text is string number_of_reviews with reviewCount as its single format argument. It
        // is styled by ao.a_2.e with currentColors.reviewLink.
        val reviewCountText: String = u6_2.C(R.string.number_of_reviews, arrayOf<Any>(reviewCount), composerImpl)
        val textStyle = ao.a_2.e(0, 13, currentColors.reviewLink, 0L, composerImpl, null)
        o7_2.b(
            reviewCountText, textModifier, 0L, 0L, null,
            x3.o_2.H, null, 0L, null, null,
            0L, 0, false, 0, 0,
            null, textStyle, composerImpl, 196608, 0, 65500
        )
        composerImpl.X(true)
        df.a_2.c(androidx.compose.foundation.layout.f_2.e(companion, a1_2.e(R.dimen.dp_2, composerImpl)), composerImpl)
        composerImpl.X(true)
    }
    val scope = composerImpl.b0()
    if (scope != null) {
        // The restart passes the resolved modifier, colors and action with the original defaults
        // and bit 0x1 added to changed. rating and reviewCount go as received.
        val restartModifier = currentModifier
        val restartColors = currentColors
        val restartAction = action
        scope.d = { restartComposer: k_2, _: Int ->
            showReviewCount(
                restartModifier,
                rating,
                reviewCount,
                restartColors,
                restartAction,
                restartComposer,
                y_2.h(changed or 0x1),
                defaults
            )
        }
    }
}
