/*
 * Renders an error screen for one g_2: a full-size, backgrounded and padded box holds a column
 * with the value's error and description texts. The box also holds a button whose click finishes
 * the Activity resolved from the current Context. The box and the column each go through the same
 * node set-up sequence on composerImpl. The lambda stored at the end reruns the whole function
 * with the same argument.
 */
package app.connection

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c1.k2_2
import c8.g_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.internal.measurement.n8_2
import d4.h_2
import e0.y_2
import g1.p_2
import h3.w_2
import k3.o4_2
import k3.x1_2
import s2.b1_2
import s2.e0_2
import app.supply.i0_2
import t1.n0_2
import t1.o7_2
import x3.o_2
import y1.k_2
import y1.u3_2

object ConnectionErrorContent {
    fun showConnectionError(
        assuranceConnectionError: g_2,
        composer: k_2,
        changed: Int
    ) {
        val composerImpl = composer.r(1182168821)
        var dirty = changed
        // The 0xe bits are filled in only when the caller left them at zero: 4 if
        // composerImpl.L(assuranceConnectionError) is true, else 2, so changed 0 with L true gives
        // dirty 4.
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.L(assuranceConnectionError)) 4 else 2) or changed
        }
        // With dirty masked by 0xb equal to 2 (bit 1 set, bits 0 and 3 clear) and composerImpl.u()
        // true, only composerImpl.y() runs and nothing below is emitted.
        if ((dirty and 0xb) == 2 && composerImpl.u()) {
            composerImpl.y()
        } else {
            val modifier = e_2.a_2.b
            val fillMaxSize = androidx.compose.foundation.layout.g_2.c
            // The background wraps fillMaxSize, and padded adds f_2.g on top; only padded is
            // handed to the box content through w_2.a.
            val background = androidx.compose.foundation.a_2.b(fillMaxSize, n8.a_2.a, b1_2.a)
            val padded = f_2.g(background, n8.b_2.b.e, 0.0f, 2)

            // Box filling the screen
            composerImpl.e(733328855)
            val boxMeasurePolicy = g1.i.f(composerImpl)
            composerImpl.e(-1323940314)
            val densityLocal = x1_2.f_4
            val density = composerImpl.l(densityLocal) as g4.b_2
            val layoutDirectionLocal = x1_2.l_3
            val layoutDirection = composerImpl.l(layoutDirectionLocal) as g4.l_2
            val viewConfigurationLocal = x1_2.q_3
            val viewConfiguration = composerImpl.l(viewConfigurationLocal) as o4_2
            val nodeFactory = j3.g_2.a_2.b_4
            val boxContent = w_2.a(padded)
            val applier = composerImpl.a
            if (applier !is y1.e_2) {
                // fails when no applier is present
                n8_2.K()
            }
            composerImpl.t()
            // When composerImpl.O is true, z builds a node from nodeFactory; otherwise C is
            // called. The u3_2.a setters below run after either branch.
            if (composerImpl.O) {
                composerImpl.z(nodeFactory)
            } else {
                composerImpl.C()
            }
            composerImpl.x = false
            val setMeasurePolicy = j3.g_2.a_2.f_4
            u3_2.a(composerImpl, boxMeasurePolicy, setMeasurePolicy)
            val setDensity = j3.g_2.a_2.d_4
            u3_2.a(composerImpl, density, setDensity)
            val setLayoutDirection = j3.g_2.a_2.g_4
            u3_2.a(composerImpl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = j3.g_2.a_2.h
            e8.a_2.b(
                0,
                boxContent,
                a1.x1_2.b(composerImpl, viewConfiguration, setViewConfiguration, composerImpl),
                composerImpl,
                2058660585
            )
            val boxScope = c_2.a

            // Column with the error texts
            val spacing = g1.c_2.g(n8.b_2.c.b)
            composerImpl.e(-483455358)
            // Repeats the box's node steps with a column policy built from the spacing and
            // l2.b_2.a_2.m, reusing the same locals and setters but taking its content from
            // fillMaxSize.
            val columnMeasurePolicy = p_2.a(spacing, l2.b_2.a_2.m, composerImpl, 6)
            composerImpl.e(-1323940314)
            val columnDensity = composerImpl.l(densityLocal) as g4.b_2
            val columnLayoutDirection = composerImpl.l(layoutDirectionLocal) as g4.l_2
            val columnViewConfiguration = composerImpl.l(viewConfigurationLocal) as o4_2
            val columnContent = w_2.a(fillMaxSize)
            if (applier !is y1.e_2) {
                n8_2.K()
            }
            composerImpl.t()
            if (composerImpl.O) {
                composerImpl.z(nodeFactory)
            } else {
                composerImpl.C()
            }
            composerImpl.x = false
            u3_2.a(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            u3_2.a(composerImpl, columnDensity, setDensity)
            u3_2.a(composerImpl, columnLayoutDirection, setLayoutDirection)
            e8.a_2.b(
                0,
                columnContent,
                a1.x1_2.b(composerImpl, columnViewConfiguration, setViewConfiguration, composerImpl),
                composerImpl,
                2058660585
            )
            e8.b_2.a(composerImpl, 0)

            val error = assuranceConnectionError.error
            val titleColor = e0_2.g
            val fontFamily = x3.e_2.z
            val titleSize = k6_2.w(24)
            val titleWeight = o_2.G
            val titleStyle = i0_2(titleColor, titleSize, titleWeight, fontFamily, null, 4194264)
            val fullWidth = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
            val textAlignment = l2.b_2.a_2.e
            o7_2.b(
                error, androidx.compose.foundation.layout.g_2.r(fullWidth, textAlignment, 2), 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532
            )

            val description = assuranceConnectionError.description
            val descriptionColor = e0_2.f
            val descriptionSize = k6_2.w(18)
            val descriptionWeight = o_2.E
            // The description differs from the title by colour e0_2.f, size 18, weight o_2.E, the
            // extra h_2(4) and a different final integer.
            val descriptionStyle =
                i0_2(descriptionColor, descriptionSize, descriptionWeight, fontFamily, h_2(4), 4177880)
            o7_2.b(
                description,
                androidx.compose.foundation.layout.g_2.r(
                    androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
                    textAlignment,
                    2
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl,
                48, 0, 65532
            )
            // Called once after the two texts and again after the button, matching the two
            // e8.a_2.b calls.
            do_.e_2.b(composerImpl, false, true, false, false)

            // The result is nullable; with null, the safe call in the click lambda makes the click
            // do nothing.
            val activity: Activity? =
                k2_2.d(composerImpl.l(AndroidCompositionLocals_androidKt.b_4) as Context)
            // Placed through boxScope.a with l2.b_2.a_2.h, and its content is
            // ConnectionErrorComposables.dismissButtonLambda.
            n0_2.c(
                {
                    activity?.finish()
                },
                boxScope.a(modifier, l2.b_2.a_2.h),
                false,
                null,
                null,
                ConnectionErrorComposables.dismissButtonLambda,
                composerImpl,
                805306368,
                508
            )
            do_.e_2.b(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.b0()
        if (scope != null) {
            // Recomposes this content with the same error.
            scope.d = { nextComposer: k_2, _: Int ->
                showConnectionError(assuranceConnectionError, nextComposer, y_2.h(changed or 1))
            }
        }
    }
}
