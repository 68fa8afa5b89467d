package rewards4

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.stepper.HtmlText
import com.eldenex.android.R

/**
 * A sheet that explains how something works: [title] with a close button that calls [onBack],
 * then the [content] text, which may hold simple HTML.
 */
@Composable
fun HowToEarnSection(
    title: String,
    @StringRes content: Int,
    onBack: () -> Unit = {},
) {
    Surface(
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16),
        )
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dp_16))
                .fillMaxWidth()
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                }
            }
            HtmlText(
                html = stringResource(content),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
                color = MaterialTheme.colors.onSurface,
            )
        }
    }
}
