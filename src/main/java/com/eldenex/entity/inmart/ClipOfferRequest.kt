/*
 * Gson request body naming an offer by id, plus a mediaPropertyId.
 */
package com.eldenex.entity.inmart

import com.google.gson.annotations.SerializedName

data class ClipOfferRequest(
    @SerializedName("id") var id: Long? = 0,
    @SerializedName("mediaPropertyId") var mediaPropertyId: String = "A"
)
