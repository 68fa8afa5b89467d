/*
 * Draws one fixed-height settings row on the Material surface color, with a title on the left and
 * a switch on the right. The switch is controlled: it shows checked as given and forwards each
 * change to onCheckedChange, which defaults to IgnoreToggle.
 */
package app.more.ui

import app.resources.dimenSp
import theme.AppTheme
import com.eldenex.android.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

@Composable
fun SwitchRowContent(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = IgnoreToggle
) {

    // The background comes from MaterialTheme, while the text and switch thumb colors come from
    // AppTheme.
    val surfaceColor = MaterialTheme.colors.surface

    Surface(
            shape = RectangleShape,
            color = surfaceColor
    ) {
        Row(
                modifier = Modifier
                        .height(dimensionResource(R.dimen.dp_60))
                        .fillMaxWidth()
        ) {
            // Weights 80 and 20 give the title four fifths of the row width and the switch one
            // fifth; the paddings are applied within those shares.
            Text(
                    modifier = Modifier
                            .padding(
                                    start = dimensionResource(R.dimen.dp_21),
                                    top = dimensionResource(R.dimen.dp_20),
                                    bottom = dimensionResource(R.dimen.dp_20),
                            )
                            .weight(80f, true),
                    text = title,
                    color = AppTheme.colors.primaryText,
                    fontSize = dimenSp(R.dimen.dp_14),
                    fontWeight = FontWeight.Medium
            )

            // Without a caller handler the toggle is dropped, and the switch stays at the checked
            // value passed in.
            Switch(
                    modifier = Modifier
                            .padding(
                                    top = dimensionResource(R.dimen.dp_15),
                                    end = dimensionResource(R.dimen.dp_23),
                                    bottom = dimensionResource(R.dimen.dp_15),
                            )
                            .weight(20f, true),
                    checked = checked,
                    onCheckedChange = { onCheckedChange(it) },
                    colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.switchThumb),
            )
        }
    }
}
