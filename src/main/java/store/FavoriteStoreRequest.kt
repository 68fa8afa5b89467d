package store

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a request built with only some fields set leaves the others
 * out.
 */
data class FavoriteStoreRequest(
        @SerializedName("serviceToken")
        val serviceToken: String? = null,
        @SerializedName("add")
        val add: ArrayList<Int>? = null,
        @SerializedName("remove")
        val remove: ArrayList<Int>? = null,
        @SerializedName("removeAll")
        val removeAll: Boolean? = null,
        @SerializedName("index")
        val index: Int? = null
)
