/*
 * Opens the rewards web page in any app handling ACTION_VIEW; requireActivity throws if the
 * fragment is detached.
 */
package rewards5

import android.content.Intent
import android.net.Uri
import com.eldenex.android.rewards.RewardsFragment

class OpenRewardsWebsiteAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        rewardsFragment.requireActivity().startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.pharmacy.example/rewards")
            )
        )
    }
}
