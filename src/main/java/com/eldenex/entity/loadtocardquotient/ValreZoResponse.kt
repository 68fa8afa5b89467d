/*
 * Generic Gson envelope for a service reply: the payload is parsed as T under "Data", with status
 * and error text alongside.
 */
package com.eldenex.entity.loadtocardquotient

import com.google.gson.annotations.SerializedName

data class ValreZoResponse<T>(
    @SerializedName("Data")
    var data: T,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("ErrCde")
    val errorCode: String? = null,
    @SerializedName("ErrMsg")
    val errorMessage: String? = null,
    @SerializedName("ErrMsgDtl")
    val errorMessageDetail: String? = null
)
