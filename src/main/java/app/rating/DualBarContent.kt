/*
 * Draws two layers of the same width, each given shape s2.b1_2.a. The first is filled with
 * altColor and stays in place. The second is filled with color and is moved left by the unfilled
 * share of the width. showDualBar builds it from its resolved values and passes it to g2.b_2.c as
 * content.
 */
package app.rating

import com.google.android.gms.internal.measurement.n8_2
import y1.k_2
class DualBarContent(
    width: Float,
    altColor: Long,
    fraction: Double,
    color: Long
) : (k_2, Int) -> Unit {
    val width: Float = width
    val altColor: Long = altColor
    val fraction: Double = fraction
    val color: Long = color

    override fun invoke(composer: k_2, changed: Int) {
        if (changed and 0xb == 0x2 && composer.u()) {
            composer.y()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.b
            // Example: width 20 with fraction 0.25 gives an x offset of -(1.0 - 0.25) * 20 = -15.
            // Fraction 1.0 gives 0, and 0.0 gives -20, a full width.
            val barWidth: Float = this.width
            val backgroundModifier = androidx.compose.foundation.layout.g_2.g(companion, barWidth)
            val shape = s2.b1_2.a
            g1.i.a(androidx.compose.foundation.a_2.b(n8_2.x(backgroundModifier, shape), altColor, shape), composer, 0)
            // The filled part is shifted left by the unfilled share of the width.
            g1.i.a(
                androidx.compose.foundation.a_2.b(
                    n8_2.x(
                        androidx.compose.foundation.layout.e_2.b(
                            androidx.compose.foundation.layout.g_2.g(companion, barWidth),
                            (-(1.0 - fraction) * barWidth).toFloat(), 0
                        ),
                        shape
                    ),
                    color, shape
                ),
                composer, 0
            )
        }
    }
}
