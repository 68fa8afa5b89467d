package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Represents the data associated with a prescription, including location, prescription number, and date of service.
 * This data class is used to encapsulate key details of a prescription.
 *
 * @property location The location associated with the prescription.
 * @property prescriptionNumber The identifier for the prescription.
 * @property dateOfService The date associated with the prescription's service.
 */
data class PrescriptionData(
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("prescriptionNumber")
    var prescriptionNumber: String? = null,
    @SerializedName("dateOfService")
    var dateOfService: String? = null,
)
