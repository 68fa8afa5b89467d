/*
 * Adapts a no-argument callback to a Bundle listener; the result bundle is ignored and the
 * callback runs on every result.
 */
package app.injection

import android.os.Bundle

class BundleResultCallback(private val callback: () -> Unit) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) = callback()
}
