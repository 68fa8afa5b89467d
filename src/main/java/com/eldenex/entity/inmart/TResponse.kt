/*
 * Response envelope: Data holds the offer page, and capitalized keys such as ErrCde map to status
 * and error properties.
 */
package com.eldenex.entity.inmart

import com.google.gson.annotations.SerializedName

data class TResponse(
    @SerializedName("Data") var data: TData?,
    @SerializedName("Status") val status: String? = null,
    @SerializedName("ErrCde") val errorCode: String? = null,
    @SerializedName("ErrMsg") val errorMessage: String? = null,
    @SerializedName("ErrMsgDtl") val errorMessageDetail: String? = null
)
