/*
 * Wraps a no-argument callback as a Bundle listener that runs it only when the result is not
 * marked cancelled.
 */
package com.eldenex.android.pharmacy

import android.os.Bundle

internal class CancelableResultListener(
    private val callback: () -> Unit
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A missing key reads as false, so bundles without the flag still run the callback.
        val cancelled = bundle.getBoolean("FRAGMENT_RESULT_CANCELLED")
        if (!cancelled) {
            callback()
        }
    }
}
