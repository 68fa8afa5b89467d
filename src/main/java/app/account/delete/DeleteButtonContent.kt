/*
 * Row-scoped button content that renders the proceed-to-delete label as centered bold text in the
 * theme's button-text color. It is internal to the module, and other code reaches it through
 * DeleteAccountComposables.deleteButtonContent.
 */
package app.account.delete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import theme.appColors
import com.eldenex.android.R
import app.helpers.fontSizeResource

internal val DeleteButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.proceed_delete_account),
        style = TextStyle(
            textAlign = TextAlign.Center,
            color = appColors().buttonText,
            fontSize = fontSizeResource(R.dimen.dp_14),
            fontWeight = FontWeight.Bold,
        )
    )
}
