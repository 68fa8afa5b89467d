/*
 * Renders WebViewScreen with zero and the theme's primary color.
 */
package app.cart.compose

import androidx.compose.runtime.Composable
import app.stepper.WebViewScreen
import app.theme.AppTheme

@Composable
fun PayPalPreview() {
    WebViewScreen(0, AppTheme.current().colors.primary)
}
