/*
 * Reopens the auto-conversion bottom sheet to edit existing settings, seeded from the view state
 * and the view model's stored threshold and limit. ConvertResultAction takes the result bundle,
 * TrackUpdateAutoConversionErrorAction is the other callback, and the update form event is then
 * logged.
 */
package rewards5

import app.dialog.showResultDialog
import com.eldenex.feature.rewards.fragment.AutoConversionBottomSheet
import com.eldenex.feature.rewards.model.AutoConversionState
import com.eldenex.android.rewards.RewardsFragment
import app.rewards.history.RewardsViewState

class UpdateAutoConversionAction (
    private val fragment: RewardsFragment,
    private val viewState: RewardsViewState
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // Stored values win; a null threshold or bonusCashLimit falls back to the 1000 and 6
            // that EnableAutoConversionAction always uses. The fifth flag is true here, where the
            // enable path passes false.
            showResultDialog(
                AutoConversionBottomSheet.Factory.newInstance(
                    AutoConversionState(
                        viewState.totalWellnessPoints,
                        viewState.pointsToConvert,
                        viewModel.threshold ?: 1000,
                        viewModel.bonusCashLimit ?: 6,
                        true,
                        !raPreferenceManager.isAutoPointConvertEnabled
                    )
                ),
                ConvertResultAction(fragment),
                    TrackUpdateAutoConversionErrorAction(fragment)
            )
            // Logged when the sheet is requested; the error action resends this name with event81.
            viewModel.trackConversionEvent("app:form:update-auto-convert-settings",
                "app:form:update-auto-convert-settings",
                "event2")
        }
    }
}
