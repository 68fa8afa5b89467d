package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Represents a prescription detail, containing data in the form of a TRxDetails object.
 *
 * @property prescriptionDetail The details of the prescription, wrapped in a TRxDetails object.
 */
data class PrescriptionDetail(
    @SerializedName("PrescriptionDetail")
    var prescriptionDetail: TRxDetails? = null,
)
