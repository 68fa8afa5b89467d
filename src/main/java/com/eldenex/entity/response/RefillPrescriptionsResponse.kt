package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

/** Envelope of a refill request: the overall status and one result per prescription. */
class RefillPrescriptionsResponse(
    @SerializedName("Data") var data: RefillPrescriptionsData? = null,
    @SerializedName("Status") var status: String? = null,
    @SerializedName("ErrCde") var errCde: String? = null,
    @SerializedName("ErrMsg") var errMsg: String? = null,
    @SerializedName("ErrMsgDtl") var errMsgDtl: String? = null
) {
    class RefillPrescriptionsData(var refillResponses: List<RefillResponse>? = null)

    class RefillResponse(
        var prescriptionNumber: String? = null,
        var status: String? = null,
        var responseText: String? = null,
        var errorCode: String? = null
    )
}
