package util

import app.core.ApiLevelFlags

/** Platform level checks read by screens that pick between typed and untyped Bundle calls. */
object SdkVersions {
    /** True on Android 13 (API 33) and later, where Bundle.getParcelable(key, Class) exists. */
    @JvmStatic
    val isAtLeastTiramisu: Boolean
        get() = ApiLevelFlags.isTiramisuOrLater
}
