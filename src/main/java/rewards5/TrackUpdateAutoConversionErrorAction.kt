/*
 * Second callback of the update sheet: it logs the update form name with event81 instead of
 * event2.
 */
package rewards5

import com.eldenex.android.rewards.RewardsFragment

class TrackUpdateAutoConversionErrorAction (
    private val fragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackConversionEvent("app:form:update-auto-convert-settings",
            "app:form:update-auto-convert-settings",
            "event81")
    }
}
