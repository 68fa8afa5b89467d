/*
 * Gson body pairing a service token with one enable flag, which defaults to false.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class TAllReminderToggleRequest(
    @JvmField @SerializedName("serviceToken") var serviceToken: String? = null,
    @JvmField @SerializedName("enable") var enable: Boolean = false
)
