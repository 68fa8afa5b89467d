/*
 * Opens the disable dialog through showResultDialog, with ClearAutoConversionFlagsAction taking
 * the result bundle and TrackDisableAutoConversionErrorAction as the other callback.
 */
package rewards5

import app.dialog.showResultDialog
import rewards2.StoreSelectorScreen
import com.eldenex.android.rewards.RewardsFragment

class DisableAutoConversionAction (
    private val fragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            showResultDialog(
                StoreSelectorScreen(),
                ClearAutoConversionFlagsAction(fragment),
                TrackDisableAutoConversionErrorAction(fragment)
            )
            // Logged as soon as the dialog is requested, whatever the user chooses.
            viewModel.trackConversionEvent("app:form:disable-auto-conversion",
                "app:form:disable-auto-conversion",
                "event2")
        }
    }
}
