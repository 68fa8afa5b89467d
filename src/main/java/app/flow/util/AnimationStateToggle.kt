/*
 * Toggles three scale states: above 2 the first returns to 1 and the others to 0, otherwise the
 * first jumps to 4.
 */
package app.flow.util

import androidx.compose.runtime.MutableState
/**
 * Switches between the enlarged and the reset state.
 */
internal class AnimationStateToggle(
    private val scaleA: MutableState<Float>,
    private val scaleB: MutableState<Float>,
    private val scaleC: MutableState<Float>,
) : Function1<r2.c_2, Unit> {

    override fun invoke(
        it: r2.c_2,
    ) {
        // For example, 4 becomes 1, while 1.5 becomes 4 and leaves the other two unchanged.
        if (scaleA.value > 2f) {
            scaleA.value = 1f
            scaleB.value = 0f
            scaleC.value = 0f
        } else {
            scaleA.value = 4f
        }
    }
}
