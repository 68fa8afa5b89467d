/*
 * Builds a modifier that scales and moves its content with pinch and pan gestures when zoomEnabled
 * is true, and otherwise only makes it clickable. Scale and the two offsets live in state objects
 * cached in the composer, so they survive recomposition. The graphics layer and offset read them,
 * the first gesture detector writes them, and the second hands them, together with onZoomEnd, to
 * PositionUpdater.
 */
package app.imagebox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import app.flow.util.PositionUpdater
import kotlin.Function3
import kotlin.math.roundToInt

/**
 * The Function3 shape, taking a Modifier, Composer and change flags, lets an instance be called as
 * a composable modifier factory.
 */
class ZoomableModifier(private val onZoomEnd:() -> Unit, private val onClick:() -> Unit, private val zoomEnabled: Boolean):
    Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(mod: Modifier, compose: Composer, changed: Int): Modifier {
        // Every path must reach endReplaceableGroup before returning, or the composer's group
        // structure is left unbalanced.
        compose.startReplaceableGroup(-651360568)

        // state objects are kept so the zoom-end handler can read and reset them
        val scaleState = compose.cache(false) { mutableStateOf(1f) }
        // cache(false) builds each state only on first composition; later passes reuse the same
        // object.
        val offsetXState = compose.cache(false) { mutableStateOf(0f) }
        val offsetYState = compose.cache(false) { mutableStateOf(0f) }
        var scale by scaleState
        var offsetX by offsetXState
        var offsetY by offsetYState

        val mod1 = if (zoomEnabled) {
            mod.graphicsLayer(
                scaleX = scale,
                scaleY = scale
            ).offset {
                IntOffset(
                    offsetX.roundToInt(),
                    offsetY.roundToInt()
                )
            }
                .pointerInput(Unit) {
                    detectTransformGestures { centroid, pan, zoom, _ ->
                        scale = (scale * zoom)
                        // Pan deltas accumulate in pixels; an offset of 10.4 is drawn at 10 after
                        // roundToInt.
                        offsetX += pan.x
                        offsetY += pan.y
                    }
                }
                .pointerInput(Unit) {
                    detectTransformGestures(
                        panZoomLock = false,
                        onGesture = PositionUpdater(scaleState, onZoomEnd, offsetXState, offsetYState)
                    )
                }
        } else {
            // The lambda is rebuilt only when composition reports onClick as changed, so
            // recompositions with the same callback reuse it.
            val onClickLect = compose.cache(compose.changed(onClick)) { { onClick() } }
            mod.clickable(onClick = onClickLect)
        }
        val baseMod = mod.then(mod1)

        compose.endReplaceableGroup()
        return baseMod
    }
}
