package com.eldenex.entity.rx

import json.JsonFieldName

/**
 * Represents a request for prescription details, including service token and prescription data.
 *
 * @property serviceToken The token sent with the service request.
 * @property prescriptionData Information about the prescription being requested.
 */
data class PrescriptionDetailsRequest(
    @JsonFieldName("serviceToken")
    var serviceToken: String? = null,
    @JsonFieldName("PrescriptionData")
    var prescriptionData: PrescriptionData? = null,
)
