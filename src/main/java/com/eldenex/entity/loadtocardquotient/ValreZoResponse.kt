package com.eldenex.entity.loadtocardquotient

import serialization.JsonFieldName

/**
 * Generic envelope: the payload type varies per call, while status and error fields stay optional
 * and null when absent.
 */
data class ValreZoResponse<T>(
    @JsonFieldName("Data")
    var data: T,
    @JsonFieldName("Status")
    val status: String? = null,
    @JsonFieldName("ErrCde")
    val errorCode: String? = null,
    @JsonFieldName("ErrMsg")
    val errorMessage: String? = null,
    @JsonFieldName("ErrMsgDtl")
    val errorMessageDetail: String? = null
)
