package progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** Shows [content], with a linear progress bar across its top while [isLoading]. */
@Composable
fun CustomLinearProgressIndicator(isLoading: Boolean, content: @Composable () -> Unit) {
    Box {
        content()
        if (isLoading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.primary,
            )
        }
    }
}
