/*
 * Guest-user credentials; without @JvmField, Java callers reach these through getters and setters.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

class TGuestUserResponse {

    @SerializedName("inmarToken")
    var inmarToken: String? = null

    @SerializedName("authenticatingTicket")
    var authenticatingTicket: String? = null
}
