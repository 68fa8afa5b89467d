/*
 * Maps capitalized JSON keys Status and Data; Data is a nullable StoreAttributeData list.
 */
package com.eldenex.entity.response.storerattributeresponse

import com.google.gson.annotations.SerializedName

class TStoreAttributeResponse {
    @SerializedName("Status")
    var status: String? = null

    @SerializedName("Data")
    var data: List<StoreAttributeData>? = null
}
