/*
 * Second callback of the enable sheet: it logs the enable form name with event81 instead of
 * event2.
 */
package rewards5

import com.eldenex.android.rewards.RewardsFragment

class TrackEnableAutoConversionErrorAction (
    private val fragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackConversionEvent("app:form:enable-auto-conversion",
            "app:form:enable-auto-conversion",
            "event81")
    }
}
