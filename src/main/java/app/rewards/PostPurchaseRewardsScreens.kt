/*
 * PostPurchaseRewardsNavHost repacks its navigation callbacks into a RewardsNavigation. It hands
 * that, the session and the bonus cash to SignedOutScreen and fills the content slot with
 * RewardsCard. RewardsCard draws a block of spacer, clickable banner, spacer and divider. It emits
 * nothing unless the bonus cash is present and its amount is above zero.
 */
package app.rewards

import account.auth.Session2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.banner.InfoBanner
import pricing.BonusCashReward
import com.eldenex.android.R
import theme.AppTheme

@Composable
fun PostPurchaseRewardsNavHost(
    session: Session2?,
    bonusCash: BonusCashReward?,
    navigation: PostPurchaseRewardsNavigation,
) {
    // remember has no keys, so this object keeps the callbacks from the first composition. The
    // content lambda below reads navigation.viewRewardInfo fresh on each recomposition.
    val callbacks = remember {
        RewardsNavigation(navigation.login, navigation.enrollInWellness, navigation.viewRewardInfo)
    }
    SignedOutScreen(
        session = session,
        reward = bonusCash,
        navigation = callbacks,
        content = {
            RewardsCard(
                bonusCash,
                navigation.viewRewardInfo
            )
        }
    )
}

@Composable
fun RewardsCard(
    bonusCash: BonusCashReward?,
    onClick: () -> Unit = NoOpAction,
) {
    // A null reward, or an amount such as 0f or below, emits nothing at all, including the spacers
    // and divider.
    if (bonusCash != null) {
        // Only shown when the order earns bonus cash.
        if (bonusCash.amount > 0f) {
            Column {
                Spacer(
                    Modifier.height(dimensionResource(R.dimen.dp_10))
                )
                // The banner's title is the bonus cash title string, and a tap anywhere on it
                // calls onClick.
                InfoBanner(
                    stringResource(AppTheme.strings.rewards.bonusCashTitle),
                    AppTheme.colors.bannerBackground,
                    onClick
                ) {
                    Row(
                        Modifier.padding(
                            start = dimensionResource(R.dimen.dp_14),
                            end = dimensionResource(R.dimen.dp_14)
                        )
                    ) {
                        // The text has three parts: a lead-in, the amount formatted by
                        // BonusCashReward.format, and a closing sentence that has the bonus cash
                        // title inserted as its format argument.
                        BonusText(
                            stringResource(R.string.you_will_earn),
                            BonusCashReward.format(bonusCash),
                            stringResource(
                                R.string.bonus_cash_on_this_order_to_use,
                                stringResource(AppTheme.strings.rewards.bonusCashTitle)
                            )
                        )
                    }
                }
                Spacer(
                    Modifier.size(dimensionResource(R.dimen.dp_12))
                )
                // Closes the block with a divider that separates it from whatever follows.
                Divider(
                    color = AppTheme.colors.divider,
                    thickness = dimensionResource(R.dimen.dp_1)
                )
            }
        }
    }
}
