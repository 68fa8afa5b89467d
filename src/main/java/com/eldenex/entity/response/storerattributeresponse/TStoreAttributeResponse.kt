package com.eldenex.entity.response.storerattributeresponse

import json.JsonFieldName

class TStoreAttributeResponse {
    /**
     * Keys here are capitalized, unlike the camel-case keys elsewhere.
     */
    @JsonFieldName("Status")
    var status: String? = null

    @JsonFieldName("Data")
    var data: List<StoreAttributeData>? = null
}
