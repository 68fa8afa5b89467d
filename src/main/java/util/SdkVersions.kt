package util

import android.os.Build

/** Platform level checks read by screens that pick between typed and untyped Bundle calls. */
object SdkVersions {
    /** True on Android 13 (API 33) and later, where Bundle.getParcelable(key, Class) exists. */
    @JvmStatic
    val isAtLeastTiramisu: Boolean
        get() = Build.VERSION.SDK_INT >= 33
}
