package app.theme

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
