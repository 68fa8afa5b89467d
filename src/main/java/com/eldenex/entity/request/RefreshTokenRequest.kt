/*
 * Gson body holding only a service token; Gson omits it from JSON when null unless nulls are
 * serialized.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("serviceToken") var serviceToken: String? = null
)
