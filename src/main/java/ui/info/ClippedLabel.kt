/*
 * Shows a one-line label for a coupon that is already clipped. The label is bold text in the
 * theme's primary color, followed by an ActionButton, and both are centered vertically in a Row.
 * The caller's onClick goes only to the button.
 */
package ui.info

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import app.helpers.fontSizeResource
import textstyle.textStyle
import app.ui.widgets.ActionButton
import com.eldenex.android.R
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ClippedLabel(onClick: () -> Unit = {}) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.coupon_clipped),
            color = AppTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            style = textStyle(fontSize = fontSizeResource(R.dimen.dp_16)))
        // onClick defaults to a no-op, so the button still renders but does nothing unless a
        // handler is passed.
        ActionButton(onClick)
    }
}
