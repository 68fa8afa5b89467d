/*
 * Renders the voice call block as a column. The column holds the voice call icon, a title
 * formatted with the voice call name, a subtitle, and a line made of a secondary-colored prompt
 * followed by a link-colored "call again" span. A tap inside the tagged span calls onRetry. When
 * bit 0 of defaults is set, onRetry is replaced by an empty action. The changed and dirty masks
 * decide whether the body is skipped. At the end, a restart lambda is registered that calls this
 * function again with the same retry action and defaults.
 */
package app.verification.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.c_2
import b1.a1_2
import c1.f1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import dimens.DimenLookup
import e0.y_2
import g1.p_2
import app.supply.i0_2
import app.supply.z_2
import t1.o7_2
import theme.AppTheme
import typography.TextDefaults
import app.interop.u6_2
import x3.o_2
import y1.u3_2

fun VoiceCallContent(
    onRetry: () -> Unit,
    composer: y1.k_2,
    changed: Int,
    defaults: Int
) {
    // dirty starts as changed and only ever gains bits from it.
    var dirty = changed
    val restartComposer = composer.r(-388550709)
    // When bit 0 of defaults is set, dirty gets 6 and the retry becomes an empty lambda further
    // down.
    val usesDefaultRetry = defaults and 1
    var retryAction = onRetry

    if (usesDefaultRetry != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // This runs when the caller left bits 0xe of changed clear. It ORs in 4 if m(onRetry)
        // returns true and 2 otherwise. For example, changed = 0 with m false gives dirty = 2.
        dirty = (if (restartComposer.m(onRetry)) 4 else 2) or changed
    }

    // The body is skipped only when dirty masked with 0xb equals 2. dirty = 2 and dirty = 6 both
    // give 2, but dirty = 4 gives 0 and always runs the body.
    if ((dirty and 0xb) == 2 && restartComposer.u()) {
        restartComposer.y()
    } else {
        if (usesDefaultRetry != 0) {
            retryAction = {}
        }

        // column hosting the voice call explanation
        val companionModifier = androidx.compose.ui.e_2.a_2.b
        val columnModifier = f_2.f(
            g_2.c(companionModifier, 1.0f),
            a1_2.e(R.dimen.dp_16, restartComposer),
            a1_2.e(R.dimen.dp_40, restartComposer)
        )
        val alignment = l2.b_2.a_2.n
        val measurePolicy = p_2.a(g1.c_2.c, alignment, restartComposer, 48)

        val keyHash = restartComposer.P
        val localMap = restartComposer.T()
        val materializedModifier = c_2.c(restartComposer, columnModifier)
        val nodeFactory = j3.g_2.a_2.b_4

        // n8_2.K() runs when the composer's a field is not a y1.e_2. The node setup below
        // continues either way.
        if (restartComposer.a !is y1.e_2<*>) {
            n8_2.K()
        }
        restartComposer.t()
        // If O is set, the node comes from nodeFactory. Otherwise C() is called.
        if (restartComposer.O) restartComposer.z(nodeFactory)
        else restartComposer.C()

        // The measure policy, the local map and, after the key hash check, the materialized
        // modifier are written through u3_2.a in that order.
        u3_2.a(restartComposer, measurePolicy, j3.g_2.a_2.f_4)
        u3_2.a(restartComposer, localMap, j3.g_2.a_2.e_4)

        val setKeyHash = j3.g_2.a_2.i
        // The key hash is written when O is set or when f() returns something other than keyHash.
        if (restartComposer.O || restartComposer.f() != keyHash) {
            a1.c_2.b(keyHash, restartComposer, keyHash, setKeyHash)
        }

        u3_2.a(restartComposer, materializedModifier, j3.g_2.a_2.c_4)

        f1_2.a(
            o3.d_2.a(R.drawable.ic_voice_call, restartComposer, 0),
            u6_2.B(R.string.voice_call_icon_description, restartComposer),
            null, null, null, 0.0f, null,
            restartComposer, 8, 124
        )

        val title = u6_2.C(
            R.string.voice_call_title,
            arrayOf<Any>(u6_2.B(AppTheme.strings(restartComposer).voiceCall.nameRes, restartComposer)),
            restartComposer
        )
        val titleStyle = TextDefaults.textStyle(
            0, 3, 0L,
            DimenLookup.fontSizeResource(R.dimen.dp_18, restartComposer, 0),
            restartComposer, o_2.H
        )
        o7_2.b(
            title,
            f_2.i(companionModifier, 0.0f, a1_2.e(R.dimen.dp_32, restartComposer), 0.0f, 0.0f, 13),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, restartComposer, 0, 0, 65532
        )

        val subtitle = u6_2.B(R.string.voice_call_sub_title, restartComposer)
        val subtitleSize = DimenLookup.fontSizeResource(R.dimen.dp_14, restartComposer, 0)
        val regularWeight = o_2.E
        val subtitleStyle = TextDefaults.textStyle(3, 2, 0L, subtitleSize, restartComposer, regularWeight)
        o7_2.b(
            subtitle,
            f_2.i(companionModifier, 0.0f, a1_2.e(R.dimen.dp_8, restartComposer), 0.0f, 0.0f, 13),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            subtitleStyle, restartComposer, 0, 0, 65532
        )

        // This outer group wraps the building of the annotated text and is closed by the X(false)
        // right after builder.h(). Each inner M group is closed after its own span.
        restartComposer.M(-856205296)
        val builder = s3.b_2.a_2()

        restartComposer.M(-856204817)
        val promptSize = DimenLookup.fontSizeResource(R.dimen.dp_14, restartComposer, 0)
        val promptColor = AppTheme.colors(restartComposer).secondaryText
        val promptIndex = builder.g(
            z_2(
                promptColor, promptSize, regularWeight, null, null, null, null, 0L,
                null, null, null, 0L, null, null, null, 65528
            )
        )
        // The finally block makes sure the index returned by g() always reaches e(), even if the
        // string lookup throws.
        try {
            builder.b(u6_2.B(R.string.did_not_receive_call, restartComposer))
        } finally {
            builder.e(promptIndex)
        }
        restartComposer.X(false)

        // The space sits outside both styled spans and separates the prompt from the link.
        builder.b(" ")
        // the tagged span below is the clickable "call again" part
        builder.f("TAG_CALL_AGAIN", "")

        restartComposer.M(-856193985)
        val callAgainSize = DimenLookup.fontSizeResource(R.dimen.dp_14, restartComposer, 0)
        val callAgainColor = AppTheme.colors(restartComposer).linkText
        val callAgainIndex = builder.g(
            z_2(
                callAgainColor, callAgainSize, regularWeight, null, null, null, null, 0L,
                null, null, null, 0L, null, null, null, 65528
            )
        )
        try {
            builder.b(u6_2.B(R.string.call_again, restartComposer))
        } finally {
            builder.e(callAgainIndex)
        }
        restartComposer.X(false)

        // The click handler matches the span by the name TAG_CALL_AGAIN, so the tag used here and
        // the one in the handler must stay identical.
        val annotatedText = builder.h()
        restartComposer.X(false)

        val linkModifier = f_2.i(companionModifier, 0.0f, a1_2.e(R.dimen.dp_24, restartComposer), 0.0f, 0.0f, 13)
        val linkTextStyle = i0_2(0L, 0L, null, null, 0L, 0L, null, null, 3, 0L, 16744447)

        restartComposer.M(-856180075)
        // The click lambda is rebuilt when L(annotatedText) reports a change, when dirty masked
        // with 0xe equals 4, or when f() returns the y1.k_2.a_2.a value. Otherwise the cached
        // lambda is reused.
        val invalid = restartComposer.L(annotatedText) or ((dirty and 0xe) == 4)
        var clickHandler = restartComposer.f()
        if (invalid || clickHandler === y1.k_2.a_2.a) {
            // retryAction is copied into a local val, so the lambda keeps the action chosen in
            // this pass.
            val retry = retryAction
            clickHandler = { offset: Int ->
                if (annotatedText.c("TAG_CALL_AGAIN", offset, offset).firstOrNull() != null) {
                    retry()
                }
            }
            restartComposer.F(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = clickHandler as (Int) -> Unit
        restartComposer.X(false)

        n1.l_2.a(
            annotatedText, linkModifier, linkTextStyle, false, 0, 0, null, onClick,
            restartComposer, 0, 120
        )

        restartComposer.X(true)
    }

    // b0() may return null. Only a non-null scope gets the restart lambda, which passes changed OR
    // 1 through y_2.h along with the original defaults.
    val scope = restartComposer.b0()
    if (scope != null) {
        val retry = retryAction
        scope.d = { recomposer: y1.k_2, _: Int ->
            VoiceCallContent(retry, recomposer, y_2.h(changed or 1), defaults)
        }
    }
}
