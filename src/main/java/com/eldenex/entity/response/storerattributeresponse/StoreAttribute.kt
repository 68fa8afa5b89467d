package com.eldenex.entity.response.storerattributeresponse

import json.JsonFieldName

/**
 * One store attribute; every field stays null when the key is absent.
 */
class StoreAttribute {
    @JsonFieldName("key")
    var key: String? = null

    @JsonFieldName("webDisplayName")
    var webDisplayName: String? = null

    @JsonFieldName("description")
    var description: String? = null
}
