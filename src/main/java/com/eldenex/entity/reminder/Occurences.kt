package com.eldenex.entity.reminder

import serialization.JsonFieldName

/**
 * Fields are nullable yet default to false or zero, so only an explicit null yields null.
 */
data class Occurences(

    @JvmField
    @JsonFieldName("deleted")
    var deleted: Boolean? = false,

    @JvmField
    @JsonFieldName("id")
    var id: Long? = 0,

    @JvmField
    @JsonFieldName("reminderId")
    var reminderId: Long? = 0,

    @JvmField
    @JsonFieldName("timeOfDay")
    var timeOfDay: Int? = 0
)
