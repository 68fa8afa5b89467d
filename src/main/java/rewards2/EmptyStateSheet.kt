/*
 * Dialog fragment that supplies RewardHistoryContent as its composable body.
 */
package rewards2

import androidx.compose.runtime.Composable
import rewardhistory.RewardHistoryContent

class EmptyStateSheet : InjectableDialogFragment() {

    @Composable
    override fun Content() {
        RewardHistoryContent()
    }
}
