/*
 * Caches, once at load, whether the device runs API 33 or later.
 */
package app.core

import android.os.Build

object ApiLevelFlags {

    @JvmField
    val isTiramisuOrLater: Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU // API Level 33
}
