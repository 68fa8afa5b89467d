/*
 * Guest sign-in body with card number, device ID and phone number. Without @JvmField, Java callers
 * use getters and setters.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class TGuestLoginRequest {
    @SerializedName("cardNumber")
    var cardNumber: String? = null
    @SerializedName("deviceID")
    var deviceID: String? = null
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
}
