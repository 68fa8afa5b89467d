package com.eldenex.entity.refillPickupCount

import serialization.JsonFieldName

/**
 * Counts default to zero when the field is absent from the payload.
 */
data class RefillPickupData(
    @JvmField
    @JsonFieldName("readyForPickUp")
    var readyForPickUp: Int = 0,
    @JvmField
    @JsonFieldName("readyForRefill")
    var readyForRefill: Int = 0,
)
