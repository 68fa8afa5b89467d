package util

import android.os.Build

object BuildFlags {
    /** Android 13 (API 33) and later read bundle extras with the class-typed getters. */
    val useTypedExtras: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
