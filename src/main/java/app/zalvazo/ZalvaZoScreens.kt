/*
 * Draws a vertical list of tappable family action cards. ZalvaZoContent picks which rows appear
 * and in what order, and routes each row's tap to the matching callback in a ZalvaZoItemClick.
 * FamilyActionRow renders one card with a leading icon, a bold title with an optional smaller
 * subtitle, and a trailing icon, and the whole card takes the tap. No state is kept, since every
 * value comes from parameters, resources or AppTheme.
 */
package app.zalvazo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import app.helpers.fontSizeResource
import theme.AppTheme
import app.typography.appTextStyle

@Composable
fun FamilyActionRow(
    iconRes: Int,
    endIconRes: Int,
    titleText: String,
    subtitleText: String? = null,
    onClick: () -> Unit = {}
) {
    // The padding sits outside the card and has no bottom side, so stacked cards are 16 dp apart
    // and the last one has no bottom margin. Because clickable comes after padding, the outer
    // margin does not take taps.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16)
            )
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
        backgroundColor = AppTheme.colors.cardBackground,
        elevation = dimensionResource(R.dimen.dp_4)
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.dp_24),
                    top = dimensionResource(R.dimen.dp_24),
                    end = dimensionResource(R.dimen.dp_24),
                    bottom = dimensionResource(R.dimen.dp_24)
                )
                .fillMaxWidth()
        ) {
            // Every leading icon shares one content description from AppTheme, whatever iconRes
            // is.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(AppTheme.strings.iconDescription.resId),
                modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_16))
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This column is the only weighted child of the Row, so it takes all the width
                // left after the trailing icon is measured and pushes that icon to the end. The
                // 2.8 value alone changes nothing.
                Column(modifier = Modifier.weight(2.8f)) {
                    Text(
                        text = titleText,
                        style = appTextStyle(
                            color = AppTheme.colors.primaryText,
                            fontSize = fontSizeResource(R.dimen.dp_16),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // A null or empty subtitle draws nothing, and the check also smart-casts
                    // subtitleText to String.
                    if (!subtitleText.isNullOrEmpty()) {
                        Text(
                            text = subtitleText,
                            style = appTextStyle(
                                color = AppTheme.colors.secondaryText,
                                fontSize = fontSizeResource(R.dimen.dp_12),
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
                // The description is always the right-chevron string, even when endIconRes is
                // another drawable such as the access-link icon.
                Icon(
                    painter = painterResource(endIconRes),
                    contentDescription = stringResource(R.string.right_chevron)
                )
            }
        }
    }
}

@Composable
fun ZalvaZoContent(
    showViewFamilyMembers: Boolean = false,
    itemClicks: ZalvaZoItemClick = ZalvaZoItemClick()
) {
    Column {
        // Only the view-members row depends on this flag, so the list has two or three cards.
        if (showViewFamilyMembers) {
            FamilyActionRow(
                iconRes = R.drawable.ic_view_family,
                endIconRes = R.drawable.ic_right_arrow_manage_family,
                titleText = stringResource(R.string.txt_view_family_members),
                onClick = itemClicks.onViewFamilyClick
            )
        }

        FamilyActionRow(
            iconRes = R.drawable.ic_add_family,
            endIconRes = R.drawable.ic_right_arrow_manage_family,
            titleText = stringResource(R.string.txt_add_family_member),
            onClick = itemClicks.onAddFamilyClick
        )

        // This is the only row that passes a subtitle, so it is the only card with two lines of
        // text.
        FamilyActionRow(
            iconRes = R.drawable.ic_access_family,
            endIconRes = R.drawable.ic_access_family_link,
            titleText = stringResource(R.string.txt_access_to_my_pharmacy),
            subtitleText = stringResource(R.string.txt_allow_manage_prescriptions),
            onClick = itemClicks.onAccessFamilyClick
        )
    }
}
