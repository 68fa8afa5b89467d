package app.productdetails2

import androidx.compose.runtime.MutableState
/**
 * Updates the info state, then suspends on [viewInfoSource].
 */
suspend fun ViewInfoUpdater(
    infoState: MutableState<String>,
    info: String,
    viewInfoSource: t1.e4_2
) {
    // The state is set before suspending, so the new info shows even if the source call never
    // returns.
    infoState.value = info
    viewInfoSource.c()
}
