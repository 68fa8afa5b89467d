package store

import json.JsonFieldName

/**
 * stores is non-null with no default, so callers need not check it for null.
 */
data class StoreResponse(
        @JsonFieldName("stores")
        val stores: List<Store>
)
