package app.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.AppTheme

/*
 * Source form of the Compose-compiler output in TextButtonComposables.kt, which the build leaves out.
 */

object TextButtonComposables {

    /** Composable lambda rendering the edit button label in the theme color. */
    @JvmField
    val EditButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.edit), color = AppTheme.colors.primary, fontSize = fontSizeResource(R.dimen.dp_16))
    }
}
