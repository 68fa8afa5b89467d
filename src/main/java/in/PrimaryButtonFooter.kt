package `in`

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import theme.appColors

/** [content] filling the screen above a footer with one primary button labelled [buttonText]. */
@Composable
fun PrimaryButtonFooter(
    @StringRes buttonText: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column {
        Box(modifier = Modifier.weight(1f)) { content() }
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16)),
            colors = ButtonDefaults.buttonColors(backgroundColor = appColors().buttonBackground),
        ) {
            Text(text = stringResource(buttonText), color = appColors().buttonText)
        }
    }
}
