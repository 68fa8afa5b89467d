/*
 * Top-level Gson payload whose stores key carries the list of Store records.
 */
package store

import com.google.gson.annotations.SerializedName

data class StoreResponse(
        @SerializedName("stores")
        val stores: List<Store>
)
