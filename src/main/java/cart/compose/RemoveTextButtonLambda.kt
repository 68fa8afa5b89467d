/*
 * Makes the remove button's content a class that is itself a composable function of RowScope. An
 * instance can then be passed wherever a button expects RowScope content. The color is fixed when
 * the class is built and applies only to the text label, not to the icon.
 */
package cart.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.eldenex.android.R

import app.helpers.fontSizeResource
import app.dropdown.Divider

// Content of the "remove" text button: trash icon followed by the label in the given color.
class RemoveTextButtonLambda(
    val remove: Color
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Lays out in its own nested Row instead of the received scope, centering icon, spacer and
        // label vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.ic_trash),
                stringResource(R.string.remove)
            )

            // Sets a dp_6 gap between the icon and the label.
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.dp_6))
            )

            // Takes its font size from the dp_14 dimension resource through fontSizeResource.
            Text(
                stringResource(R.string.remove),
                color = remove,
                fontSize = fontSizeResource(R.dimen.dp_14)
            )
        }
    }
}
