/*
 * Draws one tappable card for an InfoItem: an elevated Surface with rounded corners, holding a row
 * with the item's icon followed by its title. A tap anywhere on the surface passes that same
 * InfoItem back to onClick, which defaults to a no-op. Colours come from AppTheme, and spacing and
 * elevation come from dimension resources.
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.settings.model.InfoItem
import app.theme.AppTheme
import com.eldenex.android.R

@Composable
fun ItemRow(
    info: InfoItem,
    onClick: (InfoItem) -> Unit = NoOpItemCallback
) {
    // The click handler sits on the Surface modifier, so the whole rounded card, padding included,
    // is the tap target.
    Surface(
        elevation = dimensionResource(R.dimen.dp_4),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_10)),
        modifier = Modifier.clickable { onClick(info) }
    ) {
        // The row has start, top and end padding but no bottom padding; the icon and the title
        // each add their own bottom padding instead.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.cardBackground, RectangleShape)
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_12),
                    end = dimensionResource(R.dimen.dp_16)
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(info.iconRes),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dp_13)),
                contentDescription = stringResource(R.string.more_list_icon_content_description)
            )
            // The title resource is formatted with the themed app name as its only argument, so a
            // title with a placeholder shows the app name. A title with no placeholder appears
            // unchanged.
            Text(
                text = stringResource(info.titleRes, stringResource(AppTheme.strings.appName.resId)),
                fontSize = 14.sp,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dp_12),
                        end = dimensionResource(R.dimen.dp_12),
                        bottom = dimensionResource(R.dimen.dp_12)
                    )
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * This default click handler drops the item, so taps do nothing unless the caller supplies
 * onClick.
 */
private object NoOpItemCallback : (InfoItem) -> Unit {
    override fun invoke(item: InfoItem) = Unit
}
