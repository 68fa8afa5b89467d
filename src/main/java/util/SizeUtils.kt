package util

import android.app.Application
import androidx.compose.ui.unit.sp
import java.io.IOException
import java.io.InputStreamReader
import theme.Dims
import deeplink.deepLinkRequest

/**
 * Size helpers; [defaultDims] gives the text sizes used when no brand sizes are provided.
 */
object SizeUtils {
    /** The app's deep link for a path resource with these arguments (see deeplink.deepLinkRequest). */
    fun deepLinkRequest(fragment: androidx.fragment.app.Fragment, path: Int, args: android.os.Bundle?) =
        fragment.deepLinkRequest(path, args)

    fun defaultDims() = Dims(
        header = 24.sp,
        subheader = 18.sp,
        primaryButtonFontSize = 17.sp,
        bodyFontSize = 14.sp,
        captionFontSize = 12.sp,
        secondaryButtonButtonFontSize = 15.sp,
        tertiaryButtonButtonFontSize = 14.sp,
    )

    /** The text of a bundled asset, or null when it can't be read. */
    @JvmStatic
    fun readAssetText(context: Application, fileName: String?): String? {
        return try {
            val stream = context.assets.open(fileName!!)
            val reader = InputStreamReader(stream, Charsets.UTF_8).buffered()
            reader.use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
