/*
 * Draws the item at one index as a category chip, selected when it equals selectedItem, followed
 * by a spacer.
 */
package app.ui.filter

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.coupon.ColoredLabel
import com.eldenex.android.R
import h1.c_2
/**
 * Renders the category at the given index as a chip, followed by a spacer.
 */
class CategoryItemContent(
    private val items: Array<Any?>,
    private val selectedItem: ColoredLabel?,
    private val onItemClick: (ColoredLabel) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: c_2,
        index: Int
    ) {
        // Every element reached by index must be a ColoredLabel; the unchecked cast throws
        // otherwise.
        val item = items[index] as ColoredLabel
        val selected = item == selectedItem
        // Remembered per onItemClick, so the chip keeps the same handler instance across
        // recompositions until the callback changes.
        CategoryChip(item, selected, remember(onItemClick) { CategoryClickHandler(onItemClick) })
        Spacer(modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_8)))
    }
}
