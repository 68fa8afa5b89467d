package com.eldenex.entity.response.storerattributeresponse

import json.JsonFieldName

/**
 * Null, not empty, when the response has no storeAttributes key.
 */
class StoreAttributeData {
    @JsonFieldName("storeAttributes")
    var storeAttributes: List<StoreAttribute>? = null
}
