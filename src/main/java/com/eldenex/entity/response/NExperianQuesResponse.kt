/*
 * Response envelope read by Gson, with the Data payload next to the Status, ErrCde, ErrMsg and
 * ErrMsgDtl strings, every one nullable and null by default.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class NExperianQuesResponse(
    @SerializedName("Data")
    val data: NExperianQuesDataResponse? = null,

    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("ErrCde")
    val errCde: String? = null,

    @SerializedName("ErrMsg")
    val errMsg: String? = null,

    @SerializedName("ErrMsgDtl")
    val errMsgDtl: String? = null

)
