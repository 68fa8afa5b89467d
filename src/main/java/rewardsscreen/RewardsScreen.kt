package rewardsscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.rewards.history.RewardsViewState
import com.eldenex.android.R
import rewards4.RewardsViewActions

/**
 * The rewards tab's panel (the compose form of rewards4's RewardsScreen): below the join-rewards
 * card (rewards4.RewardsContent, still on the build list), a divider, then the digital coupons and
 * weekly ad links side by side and, for a signed-in member, the rewards card link (the card's
 * barcode sheet).
 */
@Composable
fun RewardsScreen(rewardsDetails: RewardsViewState, actions: RewardsViewActions) {
    Column {
        Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)))
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = actions.onDigitalCouponsClick, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.txt_title_digital_coupons))
            }
            TextButton(onClick = actions.onWeeklyAdClick, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.title_weekly_ad))
            }
        }
        if (rewardsDetails.isLoggedIn) {
            Divider(Modifier.fillMaxWidth())
            TextButton(onClick = actions.onRewardsCardClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.view_rewards_card_label))
            }
        }
    }
}
