/*
 * Gson-mapped payload carrying only a required, non-null serviceToken string.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

data class CartRequest(
    @SerializedName("serviceToken")
    var serviceToken: String,
)
