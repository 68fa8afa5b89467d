/*
 * Composes a status message followed by a retry button in one Row, centred vertically. The caller
 * supplies the text's color, and its padding and font size come from dimension resources.
 */
package ui.info

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R
import resources.fontSizeResource
import retry.RetryButton
import theme.appTextStyle
@Composable
fun InfoText(info: String, infoColor: Color, onRetry: () -> Unit = {}) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = info,
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.dp_4),
                horizontal = dimensionResource(R.dimen.dp_8),
            ),
            color = infoColor,
            style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_16)),
        )
        // The button is placed on every composition; when the caller omits onRetry, the default
        // empty lambda makes a tap do nothing.
        RetryButton(onRetry)
    }
}
