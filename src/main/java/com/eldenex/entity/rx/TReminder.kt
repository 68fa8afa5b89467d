/*
 * Models one reminder exchanged as JSON through Gson, with scalar settings, a list of
 * `TOccurrence` entries and timestamps held as `Long`. Some Kotlin names differ from their JSON
 * keys, so the keys in `@SerializedName` must be used when matching the payload.
 */
package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

data class TReminder(
    @SerializedName("occurrenceDay") @JvmField var occurrenceDay: Int = 0,
    @SerializedName("deleted") @JvmField var deleted: Boolean = false,
    @SerializedName("id") @JvmField var id: Long = 0,
    @SerializedName("userId") @JvmField var userId: Long = 0,
    @SerializedName("startDate") @JvmField var startDate: Long = 0,
    @SerializedName("medicationName") @JvmField var medicationName: String? = null,
    @SerializedName("privacyFlag") @JvmField var privacyFlag: Boolean = false,
    @SerializedName("occurrenceType") @JvmField var occurenceType: Int = 0,
    @SerializedName("sig") @JvmField var dosage: String? = null,
    @SerializedName("endDate") @JvmField var endDate: Long = 0,
    @SerializedName("occurrences") @JvmField var occurences: List<TOccurrence?>? = null,
    @SerializedName("timeZone") @JvmField var timeZone: String? = null,
    @SerializedName("lastUpdate") @JvmField var lastUpdate: Long = 0
)
