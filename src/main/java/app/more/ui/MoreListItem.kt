/*
 * Draws one tappable entry of a list as an elevated card with rounded corners. The card holds a
 * leading icon, a title built from a format string, and, for some items, a trailing link icon. A
 * tap anywhere on the card hands the same item back through onClick, so one callback can serve a
 * whole list. Colours come from AppTheme, and sizes come from dimension resources.
 */
package app.more.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.settings.model.MoreOptionsItem
import com.eldenex.android.R
import app.typography.textStyle
import androidx.compose.ui.text.font.FontWeight
import theme.AppTheme
import styles.TextDefaults

/**
 * @param more The icon item containing the drawable resource and name.
 * @param hideLinkIcon Whether to hide the link icon, even if it's a link.
 * @param onClick Callback triggered when the item is clicked.
 */
@Composable
fun MoreListItem(
    more: MoreOptionsItem,
    hideLinkIcon: Boolean = false,
    onClick: (MoreOptionsItem) -> Unit = {}
) {
    // Because the card's click passes the whole item rather than an index, the caller can tell
    // entries apart without any extra state.
    Card(
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_10)),
        elevation = dimensionResource(R.dimen.dp_4),
        modifier = Modifier.clickable { onClick(more) }
    ) {
        // The row sets no bottom padding. The space below comes from the children's own bottom
        // padding (13 on the icons, 12 on the text), so the row's height depends on its content.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.cardBackground)
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_12),
                    end = dimensionResource(R.dimen.dp_16)
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both images in the row share one content description string. The only difference
            // between them is the drawable.
            Image(
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.dp_13)),
                painter = painterResource(more.icon),
                contentDescription = stringResource(R.string.more_list_icon_content_description)
            )
            // The title resource is treated as a format string whose single argument is another
            // string resource, looked up from AppTheme.strings.itemArgument. If the title has no
            // placeholder, the extra argument is simply ignored when formatting.
            Text(
                text = stringResource(
                        more.title,
                        stringResource(
                            AppTheme.strings.itemArgument.resId
                        )
                    ),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dp_12),
                        bottom = dimensionResource(R.dimen.dp_12),
                        end = dimensionResource(R.dimen.dp_12)
                    )
                    .align(Alignment.CenterVertically),
                style = textStyle(
                    color = AppTheme.colors.primaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // The trailing icon appears only when the item's isDotVisible is true and the caller
            // has not set hideLinkIcon. For example, isDotVisible true with hideLinkIcon true
            // shows no icon.
            if (more.isDotVisible && !hideLinkIcon)
                Image(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.dp_13))
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_link_out),
                    contentDescription = stringResource(R.string.more_list_icon_content_description)
                )
        }
    }
}
