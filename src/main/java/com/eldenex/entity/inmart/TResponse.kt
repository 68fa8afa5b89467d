package com.eldenex.entity.inmart

import json.JsonFieldName

/**
 * JSON keys are capitalised and abbreviated; only data is required, and error fields default null.
 */
data class TResponse(
    @JsonFieldName("Data") var data: TData?,
    @JsonFieldName("Status") val status: String? = null,
    @JsonFieldName("ErrCde") val errorCode: String? = null,
    @JsonFieldName("ErrMsg") val errorMessage: String? = null,
    @JsonFieldName("ErrMsgDtl") val errorMessageDetail: String? = null
)
