/*
 * Turns two float states into an IntOffset read at call time, rounding each to the nearest integer
 * (2.5 becomes 3) and ignoring the density.
 */
package app.imagebox

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetLambda(
    val xOffset: MutableState<Float>,
    val yOffset: MutableState<Float>
) : (Density) -> IntOffset {

    override fun invoke(it: Density): IntOffset = IntOffset(xOffset.value.roundToInt(), yOffset.value.roundToInt())

}
