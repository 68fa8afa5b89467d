/*
 * Renders WebViewScreen with zero and the theme's secondary color.
 */
package app.cart.compose

import androidx.compose.runtime.Composable
import app.stepper.WebViewScreen
import app.theme.AppTheme

@Composable
fun PayPalPreviewDark() {
    WebViewScreen(0, AppTheme.current().colors.secondary)
}
