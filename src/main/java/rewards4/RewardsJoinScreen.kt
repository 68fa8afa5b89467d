package rewards4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.rewards.history.RewardsViewState
import com.eldenex.android.R

/**
 * Source form of the lowered RewardsScreen in CustomerAddressRegionFragment.kt: same layout,
 * strings, resources and callbacks. What a signed-in user who is not a rewards member sees: the
 * join card, a divider 16 dp below it, then the digital coupons and weekly ad links.
 */
@Composable
fun RewardsScreen(actions: RewardsViewActions, state: RewardsViewState) {
    RewardsContent(actions.joinRARewardsClick)
    Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)))
    RewardOptions(state.isLoggedIn, actions.onDigitalCouponsClick, actions.onWeeklyAdClick)
}
