package com.eldenex.entity.rx

import json.JsonFieldName

/**
 * Represents a prescription detail, containing data in the form of a TRxDetails object.
 *
 * @property prescriptionDetail The details of the prescription, wrapped in a TRxDetails object.
 */
data class PrescriptionDetail(
    @JsonFieldName("PrescriptionDetail")
    var prescriptionDetail: TRxDetails? = null,
)
