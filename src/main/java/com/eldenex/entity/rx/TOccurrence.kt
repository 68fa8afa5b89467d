package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Represents a reminder occurrence, containing details about the time of day,
 * reminder identifier, and deletion status.
 *
 * @property timeOfDay The time of day of the occurrence (default is 0).
 * @property id The identifier for the occurrence (default is 0).
 * @property reminderId The identifier of the associated reminder (default is 0).
 * @property deleted A flag indicating whether the occurrence has been deleted (default is false).
 */
data class TOccurrence(
    @JvmField
    @SerializedName("timeOfDay")
    var timeOfDay: Int = 0,
    @JvmField
    @SerializedName("id")
    var id: Long = 0,
    @JvmField
    @SerializedName("reminderId")
    var reminderId: Long = 0,
    @JvmField
    @SerializedName("deleted")
    var deleted: Boolean = false,
)
