package sdk

import android.os.Build

/**
 * The API level checks of the coupon screens.
 */
object ApiLevel {

    /** Bundle's class-typed getters (getParcelable(key, Class), ...) exist from API 33. */
    val supportsTypedGetters: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
