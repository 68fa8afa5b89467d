/*
 * Holds a modifier and a click callback, so its composable invoke draws ConvertButton with exactly
 * those two values.
 */
package rewards4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes [ConvertButton] with the captured arguments.
 */
class HowToEarnSectionRenderer(
    private val modifier: Modifier,
    private val onInfoClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ConvertButton(modifier, onInfoClick)
    }
}
