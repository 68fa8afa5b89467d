/*
 * Applies one transform-gesture step to shared scale and offset states, or fires onArrived for a
 * downward swipe near normal scale.
 */
package app.flow.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

class PositionUpdater(
    val scaleState: MutableState<Float>,
    val onArrived: () -> Unit,
    val xState: MutableState<Float>,
    val yState: MutableState<Float>
) : Function4<Offset, Offset, Float, Float, Unit> {

    override fun invoke(
        pCentroid: Offset,
        pan: Offset,
        zoom: Float,
        rotation: Float
    ) {
        val zoomLevel = zoom

        // The bounds check looks at the current scale, not the product. Below 0.3 the zoom is
        // ignored and the scale resets to 0.3. At 3.5 with zoom 1.2 the result is 4.2, and only
        // the next event sets it back to 4.
        val nextScale = when {
            scaleState.value < 0.3f -> 0.3f
            scaleState.value > 4f -> 4f
            else -> scaleState.value * zoomLevel
        }

        scaleState.value = nextScale

        // Near the default scale, a mostly vertical downward pan of more than 100px triggers the callback instead of moving
        if (scaleState.value < 1.1 && pan.y > 100 && abs(pan.x) < (pan.y / 5)) {
            onArrived()
        } else {
            // Pan is multiplied by the new scale, so at scale 2 a 10px pan moves the offset 20px.
            xState.value += pan.x * scaleState.value
            yState.value += pan.y * scaleState.value
        }
    }
}
