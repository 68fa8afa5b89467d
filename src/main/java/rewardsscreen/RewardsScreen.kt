package rewardsscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.helpers.fontSizeResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.rewards.effects.PointsAndBonusSection
import app.rewards.history.RewardsViewState
import com.eldenex.android.R
import rewards.RewardsCard
import rewards4.ConvertPointsSection
import rewards4.RewardOptions
import rewards4.RewardsViewActions
import rewards4.showLoginSignupButtons
import rewards4.showRewardsProgress
import theme.AppTheme

/**
 * Source form of the lowered RewardsPanel in rewards4/CustomerAddressRegionFragment.kt, the rewards
 * tab's panel: same layout, strings, resources and callbacks. A signed-out user gets the sign-in /
 * create-account prompt, a divider, then the digital coupons and weekly ad links; a signed-in user
 * who is not a rewards member gets rewards4.RewardsScreen (the join card and the links); a member
 * gets the card with the points and bonus cash cards, the progress and coins, the auto-conversion
 * rows and the expiry and how-to-earn texts, then the links and the rewards card link (the card's
 * barcode sheet) between dividers. The lowered panel's names read here under the view state's and
 * actions' names: showConvertPoints is [RewardsViewState.isPointsConversionEnabled],
 * onConvertPointsClick is [RewardsViewActions.onConvertButtonClick]; its
 * `RewardsCard.showRewardsCard` is the composable rewards.RewardsCard (rewards/RewardsCard.kt).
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
                MemberCard(rewardsDetails, actions)
                Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)))
                RewardOptions(true, actions.onDigitalCouponsClick, actions.onWeeklyAdClick)
                Divider(Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_16)))
                RewardsCard(rewardsDetails.isLoggedIn, actions.onRewardsCardClick)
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

/**
 * The member's card (the lowered panel's rewards card column): the points and bonus cash cards
 * (their clicks open the points and bonus cash activity), the progress with its coins, a
 * rounded rule, the auto-conversion label with the
 * edit-settings link, the auto-conversion switch with its text, the convert-now row, the expiry
 * texts and the
 * how-to-earn link. The switch asks to turn auto-conversion on or off; what it shows comes from
 * [state].
 */
@Composable
private fun MemberCard(state: RewardsViewState, actions: RewardsViewActions) {
    // The theme's rewards currency name (AppTheme.texts.rewards.currencyNameRes in the lowered panel)
    val currencyName = stringResource(R.string.eldenex_bonuscash)
    val textColor = AppTheme.colors.textPrimary
    Column(
        Modifier
            .background(Color.White, RoundedCornerShape(16))
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_8),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_16)
            )
    ) {
        PointsAndBonusSection(
            state.myPoints,
            state.bonusCash,
            state.pendingBonusCash,
            actions.onPointsActivityClick,
            actions.onBonusActivityClick
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        showRewardsProgress(state.progressValue, state.numberOfToken, state.coinsValue.orEmpty(), state.isTokenActive)
        Divider(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_12), bottom = dimensionResource(R.dimen.dp_8))
                .height(2.dp)
                .background(colorResource(R.color.med_grey), RoundedCornerShape(1.dp))
        )
        Row(
            Modifier.padding(bottom = dimensionResource(R.dimen.dp_16)).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.convert_my_points_to_bonuscash, currencyName),
                Modifier.weight(7.5f, true),
                color = textColor,
                fontSize = fontSizeResource(R.dimen.dp_12),
                fontWeight = FontWeight.Bold
            )
            EditSettingsButton(Modifier.weight(2.5f, true), state, actions)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(
                checked = state.autoConversionToggleEnabled,
                onCheckedChange = { switchOn ->
                    if (switchOn) actions.onShowEnableBottomSheetDialog() else actions.onShowDisableBottomSheetDialog()
                },
                modifier = Modifier.padding(end = 12.dp),
                colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.primary)
            )
            Text(switchText(state, currencyName), color = textColor, fontSize = fontSizeResource(R.dimen.dp_12))
        }
        ConvertPointsSection(state.isPointsConversionEnabled, actions.onConvertButtonClick)
        Text(
            stringResource(R.string.points_expire),
            Modifier.padding(top = dimensionResource(R.dimen.dp_12)).align(Alignment.CenterHorizontally),
            color = textColor,
            fontSize = fontSizeResource(R.dimen.dp_11),
            fontStyle = FontStyle.Italic
        )
        Text(
            stringResource(R.string.bonuscash_expires, currencyName),
            Modifier.align(Alignment.CenterHorizontally),
            color = textColor,
            fontSize = fontSizeResource(R.dimen.dp_12),
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Bold
        )
        ClickableText(
            AnnotatedString(stringResource(R.string.how_do_i_earn)),
            Modifier.align(Alignment.CenterHorizontally).padding(top = dimensionResource(R.dimen.dp_8)),
            style = TextStyle(color = textColor, fontSize = fontSizeResource(R.dimen.dp_12), textDecoration = TextDecoration.Underline),
            onClick = { actions.onShowHowToEarnBottomSheetDialog() }
        )
    }
}

/** The edit-settings link (the lowered EditSettingsButton): shown only while auto-conversion is on. */
@Composable
private fun EditSettingsButton(modifier: Modifier, state: RewardsViewState, actions: RewardsViewActions) {
    if (state.autoConversionToggleEnabled) {
        ClickableText(
            AnnotatedString(stringResource(R.string.edit_settings)),
            modifier,
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_12),
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            ),
            onClick = { actions.onShowUpdateSettingsBottomSheetDialog() }
        )
    }
}

/**
 * The text beside the switch (the lowered dimenText): with auto-conversion on, the threshold points,
 * and the end date when [RewardsViewState.showPointsConversionExpiryDate] is set; with it off, the
 * text with the currency name.
 */
@Composable
private fun switchText(state: RewardsViewState, currencyName: String): String =
    if (state.autoConversionToggleEnabled) {
        if (state.showPointsConversionExpiryDate) {
            stringResource(
                R.string.auto_convert_bonuscash_switch_on_with_expiry_date,
                state.minThresholdPoints,
                state.endDateOfAutoConversion
            )
        } else {
            stringResource(R.string.auto_convert_bonuscash_switch_on, state.minThresholdPoints)
        }
    } else {
        stringResource(R.string.auto_convert_bonuscash_switch_off, currencyName)
    }
