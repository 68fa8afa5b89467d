package rewardsscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.rewards.history.RewardsViewState
import com.eldenex.android.R
import rewards4.RewardOptions
import rewards4.RewardsViewActions
import rewards4.showLoginSignupButtons
import theme.AppTheme

/**
 * Source form of the lowered RewardsPanel in rewards4/CustomerAddressRegionFragment.kt, the rewards
 * tab's panel: same layout, strings, resources and callbacks for a signed-out user (the sign-in /
 * create-account prompt, a divider, the digital coupons and weekly ad links) and for a signed-in
 * user who is not a rewards member (rewards4.RewardsScreen: the join card and the links). A member
 * gets the links and the rewards card link (the card's barcode sheet) between dividers; the points,
 * progress and conversion rows above them are not drawn yet.
 */
@Composable
fun RewardsScreen(rewardsDetails: RewardsViewState, actions: RewardsViewActions) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(dimensionResource(R.dimen.dp_14))
    ) {
        if (rewardsDetails.isLoggedIn) {
            if (rewardsDetails.isPharmacyOnlyUser) {
                rewards4.RewardsScreen(actions, rewardsDetails)
            } else {
                Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)))
                RewardOptions(true, actions.onDigitalCouponsClick, actions.onWeeklyAdClick)
                Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)))
                TextButton(onClick = actions.onRewardsCardClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.view_rewards_card_label))
                }
                Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)))
            }
        } else {
            // Signed-out users get the sign-in / create-account prompt
            Column(
                Modifier
                    .background(Color.White, RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                    .padding(top = dimensionResource(R.dimen.dp_14))
            ) {
                showLoginSignupButtons(actions.onLoginClick, actions.onSignupClick)
            }
            Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_14)))
            RewardOptions(false, actions.onDigitalCouponsClick, actions.onWeeklyAdClick)
        }
    }
}
