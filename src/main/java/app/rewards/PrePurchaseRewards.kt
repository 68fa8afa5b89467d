/*
 * Draws the rewards section with Compose: a top spacer, then an info banner holding a points
 * checkbox beside the balance, then a divider. Checkbox changes go through RewardStatusListener,
 * which passes on the checked flag and the available-points amount as text to
 * onRewardStatusChanged. The banner's info action goes to onViewRewardInfo. Both callbacks default
 * to the no-op objects, so callers may omit them.
 */
package app.rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dropdown.Checkbox
import app.rewards.state.RewardsUiState
import theme.AppTheme
import app.ui.banner.InfoBanner
import com.eldenex.android.R

// ================= RewardsContent =================

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RewardsContent(
    rewards: RewardsUiState.Rewards,
    enabled: Boolean,
    onRewardStatusChanged: (Boolean, String) -> Unit = NoOpRewardStatusListener,
    onViewRewardInfo: () -> Unit = NoOpCallback,
) {
    Column {
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_10))
        )

        // The typography is wrapped in rememberUpdatedState, so the banner gets a State that
        // follows the current body style across recompositions; onViewRewardInfo is passed on
        // unchanged.
        InfoBanner(
            rememberUpdatedState(AppTheme.typography.body),
            AppTheme.colors.bannerBackground,
            onViewRewardInfo
        ) {
            // Starts checked when points are already applied
            val checkedState = remember {
                // remember has no key, so this runs only on the first composition; later changes
                // to appliedPoints do not reset the box. Any non-zero amount, such as 0.5, starts
                // it checked.
                mutableStateOf(rewards.appliedPoints.amount != 0.0f)
            }
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dp_14),
                        end = dimensionResource(R.dimen.dp_14)
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The first argument is true only when there are at least 0.009 available
                        // points: 0.01 gives true, 0.005 gives false. The listener is rebuilt on
                        // each recomposition from the current rewards.
                        Checkbox(
                            rewards.availablePoints.amount >= 0.009,
                            enabled,
                            checkedState,
                            RewardStatusListener(onRewardStatusChanged, rewards),
                        )
                        Spacer(
                            modifier = Modifier.width(dimensionResource(R.dimen.dp_16))
                        )
                        // Shows the available points next to the balance, both read from the same
                        // rewards object.
                        RewardsBalance(
                            rewards.availablePoints,
                            rewards.balance
                        )
                    }
                }
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.dp_10))
                )
            }
        }

        // Closes the section with a separator in the theme's divider colour.
        Divider(
            color = AppTheme.colors.divider,
            thickness = dimensionResource(R.dimen.dp_1)
        )
    }
}
