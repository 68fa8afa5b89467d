package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import com.eldenex.android.R
import app.helpers.fontSizeResource
import app.stepper.FooterScaffold
import theme.appColors

/**
 * A footer bar with an optional two-line title/subtitle block and a primary action button,
 * placed in a scaffold together with [content].
 *
 * @param modifier Modifier applied to the footer container.
 * @param title Optional label shown as the first line of text; shown only together with [subtitle].
 * @param subtitle Optional label shown as the second line of larger, bold text.
 * @param buttonTextRes String resource ID for the button label.
 * @param enabled Whether the button is interactive. Defaults to `true`.
 * @param onClick Callback invoked when the button is tapped.
 * @param content Content shown in the scaffold body.
 */
@Composable
fun showFooterButton(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    buttonTextRes: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The footer is passed to the scaffold separately from content, keeping the button bar apart
    // from the body.
    FooterScaffold(
        footer = {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .border(BorderStroke(dimensionResource(R.dimen.dp_1), appColors().border))
                    .background(Color.White)
                    .padding(dimensionResource(R.dimen.dp_16))
            ) {
                Row {
                    // Both labels are required; a title without a subtitle, or the reverse, shows
                    // neither line.
                    if (title != null && subtitle != null) {
                        // The text block takes 35% of the row width, and the button fills what is
                        // left.
                        Column(modifier = Modifier.fillMaxWidth(0.35f)) {
                            Text(
                                text = title,
                                style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_14)),
                            )
                            Text(
                                text = subtitle,
                                style = TextStyle(
                                    fontSize = fontSizeResource(R.dimen.dp_20),
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        }
                    }
                    // Without the text block, the button spans the full row width.
                    PrimaryButton(
                        Modifier
                            .height(dimensionResource(R.dimen.dp_50))
                            .fillMaxWidth(),
                        enabled,
                        PrimaryButtonRes(buttonTextRes),
                        onClick = remember(onClick) { InvokeCallbackAction(onClick) },
                    )
                }
            }
        },
        content = content,
    )
}
