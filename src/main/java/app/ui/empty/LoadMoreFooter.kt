package app.ui.empty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.paging.LoadState
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.appColors

/**
 * Source form of the lowered LoadMoreSection.loadMoreContent in LoadMoreSection.kt: same layout, strings, resources and
 * callbacks: a "load more results" button that calls
 * [retry] when a page failed (an error wins over loading), a progress indicator while loading, else nothing.
 */
@Composable
fun LoadMoreSection(error: LoadState.Error?, loading: Boolean, retry: () -> Unit) {
    val padding = Modifier.padding(top = dimensionResource(R.dimen.dp_16), bottom = dimensionResource(R.dimen.dp_16))
    if (error != null) {
        TextButton(
            onClick = retry,
            modifier = padding.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(backgroundColor = Color.Transparent),
        ) {
            Text(
                text = stringResource(R.string.load_more_results),
                style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_16)),
            )
        }
    } else if (loading) {
        Box(modifier = padding, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = appColors().primary)
        }
    }
}
