/*
 * Exposes one reusable composable that draws the biometric icon with a localized content
 * description.
 */
package app.biometric

import androidx.compose.runtime.Composable
import app.interop.InteropUtils
import app.resources.IconResources
import app.view.IconView
import com.eldenex.android.R

object BiometricIconHolder {
   /**
    * As a lambda value, it fits any composable slot parameter.
    */
   val BiometricIcon: @Composable () -> Unit = @Composable {
       IconView(
           painter = IconResources.painterResource(R.drawable.ic_biometric),
           contentDescription = InteropUtils.getStringResource(R.string.biometric_icon_content_description)
       )
   }
}
