/*
 * Gson body naming one reminder by Long id with a service token; reminderId defaults to 0.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class TDeleteReminderRequest(
    @JvmField @SerializedName("serviceToken") var serviceToken: String? = null,
    @JvmField @SerializedName("reminderId") var reminderId: Long = 0L
)
