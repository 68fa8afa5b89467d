/*
 * Shows a full-width lazy column of privacy entries, adding a spacer before every index after the
 * first. An entry is drawn only when its isLoggedIn flag is set. Taps are forwarded through
 * onItemClick to the caller.
 */
package app.more.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.model.PrivacyItem
import app.components.ColumnSpacer
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R

@Composable
fun PrivacySection(
    privacyItems: List<PrivacyItem>,
    onItemClick: (PrivacyItem) -> Unit = {}
) {

    LazyColumn(modifier = Modifier.fillMaxWidth(1f),
        contentPadding = PaddingValues(
            top = dimensionResource(R.dimen.dp_4),
            bottom = dimensionResource(R.dimen.dp_4),
        )
    ) {
        itemsIndexed(privacyItems) { index, item ->
            // Spacing only between items, not above the first one
            if (index != 0) {
                ColumnSpacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.dp_8))
                )
            }
            // The spacer above is chosen by index before this check, so hidden entries still
            // affect the gaps. For example, with [A logged out, B logged in], index 0 draws
            // nothing and index 1 draws a spacer, then B.
            if (item.isLoggedIn) {
                PrivacyItem(
                    privacy = item,
                    onPrivacyClick = {
                        onItemClick(it)
                    },
                )
            }
        }
    }
}
