/*
 * Request body pairing a service token with reminder data; both are nullable and start null.
 */
package com.eldenex.entity.reminder

import com.google.gson.annotations.SerializedName

data class AddUpdateReminderRequest(

    @JvmField
    @SerializedName("serviceToken")
    var serviceToken: String? = null,

    @JvmField
    @SerializedName("data")
    var data: ReminderData? = null
)
