/*
 * Request body that carries one non-null service token as "serviceToken".
 */
package com.eldenex.entity.refillPickupCount

import com.google.gson.annotations.SerializedName

data class ServiceTokenReq(
    @SerializedName("serviceToken")
    var serviceToken: String,
)
