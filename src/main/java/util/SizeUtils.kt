package util

import androidx.compose.ui.unit.sp
import theme.Dims

/**
 * Size helpers; [defaultDims] gives the text sizes used when no brand sizes are provided.
 */
object SizeUtils {
    fun defaultDims() = Dims(
        header = 24.sp,
        subheader = 18.sp,
        primaryButtonFontSize = 17.sp,
        bodyFontSize = 14.sp,
        captionFontSize = 12.sp,
        secondaryButtonButtonFontSize = 15.sp,
        tertiaryButtonButtonFontSize = 14.sp,
    )
}
