/*
 * Result callback for the update sheet: like AutoConversionResultAction, it forwards the threshold
 * and timeframe (0 if absent) to requestConversion.
 */
package rewards5

import android.os.Bundle
import com.eldenex.android.rewards.RewardsFragment

class ConvertResultAction (
    private val fragment: RewardsFragment
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        fragment.requestConversion(
                it.getInt("KEY_THRESHOLD"),
                it.getInt("KEY_TIMEFRAME")
            )
    }
}
