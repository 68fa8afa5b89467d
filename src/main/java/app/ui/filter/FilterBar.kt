/*
 * Builds a rounded filter panel with a bold title in the theme's primary colour above a padded,
 * full-width row of filter chips. It works with any array of ColoredLabel values. The caller holds
 * the current choice and passes it in as selectedFilter, and FilterRow reports taps back through
 * onFilterSelected. The bar itself keeps no selection state.
 */
package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.coupon.ColoredLabel
@Composable
fun <T : ColoredLabel> FilterBar(
    filters: Array<T>,
    selectedFilter: T,
    onFilterSelected: (T) -> Unit = {}) {
    // Clipping the Surface to this shape trims both the title and the row's rectangular background
    // to the same rounded corners.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(dimen(R.dimen.dp_10))),
    ) {
        Column {
            Text(
                stringResource(R.string.filter_result), modifier = Modifier.padding(
                    start = dimen(R.dimen.dp_18),
                    top = dimen(R.dimen.dp_16),
                ),
                color = MaterialTheme.colors.primary, fontSize = fontSizeResource(R.dimen.dp_12),
                fontWeight = FontWeight.Bold
            )
            // Background comes before padding in the chain, so the surface colour also fills the
            // padded area around the chips.
            Row(
                modifier = Modifier
                    .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
                    .padding(
                        start = dimen(R.dimen.dp_18),
                        top = dimen(R.dimen.dp_8),
                        end = dimen(R.dimen.dp_18),
                        bottom = dimen(R.dimen.dp_16)
                    )
                    .fillMaxWidth(1f),
            ) {
                FilterRow(
                    filters = filters,
                    selectedFilter = selectedFilter,
                    onFilterSelected = onFilterSelected,
                )
            }
        }
    }
}
