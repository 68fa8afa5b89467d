package store

import json.JsonFieldName

/**
 * Every field defaults to null, so a request built with only some fields set leaves the others
 * out.
 */
data class FavoriteStoreRequest(
        @JsonFieldName("serviceToken")
        val serviceToken: String? = null,
        @JsonFieldName("add")
        val add: ArrayList<Int>? = null,
        @JsonFieldName("remove")
        val remove: ArrayList<Int>? = null,
        @JsonFieldName("removeAll")
        val removeAll: Boolean? = null,
        @JsonFieldName("index")
        val index: Int? = null
)
