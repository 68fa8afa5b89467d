package util

import app.email.StoreUtils

/** Readies a store for the pickup card before it becomes the selected store. */
object StoreHelper {
    /** Applies the store's holiday hours to its opening hours, as the other review screens do. */
    @JvmField
    val prepare = StoreUtils::updateStoreHolidayHours
}
