package app.ui.resetpassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import theme.AppTheme
import typography.TextDefaults
import app.helpers.fontSizeResource

/**
 * Composables used only by [ResetPasswordSuccessScreen].
 */
internal object ResetPasswordSuccessComposables {

    /**
     * "Continue" button content.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit = {

        // String resource for "Continue".
        val text = stringResource(R.string.continue_label)

        // Main button label styled using theme typography.
        Text(
            modifier = Modifier.padding(dimensionResource(R.dimen.dp_3)),
            text = text,
            style = TextDefaults.textStyle(
                color = AppTheme.colors.actionableText,
                fontSize = fontSizeResource(R.dimen.dp_16),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
