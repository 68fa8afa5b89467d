/*
 * Wraps a nullable StoreAttribute list read from the storeAttributes JSON key.
 */
package com.eldenex.entity.response.storerattributeresponse

import com.google.gson.annotations.SerializedName

class StoreAttributeData {
    @SerializedName("storeAttributes")
    var storeAttributes: List<StoreAttribute>? = null
}
