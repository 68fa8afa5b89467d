/*
 * A full-width warning banner made of a bordered row, a filled icon block on the left and a prompt
 * text on the right. It takes no parameters, so the caller alone decides when to show it. Every
 * size comes from a dimension resource and both colors come from AppTheme, so the border and the
 * icon block share the surface color.
 */
package app.auth.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import typography.TextDefaults
import theme.AppTheme
import app.helpers.fontSizeResource

@Composable
fun QuantityError() {
    // The bottom padding comes before the border, so the 16dp gap sits below the outline and the
    // border wraps only the row's content.
    Row(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.dp_16))
            .border(
                color = AppTheme.colors.surface,
                width = dimensionResource(R.dimen.dp_1),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_4))
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the left corners are rounded so the icon box sits flush inside the bordered row
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.dp_4),
                        bottomStart = dimensionResource(R.dimen.dp_4)
                    )
                )
                .background(AppTheme.colors.surface)
        ) {
            // The spoken description uses a different string resource from the visible prompt
            // beside it, so screen readers hear both. The 13dp vertical padding makes the icon
            // block a little shorter than the text's 16dp, and CenterVertically centers the icon
            // against the text.
            Image(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = stringResource(R.string.generic_max_text_input_error),
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.dp_13),
                    horizontal = dimensionResource(R.dimen.dp_8)
                )
            )
        }
        // A Row measures children without weight in order, so fillMaxWidth here takes only the
        // width left after the icon box.
        Text(
            text = stringResource(R.string.please_make_selection),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_8),
                    vertical = dimensionResource(R.dimen.dp_16)
                )
                .fillMaxWidth(),
            style = TextDefaults.textStyle(
                AppTheme.colors.onSurface,
                fontSizeResource(R.dimen.dp_14)
            )
        )
    }
}
