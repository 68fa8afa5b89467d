package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Represents a request containing a service token.
 *
 * @property serviceToken The service token sent with the request.
 */
data class ServiceTokenRequest(
    @SerializedName("serviceToken")
    var serviceToken: String,
)
