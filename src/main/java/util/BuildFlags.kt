package util

import app.core.ApiLevelFlags

object BuildFlags {
    /** Android 13 (API 33) and later read bundle extras with the class-typed getters. */
    val useTypedExtras: Boolean
        get() = ApiLevelFlags.isTiramisuOrLater
}
