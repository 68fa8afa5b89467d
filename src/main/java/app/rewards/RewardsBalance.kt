/*
 * Shows two stacked bonus-cash lines through BonusText. The first is the reward available to apply
 * now and the second is the reward earned on this order, each amount formatted by
 * BonusCashReward.format and accented.
 */
package app.rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import pricing.BonusCashReward
import theme.AppTheme

@Composable
fun RewardsBalance(availableReward: BonusCashReward, earnableReward: BonusCashReward) {
    Column {
        // The themed bonus cash label is inserted into the surrounding string resources, so its
        // wording comes from AppTheme rather than the format strings.
        BonusText(
            startText = stringResource(
                R.string.apply_bonus_cash,
                stringResource(AppTheme.strings.rewards.bonusCashLabel)
            ),
            accentText = BonusCashReward.format(availableReward),
            endText = stringResource(R.string.available)
        )
        BonusText(
            startText = stringResource(id = R.string.you_will_earn),
            accentText = BonusCashReward.format(earnableReward),
            endText = stringResource(
                R.string.bonus_cash_on_this_order,
                stringResource(AppTheme.strings.rewards.bonusCashLabel)
            )
        )
    }
}
