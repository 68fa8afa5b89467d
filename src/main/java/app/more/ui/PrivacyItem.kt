/*
 * Shows a privacy entry as an elevated card with rounded corners, and draws its content with
 * MoreListItemContent. Taps report the item back through onPrivacyClick.
 */
package app.more.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.settings.model.PrivacyItem
import com.eldenex.android.R

@Composable
fun PrivacyItem(
    privacy: PrivacyItem,
    onPrivacyClick: (PrivacyItem) -> Unit = {}
) {
    Card(
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_10)),
        elevation = dimensionResource(R.dimen.dp_4),
        modifier = Modifier.clickable { onPrivacyClick(privacy) }
    ) {
        // The clip uses the same 10dp corner radius as the card, so the click feedback drawn after
        // it stays inside the rounded shape. Both this Surface and the outer Card are clickable
        // with the same callback.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_10)))
                .clickable(
                    onClick = remember(onPrivacyClick, privacy) {
                        PrivacyClickAction(onPrivacyClick, privacy)
                    }
                )
        ) {
            MoreListItemContent(item = privacy)
        }
    }
}
