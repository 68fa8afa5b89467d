/*
 * Gson request body pairing a phone number with a wellness number, both optional.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class ValreZoTokenRequest(

    @field:SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    @field:SerializedName("wellnessNumber")
    var wellnessNumber: String? = null

)
