/*
 * Builds the lambda a lazy list calls for each index. It reads the pair at that index and shows
 * its first value as a section header. A dp_8 spacer and one row per sub-category follow. An index
 * outside items throws, so the list's item count must equal items.size.
 */
package app.more.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.components.ColumnSpacer
import app.settings.model.PushNotificationSubCategory
import app.settings.model.PushNotificationSubCategoryType
import com.eldenex.android.R

// Item content for a lazy list: one section header followed by its sub-category rows.
fun SectionListContent(
    items: List<Pair<String, List<PushNotificationSubCategory>>>,
    onToggle: (PushNotificationSubCategoryType, Boolean) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = items[index]
    val key = entry.first
    val subCategories = entry.second
    SectionHeader(text = key)
    ColumnSpacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_8)))
    for (subCategory in subCategories) {
        // Every row gets the same onToggle, so the handler tells rows apart only by the type
        // argument it is called with.
        SubCategoryRow(
            subCategory = subCategory,
            onPushNotificationCheckChanged = onToggle
        )
    }
}
