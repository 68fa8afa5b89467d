package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

/** The refill service's answer: the envelope's status and messages, and one item per prescription sent. */
class RefillPrescriptionsResponse {
    @SerializedName("Status")
    var status: String? = null

    @SerializedName("ErrMsg")
    var errMsg: String? = null

    @SerializedName("ErrMsgDtl")
    var errMsgDtl: String? = null

    @SerializedName("Data")
    var data: Data? = null

    class Data {
        var refillResponses: List<RefillResponse>? = null
    }

    /** [responseText] carries the order number on success and the reason on failure; [errorCode] the pickup date. */
    class RefillResponse {
        var prescriptionNumber: String? = null
        var status: String? = null
        var responseText: String? = null
        var errorCode: String? = null
    }
}
