package com.eldenex.entity.rx

import json.JsonFieldName

/**
 * Some keys map to different names: "copay" fills patientPaid, "dateExpiry" fills
 * prescriptionExpiration and "medication" fills medicationName. Dates stay as strings, and absent
 * numbers read as zero.
 */
data class TRxDetails(
    @JsonFieldName("dateWritten")
    var dateWritten: String? = null,

    @JsonFieldName("copay")
    var patientPaid: Double = 0.0,

    @JsonFieldName("numberOfRefillsAuthorized")
    var numberOfRefillsAuthorized: Int = 0,

    @JsonFieldName("quantityDispensed")
    var quantityDispensed: Double = 0.0,

    @JsonFieldName("quantityRemaining")
    var quantityRemaining: Double = 0.0,

    @JsonFieldName("sigDirections")
    var directions: String? = null,

    @JsonFieldName("ndc")
    var ndc: String? = null,

    @JsonFieldName("dateExpiry")
    var prescriptionExpiration: String? = null,

    @JsonFieldName("refillRemainingStatus")
    var refillsRemaining: String? = null,

    @JsonFieldName("daysSupply")
    var daysSupply: Int = 0,

    @JsonFieldName("medication")
    var medicationName: String? = null
)
