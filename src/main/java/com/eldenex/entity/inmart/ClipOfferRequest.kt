package com.eldenex.entity.inmart

import json.JsonFieldName

/**
 * Both fields have defaults, so a no-argument instance is possible; id is nullable yet starts at
 * 0.
 */
data class ClipOfferRequest(
    @JsonFieldName("id") var id: Long? = 0,
    @JsonFieldName("mediaPropertyId") var mediaPropertyId: String = "A"
)
