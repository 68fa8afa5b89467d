/*
 * Gson model of one reminder occurrence, tied to its reminder by reminderId, with a deleted flag
 * and time of day; every field is nullable but defaults to false or 0.
 */
package com.eldenex.entity.reminder

import com.google.gson.annotations.SerializedName

data class Occurences(

    @JvmField
    @SerializedName("deleted")
    var deleted: Boolean? = false,

    @JvmField
    @SerializedName("id")
    var id: Long? = 0,

    @JvmField
    @SerializedName("reminderId")
    var reminderId: Long? = 0,

    @JvmField
    @SerializedName("timeOfDay")
    var timeOfDay: Int? = 0
)
