package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's Compose colour scheme, read through [AppTheme.colors] and [appColors].
 */
@Immutable
data class AppColors(
    val primary: Color = Color(0xFF0A4B9B),
    val onPrimary: Color = Color.White,
    val secondary: Color = Color(0xFF2E7D32),
    val accent: Color = Color(0xFF1565C0),
    val background: Color = Color.White,
    val onBackground: Color = Color(0xFF1B1B1F),
    val surface: Color = Color.White,
    val onSurface: Color = Color(0xFF1B1B1F),
    val error: Color = Color(0xFFC62828),
    val success: Color = Color(0xFF2E7D32),
    val alert: Color = Color(0xFFC62828),
    /** A marked-down price (the cart row's discounted unit price). */
    val saleText: Color = Color(0xFFC62828),
    val information: Color = Color(0xFF1565C0),
    val warning: Color = Color(0xFFF9A825),
    val textPrimary: Color = Color(0xFF1B1B1F),
    val primaryText: Color = Color(0xFF1B1B1F),
    val text: Color = Color(0xFF1B1B1F),
    val iconTint: Color = Color(0xFF5F6368),
    val content: Color = Color(0xFF1B1B1F),
    val bodyText: Color = Color(0xFF3C3C43),
    val secondaryText: Color = Color(0xFF5F6368),
    val actionableText: Color = Color(0xFF0A4B9B),
    val link: Color = Color(0xFF0A4B9B),
    val title: Color = Color(0xFF1B1B1F),
    val disabled: Color = Color(0xFFBDBDBD),
    val disabledText: Color = Color(0xFF9E9E9E),
    val disabledContent: Color = Color(0xFF9E9E9E),
    val divider: Color = Color(0xFFE0E0E0),
    val lightGray: Color = Color(0xFFD3D3D3),
    val placeholder: Color = Color(0xFF6E6E6E),
    val border: Color = Color(0xFFBDBDBD),
    val outline: Color = Color(0xFF9E9E9E),
    val gray100: Color = Color(0xFFF5F5F5),
    val grayDark06: Color = Color(0xFF9E9E9E),
    val grayDark07: Color = Color(0xFF757575),
    val white: Color = Color.White,
    val neutral: Color = Color(0xFF757575),
    /** Icons on a primary button (ButtonContent tints them), on buttonBackground. */
    val icon: Color = Color.White,
    val cardBackground: Color = Color(0xFFF7F9FC),
    val bannerBackground: Color = Color(0xFFE3F2FD),
    val headerBackground: Color = Color(0xFF0A4B9B),
    val buttonBackground: Color = Color(0xFF0A4B9B),
    val buttonText: Color = Color.White,
    val buttonContent: Color = Color.White,
    val buttonTextDisabled: Color = Color(0xFF757575),
    val buttonDisabledFill: Color = Color(0xFFE0E0E0),
    /** The password step's enabled Sign in, whose label is secondaryText. */
    val secondaryFill: Color = Color(0xFFCAE2FA),
    val switchThumb: Color = Color(0xFF0A4B9B),
    val textField: TextFieldColorSet = TextFieldColorSet(),
    val btnSecondary: Color = Color(0xFF757575),
    val secondary400: Color = Color(0xFF0A4B9B),
    val rxRed100: Color = Color.White,
    val primaryColor: Color = Color(0xFF0A4B9B),
    val gradientLandSDisabled: Color = Color(0xFFE0E0E0),
    val spaceLight: Color = Color(0xFF616161),
    /** Text and rules on the rewards join card. */
    val primaryContent: Color = Color(0xFF1B1B1F),
    /** The card form's field text and labels, and its notes. */
    val tertiaryTitle: Color = Color(0xFF3C3C43),
    val default: Color = Color(0xFF5F6368),
    /** The billing form's same-as-shipping switch. */
    val switchColors: SwitchColorSet = SwitchColorSet(),
    /** The saved card list's default-card tag. */
    val tagBackground: Color = Color(0xFFE3F2FD),
)

/**
 * Colours of the app's switches, read through `appColors().switchColors`.
 */
@Immutable
data class SwitchColorSet(
    val checkedTrack: Color = Color(0xFF6C93C4),
)

/**
 * Colours of the app's text fields, read through `AppTheme.colors.textField`.
 */
@Immutable
data class TextFieldColorSet(
    val focusedIndicator: Color = Color(0xFF0A4B9B),
    val unfocusedIndicator: Color = Color(0xFF9E9E9E),
    val cursor: Color = Color(0xFF0A4B9B),
    val error: Color = Color(0xFFC62828),
)

/**
 * Text sizes read through [AppTheme.fontSizes].
 */
@Immutable
data class FontSizes(
    val body: TextUnit = 14.sp,
    val button: TextUnit = 17.sp,
    val badge: TextUnit = 10.sp,
)

/**
 * Text styles read through [AppTheme.typography].
 */
@Immutable
data class AppTypography(
    val body: TextStyle = TextStyle(fontSize = 14.sp),
    val subtitle: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
    val helper: TextStyle = TextStyle(fontSize = 12.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
    val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
) {
    companion object {
        /** The typography of the current composition (`AppTypography.current().title`). */
        @Composable
        @ReadOnlyComposable
        fun current(): AppTypography = LocalAppTypography.current
    }
}

val LocalAppColors = staticCompositionLocalOf { AppColors() }
val LocalFontSizes = staticCompositionLocalOf { FontSizes() }
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/**
 * The app's Compose theme: `AppTheme { content }` provides the scheme around Material,
 * `AppTheme.colors` and the others read it inside a composition.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val fontSizes: FontSizes
        @Composable @ReadOnlyComposable get() = LocalFontSizes.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    val strings: AppStrings
        @Composable @ReadOnlyComposable get() = AppStrings()

    /** The brand's logo and names, as the rewards join card shows them. */
    val brand: AppBrand
        get() = AppBrand

    /** Resources the screens name through the theme, such as the device's biometric kind. */
    val resources: AppResources
        get() = AppResources

    @Composable
    operator fun invoke(
        colors: AppColors = AppColors(),
        content: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(LocalAppColors provides colors) {
            // Material gives a Button filled with primary (buttonBackground) onPrimary words, and
            // links read secondary; its own defaults (purple, teal) match neither.
            MaterialTheme(
                colors = lightColors(
                    primary = colors.primary,
                    onPrimary = colors.onPrimary,
                    secondary = colors.link,
                    onSecondary = colors.onPrimary,
                ),
                content = content,
            )
        }
    }
}

@Composable
@ReadOnlyComposable
fun appColors(): AppColors = LocalAppColors.current
