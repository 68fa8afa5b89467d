package com.eldenex.entity.refillPickupCount

import serialization.JsonFieldName

/**
 * Token is required here, unlike the nullable token in reminder requests.
 */
data class ServiceTokenReq(
    @JsonFieldName("serviceToken")
    var serviceToken: String,
)
