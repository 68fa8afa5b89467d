/*
 * Builds the signed-out rewards banner: an InfoBanner titled with the shop name whose body shows
 * the brand logo, a headline, a bonus-cash message and one ActionButton. BonusCashBanner holds the
 * whole layout. AddBrandRewardsButton and SignUpOrLoginButton only choose the button label and
 * forward the reward, click handler and info handler to it. The body text depends on the reward: a
 * positive amount is placed inside a styled sentence, while a null reward or an amount of zero or
 * less gets a plain fallback message.
 */
package app.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import pricing.BonusCashReward
import app.ui.banner.InfoBanner
import theme.AppTheme
import dimens.DimenLookup
import com.eldenex.android.R

/**
 * The defaults let callers omit the reward, which leads to the fallback text, and the info action,
 * which becomes a no-op lambda passed on to InfoBanner.
 */
@Composable
fun BonusCashBanner(
    bonusCash: BonusCashReward? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
    infoClick: () -> Unit = {}
) = InfoBanner(
    title = stringResource(
        R.string.bonus_cash_banner_title,
        stringResource(AppTheme.brand.strings.shopName)
    ),
    backgroundColor = AppTheme.colors.primary,
    infoClick
) {
    // The body uses the same primary colour that is passed to InfoBanner, so the column matches
    // the banner behind it.
    Column(
        Modifier
            .background(AppTheme.colors.primary)
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_22),
                end = dimensionResource(R.dimen.dp_24)
            )
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_20)))

        Row(Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(AppTheme.brand.images.logo),
                contentDescription = "",
                modifier = Modifier.size(
                    width = dimensionResource(R.dimen.dp_54),
                    height = dimensionResource(R.dimen.dp_65)
                )
            )

            Spacer(Modifier.width(dimensionResource(R.dimen.dp_15)))

            // This column sits to the right of the logo, after the fixed-width spacer.
            Column {
                Text(
                    text = stringResource(
                        R.string.bonus_cash_signed_out_title,
                        stringResource(AppTheme.brand.strings.shopName)
                    ),
                    color = Color.White,
                    fontSize = DimenLookup.fontSizeResource(R.dimen.dp_21)
                )

                // Both checks matter. A null reward shows the fallback, and so does a non-positive
                // amount such as 0f, so a zero amount is never shown as a bonus.
                if (bonusCash != null && bonusCash.amount > 0f) {
                    // Styles are pushed in sequence and never popped, so each one applies to the rest of the text
                    val text = buildAnnotatedString {
                        pushStyle(SpanStyle(color = Color.White, fontSize = DimenLookup.fontSizeResource(R.dimen.dp_14)))
                        append(stringResource(R.string.bonus_cash_signed_out_body_part1))
                        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        // append adds no separators, so these padding spaces keep the bold amount
                        // apart from the neighbouring resource strings.
                        append(" ${BonusCashReward.format(bonusCash)} ")
                        // This resets only the weight for the trailing text; the white colour and
                        // size from the first style still apply.
                        pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                        append(
                            stringResource(
                                R.string.bonus_cash_signed_out_body_part2,
                                stringResource(AppTheme.brand.strings.rewardsName)
                            )
                        )
                    }
                    Text(text = text)
                } else {
                    // The fallback repeats the first span style's colour and size, so both
                    // branches render body text alike.
                    Text(
                        text = stringResource(
                            R.string.bonus_cash_signed_out_no_bonus_cash,
                            stringResource(AppTheme.brand.strings.rewardsName)
                        ),
                        color = Color.White,
                        fontSize = DimenLookup.fontSizeResource(R.dimen.dp_14)
                    )
                }
            }
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))

        // The label and click handler are passed straight through unchanged.
        ActionButton(buttonText, onButtonClick)

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
    }
}

/**
 * The label includes the shop name. Clicks go to onClick and the info action goes to
 * viewRewardInfo.
 */
@Composable
fun AddBrandRewardsButton(
    reward: BonusCashReward? = null,
    onClick: () -> Unit,
    viewRewardInfo: () -> Unit = {}
) = BonusCashBanner(
    bonusCash = reward,
    buttonText = stringResource(
        R.string.add_brand_rewards,
        stringResource(AppTheme.brand.strings.shopName)
    ),
    onButtonClick = onClick,
    infoClick = viewRewardInfo
)

/**
 * The arguments are positional in BonusCashBanner's parameter order. Both handlers are () -> Unit,
 * so swapping those parameters would still compile but would misroute the clicks.
 */
@Composable
fun SignUpOrLoginButton(
    reward: BonusCashReward? = null,
    onClick: () -> Unit,
    viewRewardInfo: () -> Unit = {}
) = BonusCashBanner(
    reward,
    stringResource(R.string.sign_up_or_login),
    onClick,
    viewRewardInfo
)
