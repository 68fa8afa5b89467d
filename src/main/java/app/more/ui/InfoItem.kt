/*
 * Draws one tappable card for an InfoItem: an elevated Surface with rounded corners that holds a
 * row with the item's icon and its label. The label comes from the item's string resource, with
 * the brand name supplied as a format argument. Labels with a placeholder embed the name, and
 * labels without one ignore the extra argument, as Java formatting does. Tapping the card calls
 * onClick with no arguments; InfoList binds that call to the specific item.
 */
package app.more.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.model.InfoItem
import theme.AppTheme
import com.eldenex.android.R
import com.eldenex.android.R.dimen
import androidx.compose.ui.text.font.FontFamily

@Composable
fun InfoCard(
    info: InfoItem,
    onClick: () -> Unit = {}
) {
    // Each dimension is read once per composition and reused below, dp10 for the corner radius and
    // dp4 for the elevation.
    val dp4 = dimensionResource(dimen.dp_4)
    val dp10 = dimensionResource(dimen.dp_10)
    // The top padding comes before clickable in the modifier chain, so the 24 gap above the card
    // is outside the tap area. Surface's shape gives the rounded corners.
    Surface(
        modifier = Modifier
            .padding(start = 0.dp, end = 0.dp, top = dimensionResource(dimen.dp_24), bottom = 0.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(dp10),
        elevation = dp4
    ) {
        // The background is set before the padding, so the theme background also fills the row's
        // insets. The row has a 12 top inset but none at the bottom; the space below comes from
        // the image's 13 and the label's 12 bottom padding.
        Row(
            modifier = Modifier
                .background(color = AppTheme.colors.background)
                .padding(
                    start = dimensionResource(dimen.dp_16),
                    top = dimensionResource(dimen.dp_12),
                    end = dimensionResource(dimen.dp_16),
                    bottom = 0.dp
                )
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = info.icon),
                contentDescription = stringResource(R.string.more_list_icon_content_description),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = dimensionResource(dimen.dp_13)
                )
            )

            // The 12 start and end padding keeps the label apart from the icon.
            // align(CenterVertically) matches the row's own verticalAlignment.
            Text(
                text = stringResource(
                    info.itemName, stringResource(R.string.brand_name)
                ),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(dimen.dp_12),
                        top = 0.dp,
                        end = dimensionResource(dimen.dp_12),
                        bottom = dimensionResource(dimen.dp_12)
                    )
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Default
            )
        }
    }
}
