package com.eldenex.entity

import ek.b_2

/**
 * Generic envelope; data stays null when a call fails, so check status or errorCode first.
 */
data class ResponseWrapper<T> (

    @field:b_2("Data") var data: T?,
    @field:b_2("Status") var status: String? = null,
    @field:b_2("ErrCde") var errorCode: String? = "",
    @field:b_2("ErrMsg") var errorMessage: String? = "",
    @field:b_2("ErrMsgDtl") val errorMessageDetail: String? = null

)
