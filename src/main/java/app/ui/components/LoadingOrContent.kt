package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * Shows a centred progress spinner in place of the screen while it loads, and the content once
 * it is loaded. Called as `LoadingOrContent(isLoading) { ... }` or through
 * [showLoadingOrContent]; with no arguments it shows the spinner alone.
 */
object LoadingOrContent {
    @Composable
    operator fun invoke(
        isLoading: Boolean = true,
        content: @Composable () -> Unit = {},
    ) {
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppTheme.colors.primary)
            }
        } else {
            content()
        }
    }

    @Composable
    fun showLoadingOrContent(
        showLoading: Boolean,
        content: @Composable () -> Unit,
    ) = invoke(showLoading, content)
}
