package com.eldenex.entity.reminder

import ek.b_2

/**
 * Every field is nullable with a default, so all of them can be left out when the object is built.
 * Names in b_2 are the serialized keys, so renaming a property leaves its key unchanged. Numeric
 * and boolean fields start at 0 or false, not null.
 */
data class ReminderData(
    @JvmField
    @b_2("sig")
    var sig: String?=null,
    @JvmField
    @b_2("deleted")
    var deleted: Boolean? = false,
    @JvmField
    @b_2("endDate")
    var endDate: Long? = 0,
    @JvmField
    @b_2("id")
    var id: Long? = 0,
    @JvmField
    @b_2("medicationName")
    var medicationName: String?=null,
    @JvmField
    @b_2("occurrenceType")
    var occurrenceType: Int? = 0,
    @JvmField
    @b_2("occurrences")
    var occurrences: ArrayList<Occurences>? = null,
    @JvmField
    @b_2("occurrenceDay")
    var occurrenceDay: Int? = 0,
    @JvmField
    @b_2("privacyFlag")
    var privacyFlag: Boolean? = false,
    @JvmField
    @b_2("startDate")
    var startDate: Long? = 0,
    @JvmField
    @b_2("timeZone")
    var timeZone: String? = null,
    @JvmField
    @b_2("userId")
    var userId: Long? = 0
)
