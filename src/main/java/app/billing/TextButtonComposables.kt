package app.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import theme.AppTheme

object TextButtonComposables {

    /** Composable lambda rendering the edit button label in the theme color. */
    @JvmField
    val EditButtonLambda: @Composable RowScope.() -> Unit = {
        val fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.dp_16).toSp() }
        Text(text = stringResource(R.string.edit), color = AppTheme.colors.primary, fontSize = fontSize)
    }
}
