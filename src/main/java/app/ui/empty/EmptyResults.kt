package app.ui.empty

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R

/** Source form of the lowered EmptyResultsContent.showEmptyResults in EmptyResultsContent.kt: same layout, strings, resources and callbacks (the "no results" placeholder). */
@Composable
fun EmptyResultsContent() {
    showPlaceholder(
        painterResource(R.drawable.ic_emptylist),
        stringResource(R.string.item_not_found),
        stringResource(R.string.no_results_found),
        null,
        null,
    )
}
