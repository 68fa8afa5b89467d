/*
 * Second callback of the disable dialog: it logs the disable form name again, with event81 in
 * place of event2.
 */
package rewards5

import com.eldenex.android.rewards.RewardsFragment

class TrackDisableAutoConversionErrorAction (
    private val fragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackConversionEvent("app:form:disable-auto-conversion",
            "app:form:disable-auto-conversion",
            "event81")
    }
}
