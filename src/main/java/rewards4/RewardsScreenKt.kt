/*
 * Renders a rewards sign-up card in Compose, stacked vertically: the brand logo, a headline naming
 * the brand's rewards program, a subtitle, a divider, two benefits side by side, and a full-width
 * button. Tapping the button calls the caller's onClick, which defaults to doing nothing.
 * BenefitRow draws each benefit as an icon above a title. Colors, images and brand strings come
 * from AppTheme, and sizes come from dimension resources, so the card keeps no state of its own.
 */
package rewards4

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import dimens.DimenLookup
import styles.TextDefaults
import theme.AppTheme
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RewardsContent(
    onClick: () -> Unit = {}
) {
    // The rounded background comes before the padding, so the 16dp side and 24dp vertical insets
    // fall inside the card's colored shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AppTheme.colors.cardBackground,
                RoundedCornerShape(dimensionResource(R.dimen.dp_8))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_24)
            )
    ) {
        Image(
            painterResource(AppTheme.brand.images.logo),
            stringResource(R.string.rewards_logo_description),
            Modifier
                .width(dimensionResource(R.dimen.dp_175))
                .height(dimensionResource(R.dimen.dp_72))
        )

        // The inner stringResource first resolves the brand's rewards name, which then fills the
        // format argument of join_rewards.
        Text(
            text = stringResource(
                R.string.join_rewards,
                stringResource(AppTheme.brand.strings.rewardsName)
            ),
            style = TextDefaults.style(
                fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16),
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_22))
        )
        Text(
            text = stringResource(R.string.rewards_sub_title),
            style = TextDefaults.style(
                fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16),
                fontWeight = FontWeight.Normal
            ),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8))
        )

        Divider(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_16)),
            color = AppTheme.colors.divider,
            thickness = dimensionResource(R.dimen.dp_1)
        )

        // The benefit columns have no weight, so each takes its natural width. They sit 41dp
        // apart: two 20dp spacers around a 1dp rule.
        Row(Modifier.padding(top = dimensionResource(R.dimen.dp_16))) {
            BenefitRow(
                R.drawable.ic_earn_bonus_cash,
                stringResource(
                    R.string.earn_bonus_cash_shop,
                    stringResource(AppTheme.brand.strings.shopName)
                ),
                stringResource(R.string.earn_bonus_cash_description)
            )

            Spacer(Modifier.width(dimensionResource(R.dimen.dp_20)))
            // Given a width of 1dp and a height of 80dp, this Divider draws a vertical rule rather
            // than the usual horizontal line.
            Divider(
                color = AppTheme.colors.primaryContent,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_1))
                    .height(dimensionResource(R.dimen.dp_80))
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_20)))

            BenefitRow(
                R.drawable.ic_get_deals,
                stringResource(R.string.get_member_deals),
                stringResource(R.string.member_deals_description)
            )
        }

        // The modifier order matters. The top padding comes first, so the 24dp gap lies outside
        // the 44dp-high area. The clip then rounds only that area, and the 100dp radius is larger
        // than half its height, which gives a pill shape.
        Button(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dp_24))
                .height(dimensionResource(R.dimen.dp_44))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_100)))
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(AppTheme.colors.buttonBackground),
            onClick = { onClick() }
        ) {
            Text(
                stringResource(
                    R.string.keyAddPayemtDomComposeTitle
                ))
        }
    }
}

/**
 * Lays out one benefit as a 50dp icon, a 4dp gap, then the title in semibold primaryContent text
 * at the theme's body size.
 */
@Composable
fun BenefitRow(iconId: Int, title: String, description: String) {
    Column {
        // The description serves as the icon's content description; only the title is shown as text.
        Image(
            painterResource(iconId),
            description,
            Modifier.size(dimensionResource(R.dimen.dp_50))
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
        Text(
            title,
            style = TextDefaults.style(
                fontSize = AppTheme.fontSizes.body,
                color = AppTheme.colors.primaryContent,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
