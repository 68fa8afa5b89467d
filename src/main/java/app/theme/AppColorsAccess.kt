package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.LocalAppColors

/**
 * The theme's colours read as a property, the form the sheets and account screens use; the same
 * value as `theme.appColors()`.
 */
val appColors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = LocalAppColors.current

/** The same colours read off Material's theme object, the form the sign-in prompt uses. */
val MaterialTheme.colorsPalette: AppColors
    @Composable
    @ReadOnlyComposable
    get() = LocalAppColors.current
