/*
 * Plain holder, kept by @Keep, for a postponed reminder's medicine, id, new timing and privacy
 * flag.
 */
package com.eldenex.core.pharmacy.model

import androidx.annotation.Keep

@Keep
class RAPostponedReminder {
    var medicineName: String? = null
    var reminderId: Long = 0
    var period: Int = 0
    var newTimeOfDay: Int = 0
    var isPrivate: Boolean = false
}
