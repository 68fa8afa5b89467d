/*
 * Supplies snackbar slot content: an empty lambda for slots with nothing to show, and an undo
 * label in the theme's primary color sized from the dp_14 dimension resource.
 */
package cart.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.eldenex.android.R

import app.helpers.fontSizeResource

import theme.appColors

import androidx.compose.ui.text.TextStyle

object UndoSnackbarLambdas {
    val emptyContentLambda: @Composable () -> Unit = {}

    val undoButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.undo),
            color = appColors().primary,
            style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_14))
        )
    }
}
