package com.eldenex.entity.request

import ek.b_2

/**
 * Both fields are nullable and have no defaults, so callers must pass them explicitly.
 */
data class RefillPrescription(
    @b_2("prescriptionNumber")
    val prescriptionNumber: String?,
    @b_2("dateOfService")
    val dateOfService: String?
)
