/*
 * Gson fills key, webDisplayName and description; each stays null when its JSON field is absent.
 */
package com.eldenex.entity.response.storerattributeresponse

import com.google.gson.annotations.SerializedName

class StoreAttribute {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("webDisplayName")
    var webDisplayName: String? = null

    @SerializedName("description")
    var description: String? = null
}
