/*
 * Holds one prescription number and its date of service, both nullable strings, serialized under
 * the same key names.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class RefillPrescription(
    @SerializedName("prescriptionNumber")
    val prescriptionNumber: String?,
    @SerializedName("dateOfService")
    val dateOfService: String?
)
