package com.eldenex.entity.rx

import json.JsonFieldName

/**
 * Represents a request containing a service token.
 *
 * @property serviceToken The service token sent with the request.
 */
data class ServiceTokenRequest(
    @JsonFieldName("serviceToken")
    var serviceToken: String,
)
