/*
 * Stores the arguments of one showStar call. Each time it is invoked, it calls showStar with them
 * again, reusing the saved defaults and adding bit 0x1 to the saved changed through y_2.h. The
 * flags given to invoke are not read.
 */
package app.rating

import e0.y_2
import y1.k_2
class ProgressUpdateScope(
    fraction: Double,
    width: Float,
    changed: Int,
    defaults: Int,
    color: Long,
    altColor: Long,
    modifier: androidx.compose.ui.e_2?
) : (k_2, Int) -> Unit {
    val fraction: Double = fraction
    val modifier: androidx.compose.ui.e_2? = modifier
    val width: Float = width
    val color: Long = color
    val altColor: Long = altColor
    val changed: Int = changed
    val defaults: Int = defaults

    override fun invoke(composer: k_2, flags: Int) {
        val fraction: Double = this.fraction
        val modifier: androidx.compose.ui.e_2? = this.modifier
        val width: Float = this.width
        val color: Long = this.color
        val altColor: Long = this.altColor
        showStar(fraction, width, y_2.h(changed or 0x1), defaults, color, altColor, composer, modifier)
    }
}
