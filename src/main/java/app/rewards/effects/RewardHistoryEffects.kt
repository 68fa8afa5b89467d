/*
 * Reacts to a navigation effect: when it is a points-history or reward-history failure, its
 * throwable is stored in remembered state that feeds an error dialog, and any other effect leaves
 * the stored error unchanged.
 */
package app.rewards.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.compose.dialog.ErrorDialog
import app.ui2.Route2
import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel
import com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel

/** Shows an error dialog for the latest points-history or reward-history error effect. */
@Composable
fun RewardHistoryEffects(
    effect: Route2,
) {
    // Remembered across recompositions, so a reported error stays until a later failure replaces
    // it.
    var error by remember { mutableStateOf<Throwable?>(null) }

    ErrorDialog(
        throwable = error,
    )

    // Keyed on effect, so the block reruns only when a different effect value arrives.
    LaunchedEffect(effect) {
        when (effect) {
            is PointsHistoryViewModel.PointsHistoryEvent.Failure -> {
                error = effect.throwable
            }

            is RewardHistoryViewModel.RewardHistoryEvent.Failure -> {
                error = effect.throwable
            }

            else -> Unit
        }
    }
}
