/*
 * Open base request: subclasses such as TDataRequest inherit the ticket, keyed
 * "authenticating_ticket", and deviceID.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

open class TEldeNexRequest {
    @JvmField
    @SerializedName("authenticating_ticket")
    var authToken: String? = null

    @JvmField
    @SerializedName("deviceID")
    var deviceID: String? = null
}
