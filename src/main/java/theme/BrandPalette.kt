package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The current brand's palette (the light or dark one [BrandProvider] provides), as the image boxes read it. */
val brandColors: ButtonColors
    @Composable @ReadOnlyComposable get() = BrandProvider.LocalColors.current
