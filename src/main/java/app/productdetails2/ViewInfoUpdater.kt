package app.productdetails2

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
/**
 * Updates the info state, then suspends on [viewInfoSource].
 */
suspend fun ViewInfoUpdater(
    infoState: MutableState<String>,
    info: String,
    viewInfoSource: ModalBottomSheetState
) {
    // The state is set before suspending, so the new info shows even if the source call never
    // returns.
    infoState.value = info
    viewInfoSource.show()
}
