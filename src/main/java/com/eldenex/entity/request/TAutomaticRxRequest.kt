/*
 * Request body whose ticket field has no @SerializedName, so its key is "authenticatingTicket".
 * sourceIndicator starts as "D".
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class TAutomaticRxRequest {
    @JvmField
    @SerializedName("deviceID")
    var deviceID: String? = null
    @JvmField
    var authenticatingTicket: String? = null
    @JvmField
    var sourceIndicator: String? = "D"
}
