/*
 * Lays out the error dialog body: a fixed-height tinted header with a centered alert icon, then a
 * padded block with a bold title, the message, a divider and a right-aligned OK button. The
 * composable never reads visible itself. It only passes the shared state and onDismiss to the
 * button's DismissAction.
 */
package app.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.eldenex.android.R

import app.helpers.fontSizeResource

import app.typography.appTextStyle

import theme.appColors

import androidx.compose.ui.text.font.FontWeight

@Composable
fun ErrorDialogContent(
    title: String,
    message: String,
    visible: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(dimensionResource(R.dimen.dp_117))
                .background(appColors().headerBackground, RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description gives screen readers a label for an icon that is otherwise
            // only visual.
            Image(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = stringResource(R.string.alert_icon),
            )
        }
        // This one padding wraps the title, message, divider and button row, so each child's own
        // padding adds to this inset.
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.dp_8)),
        ) {
            // Title and message share color and top spacing and differ only in size and weight,
            // which sets their visual hierarchy.
            Text(
                text = title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
                style = appTextStyle(
                    color = appColors().text,
                    fontSize = fontSizeResource(R.dimen.dp_16),
                    fontWeight = FontWeight.Bold,
                ),
            )
            Text(
                text = message,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
                style = appTextStyle(
                    color = appColors().text,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.Normal,
                ),
            )

            // Vertical padding spaces the divider from the message above and the button row below.
            Divider(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp_16)),
                color = appColors().divider,
                thickness = dimensionResource(R.dimen.dp_1),
            )
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.End,
            ) {
                // The action is remembered with visible and onDismiss as keys. A new DismissAction
                // is created only when one of them changes, and other recompositions reuse the
                // same click handler.
                TextButton(
                    onClick = remember(visible, onDismiss) { DismissAction(visible, onDismiss) },
                    modifier = Modifier.padding(
                        end = dimensionResource(R.dimen.dp_18),
                        bottom = dimensionResource(R.dimen.dp_8),
                    ),
                ) {
                    // The label comes from the platform's built-in OK string rather than the app's
                    // own resources.
                    Text(
                        text = stringResource(android.R.string.ok),
                    )
                }
            }
        }
    }
}
