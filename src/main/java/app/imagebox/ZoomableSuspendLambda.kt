package app.imagebox

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.flow.util.AnimationStateToggle
// Listens for double taps on the pointer input scope and hands them to the toggle.
suspend fun ZoomableSuspendLambda(
    scope: PointerInputScope,
    scale: MutableState<Float>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>
) = scope.detectTapGestures(
    onDoubleTap = AnimationStateToggle(scale, offsetX, offsetY)
)
