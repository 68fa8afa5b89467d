package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Represents a request for prescription details, including service token and prescription data.
 *
 * @property serviceToken The token sent with the service request.
 * @property prescriptionData Information about the prescription being requested.
 */
data class PrescriptionDetailsRequest(
    @SerializedName("serviceToken")
    var serviceToken: String? = null,
    @SerializedName("PrescriptionData")
    var prescriptionData: PrescriptionData? = null,
)
