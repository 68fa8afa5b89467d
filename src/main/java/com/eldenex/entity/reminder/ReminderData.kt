/*
 * Holds one medication reminder that Gson reads from or writes to JSON, with each property bound
 * to its JSON key through @SerializedName.
 */
package com.eldenex.entity.reminder

import com.google.gson.annotations.SerializedName

data class ReminderData(
    @JvmField
    @SerializedName("sig")
    var sig: String?=null,
    @JvmField
    @SerializedName("deleted")
    var deleted: Boolean? = false,
    @JvmField
    @SerializedName("endDate")
    var endDate: Long? = 0,
    @JvmField
    @SerializedName("id")
    var id: Long? = 0,
    @JvmField
    @SerializedName("medicationName")
    var medicationName: String?=null,
    @JvmField
    @SerializedName("occurrenceType")
    var occurrenceType: Int? = 0,
    @JvmField
    @SerializedName("occurrences")
    var occurrences: ArrayList<Occurences>? = null,
    @JvmField
    @SerializedName("occurrenceDay")
    var occurrenceDay: Int? = 0,
    @JvmField
    @SerializedName("privacyFlag")
    var privacyFlag: Boolean? = false,
    @JvmField
    @SerializedName("startDate")
    var startDate: Long? = 0,
    @JvmField
    @SerializedName("timeZone")
    var timeZone: String? = null,
    @JvmField
    @SerializedName("userId")
    var userId: Long? = 0
)
