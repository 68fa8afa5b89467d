package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Generic envelope; data stays null when a call fails, so check status or errorCode first.
 */
data class RAResponseWrapper<T> (

    @field:SerializedName("Data") var data: T?,
    @field:SerializedName("Status") var status: String? = null,
    @field:SerializedName("ErrCde") var errorCode: String? = "",
    @field:SerializedName("ErrMsg") var errorMessage: String? = "",
    @field:SerializedName("ErrMsgDtl") val errorMessageDetail: String? = null

)
