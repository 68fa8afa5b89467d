/*
 * Result callback for the disable dialog: it records the setting as off for tracking, then turns
 * auto-conversion off.
 */
package rewards5

import android.os.Bundle
import com.eldenex.android.rewards.RewardsFragment

class ClearAutoConversionFlagsAction (
    private val fragment: RewardsFragment
    ) : (Bundle) -> Unit {

    override fun invoke(it: Bundle) {
        fragment.viewModel.trackAutoConversionSetting(false)
        fragment.viewModel.enableDisableAutoConversion(false)
    }
}
