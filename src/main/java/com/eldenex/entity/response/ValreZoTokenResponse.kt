/*
 * Holds one nullable token read from the lowercase JSON key load2cardtoken.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class ValreZoTokenResponse(
    @SerializedName("load2cardtoken") var load2CardToken: String? = null
)
