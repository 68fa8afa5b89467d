package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * Draws the content and, while isLoading is true, a dimming layer with a progress spinner over
 * it that takes every touch, so the content beneath cannot be used until the work ends. Called
 * as `OverlayContainer(isLoading) { ... }` or through [showOverlay].
 */
object OverlayContainer {
    @Composable
    operator fun invoke(
        isLoading: Boolean,
        content: @Composable () -> Unit = {},
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = AppTheme.colors.primary)
                }
            }
        }
    }

    @Composable
    fun showOverlay(
        loading: Boolean,
        content: @Composable () -> Unit,
    ) = invoke(loading, content)
}
