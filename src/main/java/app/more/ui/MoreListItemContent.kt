/*
 * Draws one row of the More list from a PrivacyItem: the item's icon, its name text and, only when
 * the item is flagged as a link, a trailing link-out icon. Every image and text is looked up from
 * resource ids carried by the item, so the caller passes ids rather than ready strings or bitmaps.
 */
package app.more.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.settings.model.PrivacyItem
import com.eldenex.android.R

@Composable
fun MoreListItemContent(item: PrivacyItem) {
    // The row pads start, top and end but not bottom. The space under the row comes from each
    // child's own bottom padding, so changing those child paddings changes the row height.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_12),
                end = dimensionResource(id = R.dimen.dp_16),
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // item.icon must be a drawable resource id, which painterResource turns into the Painter
        // that the Image draws.
        val icon: Painter = painterResource(id = item.icon)
        Image(
            painter = icon,
            contentDescription = stringResource(id = R.string.more_list_icon_content_description),
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.dp_13))
        )

        // The text's start and end padding is the only gap between it and the icons on either side
        // of it.
        Text(
            text = stringResource(id = item.itemName),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dp_12),
                    end = dimensionResource(id = R.dimen.dp_12),
                    bottom = dimensionResource(id = R.dimen.dp_15)
                )
                .align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
        )
        // When isLink is false, the row ends after the text. The trailing icon reuses the same
        // content description string as the leading icon.
        if (item.isLink) {
            Image(
                painter = painterResource(id = R.drawable.ic_link_out),
                contentDescription = stringResource(id = R.string.more_list_icon_content_description),
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.dp_13))
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
