/*
 * Builds the RowScope content lambda for a save-for-later button: a vertically centered row with a
 * clock image, a fixed gap and a text label in the caller's color. The function itself is not
 * composable. It only returns a composable lambda, so resource lookups happen when the button
 * invokes that lambda inside its RowScope.
 */
package cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.helpers.fontSizeResource
import com.eldenex.android.R

// Content of the "save for later" text button: clock icon followed by the label in the given color.
fun SaveForLaterButtonContent(color: Color): @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The image's content description reuses the label string, so accessibility services get
        // the same text as the visible label.
        Image(
            painter = painterResource(R.drawable.ic_clock),
            contentDescription = stringResource(R.string.save_for_later)
        )
        // A fixed gap from the dp_6 dimension separates the icon from the label.
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
        // Only the label takes the passed color, because the image is drawn without any tint.
        Text(
            text = stringResource(R.string.save_for_later),
            color = color,
            fontSize = fontSizeResource(R.dimen.dp_14)
        )
    }
}
