/*
 * Draws a horizontal, lazily composed row of outlined chips, one per filter, each bordered in its
 * label's colour. FilterRow marks a chip as selected when it is equal to selectedFilter and routes
 * the chip's click to onFilterSelected. Nothing is stored here, so a chip only looks selected once
 * the caller passes the new value back in.
 */
package app.ui.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.coupon.ColoredLabel
import androidx.compose.ui.res.dimensionResource
import app.helpers.fontSizeResource
import com.eldenex.android.R
@Composable
fun <T : ColoredLabel> FilterChip(item: T, selected: Boolean, onFilterItemClicked: (T) -> Unit) {
    // A selected chip is filled with its label colour and shows white text. An unselected chip
    // uses text-button colours and draws its text in the label colour instead.
    OutlinedButton(
        onClick = {
            onFilterItemClicked(item)
        },
        border = BorderStroke(dimensionResource(R.dimen.dp_1),colorResource(item.color)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_16)),
        colors = if (selected)
            ButtonDefaults.outlinedButtonColors(
                backgroundColor = colorResource(item.color),
            )
        else
            ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.colors.secondary,
            ),
    ) {
        Text(text = stringResource(item.displayName), fontSize = fontSizeResource(R.dimen.dp_12), fontWeight =
            FontWeight.Medium,
            color = if (selected) Color.White
            else colorResource(item.color))
    }
}

@Composable
fun <T : ColoredLabel> FilterRow(
    filters: Array<T>,
    selectedFilter: T,
    onFilterSelected: (T) -> Unit = {}) {
    LazyRow(){
        // Selection is tested with ==, so if filters holds equal entries, every entry equal to
        // selectedFilter is highlighted.
        items(items = filters, itemContent = {
            item -> FilterChip(item = item,selected = item == selectedFilter,
            onFilterItemClicked = {
                onFilterSelected(it)
            }
        )
        })
    }
}
