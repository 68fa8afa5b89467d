/*
 * A Bundle listener that ignores its input, shared through a single instance.
 */
package com.eldenex.android.pharmacy

import android.os.Bundle

internal class EmptyBundleListener : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
    }

    companion object {
        val instance = EmptyBundleListener()
    }
}
