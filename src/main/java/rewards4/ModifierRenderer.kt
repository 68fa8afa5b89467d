package rewards4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes [EligiblePointsNote] with the captured modifier.
 */
class ModifierRenderer(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        // Each call renders EligiblePointsNote with the same captured modifier.
        EligiblePointsNote(modifier)
    }
}
