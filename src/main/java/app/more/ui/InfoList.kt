/*
 * Shows InfoItem entries in a LazyColumn, drawing each one as an InfoCard and passing the tapped
 * item to onItemClick. The 8 content padding adds space at the two ends of the list, not around
 * each card.
 */
package app.more.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.components.Separator
import app.settings.model.InfoItem
import com.eldenex.android.R.dimen

@Composable
fun InfoList(
    infoListItems: List<InfoItem>,
    onItemClick: (InfoItem) -> Unit = {}
) {
    val dp8 = dimensionResource(dimen.dp_8)
    LazyColumn(
        contentPadding = PaddingValues(start = 0.dp, top = dp8, end = 0.dp, bottom = dp8),
        modifier = Modifier
            .fillMaxWidth(1f)
    ) {
        itemsIndexed(infoListItems) { index, item ->
            // Space only between items, not above the first one
            if (index != 0) {
                Separator(Modifier.size(dp8))
            }
            InfoCard(
                info = item,
                onClick = { onItemClick(item) },
            )
        }
    }
}
