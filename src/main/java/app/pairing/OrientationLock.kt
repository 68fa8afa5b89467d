/*
 * Disposal result that restores the activity's saved requested orientation when its Compose effect
 * leaves composition.
 */
package app.pairing

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

class OrientationLock(
    private val activity: Activity,
    private val requestedOrientation: Int,
) : DisposableEffectResult {
    override fun dispose() {
        activity.requestedOrientation = requestedOrientation
    }
}
