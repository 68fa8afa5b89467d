/*
 * Draws the sheet shown after an account has been deleted: a bold success title, a longer
 * explanatory message and a single close button. It keeps no state and only passes onClose to that
 * button. onClose defaults to a no-op, so the sheet can be shown without a handler.
 */
package app.account.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import theme.appColors
import app.more.ui.TitleButton
import com.eldenex.android.R
import app.helpers.fontSizeResource

@Composable
fun DeleteAccountSuccess(
    onClose: () -> Unit = DefaultCloseAction
) {
    // Uses the same top-only corner rounding as the confirmation sheet, so the two sheets share
    // one shape.
    Surface(
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16),
        )
    ) {
        Column(
            Modifier
                .padding(dimensionResource(R.dimen.dp_16))
        ) {
            // lineHeight is passed as its own parameter rather than inside the style. The style
            // sets no line height, so 25.sp is the value used.
            Text(
                text = stringResource(R.string.action_successful),
                lineHeight = 25.sp,
                style = TextStyle(
                    color = appColors().textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_20),
                    fontWeight = FontWeight.ExtraBold,
                )
            )

            // Top and bottom padding are set separately. This spaces the message from the title
            // above it and from the close button below it.
            Text(
                text = stringResource(R.string.account_deleted_message),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dp_32),
                        bottom = dimensionResource(R.dimen.dp_22),
                    )
                    .fillMaxWidth(),
                lineHeight = 30.sp,
                style = TextStyle(
                    textAlign = TextAlign.Start,
                    color = appColors().textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.W400,
                )
            )

            // Outlined style that matches the cancel button of the confirmation sheet; a tap calls
            // onClose.
            TitleButton(
                title = stringResource(R.string.text_close),
                textColor = appColors().textPrimary,
                backgroundColor = appColors().background,
                strokeColor = appColors().textPrimary,
                onClick = onClose
            )


        }
    }
}
