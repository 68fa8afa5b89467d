/*
 * Carries one prescription's details as a Gson-mapped data class. Dates stay as raw strings and
 * are never parsed here, quantities are `Double`, and counts are `Int`.
 */
package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their keys. `patientPaid` maps from "copay", `directions` from
 * "sigDirections", `prescriptionExpiration` from "dateExpiry", `refillsRemaining` from
 * "refillRemainingStatus", and `medicationName` from "medication".
 */
data class TRxDetails(
    @SerializedName("dateWritten")
    var dateWritten: String? = null,

    @SerializedName("copay")
    var patientPaid: Double = 0.0,

    @SerializedName("numberOfRefillsAuthorized")
    var numberOfRefillsAuthorized: Int = 0,

    @SerializedName("quantityDispensed")
    var quantityDispensed: Double = 0.0,

    @SerializedName("quantityRemaining")
    var quantityRemaining: Double = 0.0,

    @SerializedName("sigDirections")
    var directions: String? = null,

    @SerializedName("ndc")
    var ndc: String? = null,

    @SerializedName("dateExpiry")
    var prescriptionExpiration: String? = null,

    @SerializedName("refillRemainingStatus")
    var refillsRemaining: String? = null,

    @SerializedName("daysSupply")
    var daysSupply: Int = 0,

    @SerializedName("medication")
    var medicationName: String? = null
)
