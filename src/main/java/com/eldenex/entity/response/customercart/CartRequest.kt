package com.eldenex.entity.response.customercart

import json.JsonFieldName

/**
 * Request body carrying only the service token; the token is required, never null.
 */
data class CartRequest(
    @JsonFieldName("serviceToken")
    var serviceToken: String,
)
