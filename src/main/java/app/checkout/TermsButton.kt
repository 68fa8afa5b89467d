// Source form of the lowered TermsButtonComposables in app/checkout/TermsButtonComposables.kt: same layout, strings,
// resources and callbacks (the terms link's label: place_order_terms_button at dp_12 in the theme's primary colour).
// Its caller (showTermsAndConditions in CheckoutScreens.kt) reads it as TermsButtonComposables.termsButton.
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.AppTheme

class TermsButtonComposables {
    companion object {
        val termsButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.place_order_terms_button),
                color = AppTheme.colors.primary,
                fontSize = fontSizeResource(R.dimen.dp_12),
            )
        }
    }
}
