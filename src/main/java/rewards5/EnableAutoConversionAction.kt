/*
 * Shows the auto-conversion bottom sheet, seeded from the current view state, with
 * AutoConversionResultAction taking its result bundle and TrackEnableAutoConversionErrorAction as
 * the other callback. It then logs the enable form event.
 */
package rewards5

import app.dialog.showResultDialog
import com.eldenex.feature.rewards.fragment.AutoConversionBottomSheet
import com.eldenex.feature.rewards.model.AutoConversionState
import com.eldenex.android.rewards.RewardsFragment
import app.rewards.history.RewardsViewState

class EnableAutoConversionAction (
    private val fragment: RewardsFragment,
    private val viewState: RewardsViewState
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // The threshold and limit are fixed at 1000 and 6 rather than read from the view
            // model, and the fifth flag is false where the update path passes true. The last flag
            // is the inverse of the stored auto-convert preference.
            showResultDialog(
                AutoConversionBottomSheet.Factory.newInstance(
                    AutoConversionState(
                        viewState.totalWellnessPoints,
                        viewState.pointsToConvert,
                        1000,
                        6,
                        false,
                        !raPreferenceManager.isAutoPointConvertEnabled
                    )
                ),
                AutoConversionResultAction(fragment),
                    TrackEnableAutoConversionErrorAction(fragment)
            )
            // Logged when the sheet is requested, before any result arrives.
            viewModel.trackConversionEvent("app:form:enable-auto-conversion",
                "app:form:enable-auto-conversion",
                "event2")
        }
    }
}
