/*
 * Renders a full-width lazy column of MoreOptionsItem rows, each drawn by MoreListItem, with a
 * spacer between neighbouring rows. A tapped row is passed up unchanged through onItemClicked, so
 * the caller decides what happens next.
 */
package app.more.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.model.MoreOptionsItem
import app.components.ColumnSpacer
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R

@Composable
fun MoreItemsSection(
    moreItems: List<MoreOptionsItem>,
    selected:Boolean = false,
    onItemClicked: (MoreOptionsItem) -> Unit = {}
) {

    // Content padding is added once at the list's top and bottom, not around each row.
    LazyColumn(modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            top = dimensionResource(R.dimen.dp_8),
            bottom = dimensionResource(R.dimen.dp_8),
        )
    ) {
        itemsIndexed(moreItems) { index, item ->
            // Spacing only between items, not above the first one
            if (index != 0) {
                ColumnSpacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.dp_8))
                )
            }
            // Whatever item MoreListItem reports is forwarded, so with the default handler clicks
            // are dropped.
            MoreListItem(
                more = item,
                onClick = {
                    onItemClicked(it)
                },
            )
        }
    }
}
