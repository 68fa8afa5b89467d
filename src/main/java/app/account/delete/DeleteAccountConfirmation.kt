/*
 * Draws the account-deletion confirmation sheet: a bold question title, then a bordered warning
 * panel that holds an alert-colored icon strip and the explanatory message, then a delete button
 * and a cancel button stacked below. The composable holds no state. It only passes its two
 * callbacks to the buttons, so the caller decides what confirming or cancelling does. Both
 * callbacks default to no-op lambdas from this package, so calling it without arguments renders
 * the sheet with buttons that do nothing.
 */
package app.account.delete

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import theme.appColors
import app.more.ui.TitleButton
import com.eldenex.android.R
import app.helpers.fontSizeResource

@Composable
fun DeleteAccountConfirmation(
    confirmAction: () -> Unit = DefaultConfirmAction,
    dismissAction: () -> Unit = DefaultDismissAction,
) {
    // Only the two top corners are rounded; the bottom corners stay square.
    Surface(
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16),
        )
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dp_16))
        ) {
            Text(
                text = stringResource(R.string.title_are_you_sure),
                style = TextStyle(
                    color = appColors().textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_20),
                    fontWeight = FontWeight.ExtraBold,
                )
            )

            // Modifier order matters here. The top padding comes before the border, so the gap
            // lies outside the drawn outline. The fixed dp_86 height bounds the panel whatever the
            // length of the message.
            Row(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dp_16),
                    )
                    .border(
                        width = dimensionResource(R.dimen.dp_1),
                        color = appColors().alert,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                    )
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_86)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The strip is clipped to the same dp_4 radius as the border, on its left corners
                // only. Clip comes before background, so the alert fill follows those rounded
                // corners instead of spilling past the curve of the border.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = dimensionResource(R.dimen.dp_4),
                                bottomStart = dimensionResource(R.dimen.dp_4),
                            )
                        )
                        .fillMaxHeight()
                        .width(dimensionResource(R.dimen.dp_40))
                        .background(appColors().alert)
                ) {
                    // The icon is placed by padding from the top-left of the strip rather than
                    // centered, because a Box puts its children at the top start by default.
                    Image(
                        painter = painterResource(R.drawable.ic_warning),
                        contentDescription = stringResource(R.string.warning_icon_description),
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.dp_12),
                                start = dimensionResource(R.dimen.dp_8),
                            )
                    )
                }

                // maxLines = 3 keeps the message inside the fixed-height panel; any longer text is
                // cut off after the third line.
                Text(
                    text = stringResource(R.string.msg_acc_delete_confirmation),
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_8),
                            vertical = dimensionResource(R.dimen.dp_16),
                        )
                        .fillMaxWidth(),
                    maxLines = 3,
                    style = TextStyle(
                        textAlign = TextAlign.Start,
                        color = appColors().textPrimary,
                        fontSize = fontSizeResource(R.dimen.dp_14),
                    )
                )
            }

            // Destructive action: alert-colored fill and stroke with background-colored text; a
            // tap invokes confirmAction directly.
            TitleButton(
                title = stringResource(R.string.btn_title_delete_acc),
                textColor = appColors().background,
                backgroundColor = appColors().alert,
                strokeColor = appColors().alert,
                onClick = confirmAction
            )

            // Uses the platform's built-in cancel string and reverses the delete button's colors
            // into an outlined style; a tap invokes dismissAction.
            TitleButton(
                title = stringResource(android.R.string.cancel),
                textColor = appColors().textPrimary,
                backgroundColor = appColors().background,
                strokeColor = appColors().textPrimary,
                onClick = dismissAction
            )
        }
    }


}
