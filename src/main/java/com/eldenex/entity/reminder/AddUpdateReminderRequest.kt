package com.eldenex.entity.reminder

import serialization.JsonFieldName

/**
 * Both fields may be null; the request can be built empty and filled later.
 */
data class AddUpdateReminderRequest(

    @JvmField
    @JsonFieldName("serviceToken")
    var serviceToken: String? = null,

    @JvmField
    @JsonFieldName("data")
    var data: ReminderData? = null
)
